/*
 * Holds one plan result as nested mutable value objects with no logic of their own. The outer bean
 * carries a msg string, a success flag and one ListBean, and that ListBean carries the plan's
 * scalar fields plus two lists of part records, FyLinkPartsBean and FyLinkPartRightsBean. Every
 * getter returns its field directly and every setter stores its argument without checks or
 * copying, so whatever fills the object decides what is null, empty or valid. The two part types
 * share most fields but differ in a few, so code that walks both lists must handle each type
 * separately.
 */
package com.norbenix.firemen.module;

import java.util.List;

/**
 * success and msg are independent fields, so both of these can be represented: a false success
 * with a null msg, and a true success with a null list.
 */
public class EditLinkPlanBean {

    private String msg;
    /**
     * Primitive boolean, so a value that was never set reads false, exactly like an explicit
     * failure.
     */
    private boolean success;
    /**
     * Holds a single ListBean, not a collection, and stays null until setList runs.
     */
    private ListBean list;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored reference, so changes made through it show up in this bean.
     */
    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Most plan fields come in pairs: an unsuffixed field and an R-suffixed one, as with
     * companyName and companyNameR, deviceCode and deviceCodeR, systemItype and systemItypeR,
     * belongCompany and belongCompanyR, and systemItypeText and systemItypeRText. These pairs
     * match the pair of part lists fyLinkParts and fyLinkPartRights. The class itself neither
     * links nor validates the two members of any pair.
     */
    public static class ListBean {

        /**
         * Primitive boolean, so it reads false when never set and cannot express an unknown state.
         */
        private boolean isNewRecord;
        /**
         * planId changes only through setPlanId; this class never generates or checks it.
         */
        private String planId;
        private String relation;
        /**
         * Kept as a String, not a number, so any arithmetic on it needs parsing by the caller,
         * which must handle null and non-numeric text.
         */
        private String eventCount;
        private String description;
        private String companyName;
        private String deviceCode;
        private String companyNameR;
        private String deviceCodeR;
        private String systemItype;
        private String systemItypeR;
        private String leaderName;
        private String belongCompany;
        private String belongCompanyR;
        /**
         * A String rather than a boolean; the values it may take are not fixed anywhere in this
         * class.
         */
        private String isValid;
        /**
         * systemItypeText and systemItypeRText are separate fields beside systemItype and
         * systemItypeR. Nothing here derives one from the other, so updating a code leaves its
         * text as it was.
         */
        private String systemItypeText;
        private String systemItypeRText;
        /**
         * Both lists start as null rather than empty, so iterating them needs a null check first.
         */
        private List<FyLinkPartsBean> fyLinkParts;
        private List<FyLinkPartRightsBean> fyLinkPartRights;

