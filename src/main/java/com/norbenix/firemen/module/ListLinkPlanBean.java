/*
 * Describes one linkage plan as a mutable bean in which scalar plan data such as plan id,
 * relation, counts, description and validity sit beside two lists of nested part records. The two
 * nested static classes hold the per-part records and can be created without an enclosing
 * instance. Every accessor reads or writes its field directly, with no copying, validation or
 * derived values, so the count fields are never recomputed from the lists. Unlike FireInfo, the
 * class does not implement Serializable.
 */
package com.norbenix.firemen.module;

import java.util.List;

public class ListLinkPlanBean {
    private String companyName;
    /**
     * companyNameR, deviceCodeR and deviceCountR are separate fields from companyName, deviceCode
     * and deviceCount, and no accessor copies or compares values between the two sets.
     */
    private String companyNameR;
    /**
     * companyNameRcount, eventCount, deviceCount and deviceCountR are counts stored as Strings, so
     * arithmetic needs parsing: Integer.parseInt("3") gives 3, while null or empty text throws
     * NumberFormatException.
     */
    private String companyNameRcount;
    /**
     * The class overrides neither equals nor hashCode, so two plans holding the same id are
     * distinct objects in sets and map keys.
     */
    private String id;
    /**
     * The accessor pair for isNewRecord is isIsNewRecord and setIsNewRecord, which JavaBeans
     * naming maps to a property called isNewRecord.
     */
    private boolean isNewRecord;
    private int num;
    /**
     * planId is a separate field from id, and this bean does not relate the two in any way.
     */
    private String planId;
    private String relation;
    private String eventCount;
    private String description;
    private String deviceCode;
    private String deviceCodeR;
    private String deviceCount;
    private String deviceCountR;
    private String leaderName;
    private String belongCompany;
    /**
     * isValid is a String, so its getter is getIsValid and any validity check depends on the
     * stored text; createTime is likewise an unparsed String.
     */
    private String isValid;
    private String createTime;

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

    public String getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(String deviceCount) {
        this.deviceCount = deviceCount;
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

    public String getDeviceCountR() {
        return deviceCountR;
    }

    public void setDeviceCountR(String deviceCountR) {
        this.deviceCountR = deviceCountR;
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

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getCompanyNameRcount() {
        return companyNameRcount;
    }

    public void setCompanyNameRcount(String companyNameRcount) {
        this.companyNameRcount = companyNameRcount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Both lists start as null and stay null until set, so callers iterating them must check for
     * null rather than expect an empty list.
     */
    private List<FyLinkPartsBean> fyLinkParts;
    private List<FyLinkPartRightsBean> fyLinkPartRights;

    /**
     * getFyLinkParts returns the stored list itself, so adding or removing through the returned
     * reference changes this bean. setFyLinkParts keeps the caller's list rather than a copy, so
     * changes the caller makes later show through here.
     */
    public List<FyLinkPartsBean> getFyLinkParts() {
        return fyLinkParts;
    }

    public void setFyLinkParts(List<FyLinkPartsBean> fyLinkParts) {
        this.fyLinkParts = fyLinkParts;
    }

    /**
     * getFyLinkPartRights and its setter share the list reference in the same way, and nothing
     * ties the size of either list to deviceCount or deviceCountR.
     */
    public List<FyLinkPartRightsBean> getFyLinkPartRights() {
        return fyLinkPartRights;
    }

    public void setFyLinkPartRights(List<FyLinkPartRightsBean> fyLinkPartRights) {
        this.fyLinkPartRights = fyLinkPartRights;
    }

    /**
     * Being static, this nested class holds no hidden reference to a ListLinkPlanBean, so it can
     * be built on its own with new ListLinkPlanBean.FyLinkPartsBean() and filled through its
     * setters.
     */
    public static class FyLinkPartsBean {
        private String id;
        private boolean isNewRecord;
        private String companyName;
        private String deviceCode;
        private String addreeCode;
        private String equipmentId;
        private String eve;
        private String belongItype;
        private String itype;
        private String systemType;
        private int x;
        private int y;
        /**
         * xld and yld, like the two int fields before them, default to 0, so an unset value cannot
         * be told apart from an explicit 0.
         */
        private int xld;
        private int yld;
        /**
         * buildingName, floorName and districtCode exist only in this class; FyLinkPartRightsBean
         * has every other field here but not these three.
         */
        private String buildingName;
        private String floorName;
        private String districtCode;
        /**
         * content, like the other String fields, is null until set and is returned exactly as
         * stored.
         */
        private String content;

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
    }

    /**
     * Mirrors FyLinkPartsBean field for field apart from buildingName, floorName and districtCode,
     * but the two classes share no supertype, so code handling both must treat them as unrelated
     * types or copy values between them by hand.
     */
    public static class FyLinkPartRightsBean {
        private String id;
        private boolean isNewRecord;
        private String companyName;
        private String deviceCode;
        private String addreeCode;
        private String equipmentId;
        private String eve;
        private String belongItype;
        private String itype;
        private String systemType;
        private int x;
        private int y;
        private int xld;
        private int yld;
        private String content;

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

        /**
         * Here the eve accessors come before the equipmentId accessors, the reverse of
         * FyLinkPartsBean; the order has no effect on behaviour because each accessor touches only
         * its own field.
         */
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

        /**
         * xld and yld are primitives that default to 0, matching FyLinkPartsBean.
         */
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

        /**
         * content has no length or format rule here, so any String, including null, is stored and
         * returned as given.
         */
        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