        /**
         * Named isIsNewRecord so that, together with setIsNewRecord, JavaBeans introspection calls
         * the boolean property isNewRecord. Renaming either method changes that property name.
         */
        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getPlanId() {
            return planId;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getEventCount() {
            return eventCount;
        }

        public void setEventCount(String eventCount) {
            this.eventCount = eventCount;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public String getCompanyNameR() {
            return companyNameR;
        }

        public void setCompanyNameR(String companyNameR) {
            this.companyNameR = companyNameR;
        }

        public String getDeviceCodeR() {
            return deviceCodeR;
        }

        public void setDeviceCodeR(String deviceCodeR) {
            this.deviceCodeR = deviceCodeR;
        }

        public String getSystemItype() {
            return systemItype;
        }

        public void setSystemItype(String systemItype) {
            this.systemItype = systemItype;
        }

        public String getSystemItypeR() {
            return systemItypeR;
        }

        public void setSystemItypeR(String systemItypeR) {
            this.systemItypeR = systemItypeR;
        }

        public String getLeaderName() {
            return leaderName;
        }

        public void setLeaderName(String leaderName) {
            this.leaderName = leaderName;
        }

        public String getBelongCompany() {
            return belongCompany;
        }

        public void setBelongCompany(String belongCompany) {
            this.belongCompany = belongCompany;
        }

        public String getBelongCompanyR() {
            return belongCompanyR;
        }

        public void setBelongCompanyR(String belongCompanyR) {
            this.belongCompanyR = belongCompanyR;
        }

        public String getIsValid() {
            return isValid;
        }

        public void setIsValid(String isValid) {
            this.isValid = isValid;
        }

        public String getSystemItypeText() {
            return systemItypeText;
        }

        public void setSystemItypeText(String systemItypeText) {
            this.systemItypeText = systemItypeText;
        }

        public String getSystemItypeRText() {
            return systemItypeRText;
        }

        public void setSystemItypeRText(String systemItypeRText) {
            this.systemItypeRText = systemItypeRText;
        }

        /**
         * Returns the live list, not a copy, so adding or removing entries through it changes this
         * record.
         */
        public List<FyLinkPartsBean> getFyLinkParts() {
            return fyLinkParts;
        }

        /**
         * Stores the caller's list object itself, so later changes the caller makes to that list
         * are visible here.
         */
        public void setFyLinkParts(List<FyLinkPartsBean> fyLinkParts) {
            this.fyLinkParts = fyLinkParts;
        }

        public List<FyLinkPartRightsBean> getFyLinkPartRights() {
            return fyLinkPartRights;
        }

        public void setFyLinkPartRights(List<FyLinkPartRightsBean> fyLinkPartRights) {
            this.fyLinkPartRights = fyLinkPartRights;
        }

        /**
         * One entry of fyLinkParts. It holds the same core fields as FyLinkPartRightsBean plus
         * buildingName and floorName, and lacks that type's eveLabel.
         */
        public static class FyLinkPartsBean {

            private String id;
            private boolean isNewRecord;
            /**
             * num is an int, so an unset value reads 0 and cannot be told apart from an explicit
             * 0.
             */
            private int num;
            private String companyName;
            private String deviceCode;
            /**
             * addreeCode is used as spelled. Bean tools take the property name from getAddreeCode
             * and setAddreeCode, so renaming only the field keeps that name, while renaming the
             * methods changes it.
             */
            private String addreeCode;
            private String eve;
            private String equipmentId;
            private String iconUrl;
            private String belongItype;
            private String itype;
            private String systemType;
            /**
             * eveText is stored independently of eve; setting one leaves the other unchanged.
             */
            private String eveText;
            /**
             * x, y, xld and yld are ints that default to 0, so any of them that was never set
             * reads 0 rather than being marked missing.
             */
            private int x;
            private int y;
            private int xld;
            private int yld;
            private String districtCode;
            private String content;
            /**
             * buildingName and floorName exist only on this type. FyLinkPartRightsBean has no
             * counterpart, so code shared by both part types cannot rely on them.
             */
            private String buildingName;
            private String floorName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Same isIsNewRecord naming as in ListBean, which gives the property name isNewRecord.
             */
            public boolean isIsNewRecord() {
                return isNewRecord;
            }

            public void setIsNewRecord(boolean isNewRecord) {
                this.isNewRecord = isNewRecord;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getDeviceCode() {
                return deviceCode;
            }

            public void setDeviceCode(String deviceCode) {
                this.deviceCode = deviceCode;
            }

            public String getAddreeCode() {
                return addreeCode;
            }

            public void setAddreeCode(String addreeCode) {
                this.addreeCode = addreeCode;
            }

            public String getEquipmentId() {
                return equipmentId;
            }

            public void setEquipmentId(String equipmentId) {
                this.equipmentId = equipmentId;
            }

            public String getEve() {
                return eve;
            }

            public void setEve(String eve) {
                this.eve = eve;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getBelongItype() {
                return belongItype;
            }

            public void setBelongItype(String belongItype) {
                this.belongItype = belongItype;
            }

            public String getItype() {
                return itype;
            }

            public void setItype(String itype) {
                this.itype = itype;
            }

            public String getSystemType() {
                return systemType;
            }

            public void setSystemType(String systemType) {
                this.systemType = systemType;
            }

            public String getEveText() {
                return eveText;
            }

            public void setEveText(String eveText) {
                this.eveText = eveText;
            }

            public int getX() {
                return x;
            }

            public void setX(int x) {
                this.x = x;
            }

            public int getY() {
                return y;
            }

            public void setY(int y) {
                this.y = y;
            }

            public int getXld() {
                return xld;
            }

            public void setXld(int xld) {
                this.xld = xld;
            }

            public int getYld() {
                return yld;
            }

            public void setYld(int yld) {
                this.yld = yld;
            }

            public String getDistrictCode() {
                return districtCode;
            }

            public void setDistrictCode(String districtCode) {
                this.districtCode = districtCode;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getBuildingName() {
                return buildingName;
            }

            public void setBuildingName(String buildingName) {
                this.buildingName = buildingName;
            }

            public String getFloorName() {
                return floorName;
            }

            public void setFloorName(String floorName) {
                this.floorName = floorName;
            }
        }

        /**
         * One entry of fyLinkPartRights. It shares no supertype with FyLinkPartsBean despite the
         * overlapping fields, so a list of one type cannot be assigned to the other. Shared
         * handling needs separate code or a field-by-field copy.
         */
        public static class FyLinkPartRightsBean {

            private boolean isNewRecord;
            /**
             * An int defaulting to 0, as in FyLinkPartsBean.
             */
            private int num;
            private String companyName;
            private String deviceCode;
            private String addreeCode;
            private String eve;
            private String equipmentId;
            /**
             * eveLabel appears only on this type, next to eve and eveText; none of the three is
             * derived from another.
             */
            private String eveLabel;
            private String iconUrl;
            private String belongItype;
            private String itype;
            private String systemType;
            private String eveText;
            /**
             * These four ints default to 0 when unset, the same as in FyLinkPartsBean.
             */
            private int x;
            private int y;
            private int xld;
            private int yld;
            private String districtCode;
            private String content;
            /**
             * Stays null until setId runs; the class never generates an id.
             */
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public boolean isIsNewRecord() {
                return isNewRecord;
            }

            public void setIsNewRecord(boolean isNewRecord) {
                this.isNewRecord = isNewRecord;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getDeviceCode() {
                return deviceCode;
            }

            public void setDeviceCode(String deviceCode) {
                this.deviceCode = deviceCode;
            }

            public String getAddreeCode() {
                return addreeCode;
            }

            public void setAddreeCode(String addreeCode) {
                this.addreeCode = addreeCode;
            }

            public String getEve() {
                return eve;
            }

            public void setEve(String eve) {
                this.eve = eve;
            }

            public String getEquipmentId() {
                return equipmentId;
            }

            public void setEquipmentId(String equipmentId) {
                this.equipmentId = equipmentId;
            }

            public String getEveLabel() {
                return eveLabel;
            }

            public void setEveLabel(String eveLabel) {
                this.eveLabel = eveLabel;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getBelongItype() {
                return belongItype;
            }

            public void setBelongItype(String belongItype) {
                this.belongItype = belongItype;
            }

            public String getItype() {
                return itype;
            }

            public void setItype(String itype) {
                this.itype = itype;
            }

            public String getSystemType() {
                return systemType;
            }

            public void setSystemType(String systemType) {
                this.systemType = systemType;
            }

            public String getEveText() {
                return eveText;
            }

            public void setEveText(String eveText) {
                this.eveText = eveText;
            }

            public int getX() {
                return x;
            }

            public void setX(int x) {
                this.x = x;
            }

            public int getY() {
                return y;
            }

            public void setY(int y) {
                this.y = y;
            }

            public int getXld() {
                return xld;
            }

            public void setXld(int xld) {
                this.xld = xld;
            }

            public int getYld() {
                return yld;
            }

            public void setYld(int yld) {
                this.yld = yld;
            }

            public String getDistrictCode() {
                return districtCode;
            }

            public void setDistrictCode(String districtCode) {
                this.districtCode = districtCode;
            }

            public String getContent() {
                return content;
            }

            /**
             * Stores any String, including null, with no length or format check.
             */
            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
