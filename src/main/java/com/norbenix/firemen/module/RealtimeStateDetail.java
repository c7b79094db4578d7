/*
 * Carries one detail result as nested plain data: a message and success flag, one CadBean, one
 * InfoBean and a list of ListBean entries. Each nested class is a static holder of private fields
 * behind getters and setters, with no logic, validation or conversion, so every value reads back
 * exactly as it was set. InfoBean and ListBean share several field names, such as deviceCode,
 * realtimeStatus, districtCode and noiseFlag, but the code keeps them independent: setting one
 * never touches the other. Every reference field, the list included, starts as null.
 */
package com.norbenix.firemen.module;

import java.util.List;

public class RealtimeStateDetail {

    private String msg;
    private boolean success;
    private CadBean cad;
    private InfoBean info;
    /**
     * Starts as null rather than empty, so callers iterating getList() must handle null. The
     * getter returns the stored list itself, so changes made through it reach this object.
     */
    private List<ListBean> list;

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

    public CadBean getCad() {
        return cad;
    }

    public void setCad(CadBean cad) {
        this.cad = cad;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Holds four values about one item: two name strings, a record flag and a url. The url is kept
     * as text and is never parsed here.
     */
    public static class CadBean {

        private String fname;
        private String bname;
        private boolean isNewRecord;
        private String url;

        /**
         * The doubled prefix makes the JavaBeans property name isNewRecord, matching the field.
         * PicBean's isNewRecord()/setNewRecord pair yields newRecord instead.
         */
        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public String getBname() {
            return bname;
        }

        public void setBname(String bname) {
            this.bname = bname;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Twenty-six private fields describing one device, each with exactly one getter and one
     * setter. No accessor derives, converts or checks a value. Reference fields default to null,
     * isNewRecord and allDistrict to false, and noiseFlag to 0.
     */
    public static class InfoBean {

        private String itype;
        private String model;
        private String belongFloor;
        private String id;
        private String mainDistrict;
        private String mainController;
        private String deviceCode;
        private boolean isNewRecord;
        private String addreeCode;
        private String districtCode;
        private String belongCompany;
        private String loopCode;
        private String companyName;
        private String powerBoxCode;
        private String angle;
        private String brightFlag;
        /**
         * noiseFlag is an int here and in ListBean, while brightFlag beside it is a String. The
         * two flags need different handling when compared or shown.
         */
        private int noiseFlag;
        private String lightingStatus;
        private String lightingTypeFlag;
        /**
         * Both status values and their update times are plain Strings. Nothing here parses, orders
         * or checks that a time accompanies its status, so a status can change without its time
         * and the reverse.
         */
        private String realtimeStatus;
        private String realtimeStatusUpdateTime;
        private String lightingStatusUpdateTime;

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

        public String getDeviceCode() {
            return deviceCode;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public String getMainController() {
            return mainController;
        }

        public void setMainController(String mainController) {
            this.mainController = mainController;
        }

        public String getPowerBoxCode() {
            return powerBoxCode;
        }

        public void setPowerBoxCode(String powerBoxCode) {
            this.powerBoxCode = powerBoxCode;
        }

        public String getAddreeCode() {
            return addreeCode;
        }

        public void setAddreeCode(String addreeCode) {
            this.addreeCode = addreeCode;
        }

        public String getLoopCode() {
            return loopCode;
        }

        public void setLoopCode(String loopCode) {
            this.loopCode = loopCode;
        }

        public String getLightingStatus() {
            return lightingStatus;
        }

        public void setLightingStatus(String lightingStatus) {
            this.lightingStatus = lightingStatus;
        }

        public String getLightingStatusUpdateTime() {
            return lightingStatusUpdateTime;
        }

        public void setLightingStatusUpdateTime(String lightingStatusUpdateTime) {
            this.lightingStatusUpdateTime = lightingStatusUpdateTime;
        }

        public String getRealtimeStatus() {
            return realtimeStatus;
        }

        public void setRealtimeStatus(String realtimeStatus) {
            this.realtimeStatus = realtimeStatus;
        }

        public String getRealtimeStatusUpdateTime() {
            return realtimeStatusUpdateTime;
        }

        public void setRealtimeStatusUpdateTime(String realtimeStatusUpdateTime) {
            this.realtimeStatusUpdateTime = realtimeStatusUpdateTime;
        }

        public String getDistrictCode() {
            return districtCode;
        }

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }

        public String getMainDistrict() {
            return mainDistrict;
        }

        public void setMainDistrict(String mainDistrict) {
            this.mainDistrict = mainDistrict;
        }

        public String getItype() {
            return itype;
        }

        public void setItype(String itype) {
            this.itype = itype;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getBelongFloor() {
            return belongFloor;
        }

        public void setBelongFloor(String belongFloor) {
            this.belongFloor = belongFloor;
        }

        public String getBelongCompany() {
            return belongCompany;
        }

        public void setBelongCompany(String belongCompany) {
            this.belongCompany = belongCompany;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        /**
         * Reads allDistrict, which is declared after these accessors together with isRead,
         * readUser and deviceAlias. Java resolves field names across the whole class body, so
         * where a field is declared has no effect.
         */
        public boolean isAllDistrict() {
            return allDistrict;
        }

        public void setAllDistrict(boolean allDistrict) {
            this.allDistrict = allDistrict;
        }

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }

        public String getReadUser() {
            return readUser;
        }

        public void setReadUser(String readUser) {
            this.readUser = readUser;
        }

        public String getDeviceAlias() {
            return deviceAlias;
        }

        public void setDeviceAlias(String deviceAlias) {
            this.deviceAlias = deviceAlias;
        }

        /**
         * These four fields sit after their accessors but behave like those at the top: the
         * Strings start null and allDistrict starts false.
         */
        private String isRead;
        private String readUser;
        private String deviceAlias;
        private boolean allDistrict;

        public String getBrightFlag() {
            return brightFlag;
        }

        public void setBrightFlag(String brightFlag) {
            this.brightFlag = brightFlag;
        }

        /**
         * Returns 0 when never set, which cannot be told apart from an explicit 0.
         */
        public int getNoiseFlag() {
            return noiseFlag;
        }

        public void setNoiseFlag(int noiseFlag) {
            this.noiseFlag = noiseFlag;
        }

        public String getAngle() {
            return angle;
        }

        public void setAngle(String angle) {
            this.angle = angle;
        }

        public String getLightingTypeFlag() {
            return lightingTypeFlag;
        }

        public void setLightingTypeFlag(String lightingTypeFlag) {
            this.lightingTypeFlag = lightingTypeFlag;
        }
    }

    /**
     * One entry of the detail list, with seventeen private fields, each with a getter and setter.
     * Besides device identity and status it carries content, iconType, proportion, x and y, all as
     * text.
     */
    public static class ListBean {
        private String id;
        private boolean isNewRecord;
        private String deviceCode;
        private String lightingStatus;
        private String realtimeStatus;
        private String districtCode;
        private String equipType;
        private String model;
        private boolean allDistrict;
        /**
         * Free text with no length or format limit enforced here.
         */
        private String content;
        private String angle;
        private String iconType;
        private String proportion;
        private String brightFlag;
        /**
         * x and y are Strings, so any numeric use requires the caller to parse them and to handle
         * null or non-numeric text.
         */
        private String x;
        private String y;
        /**
         * Uses the same int type as InfoBean.noiseFlag and defaults to 0.
         */
        private int noiseFlag;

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

        public String getDeviceCode() {
            return deviceCode;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public String getLightingStatus() {
            return lightingStatus;
        }

        public void setLightingStatus(String lightingStatus) {
            this.lightingStatus = lightingStatus;
        }

        public String getRealtimeStatus() {
            return realtimeStatus;
        }

        public void setRealtimeStatus(String realtimeStatus) {
            this.realtimeStatus = realtimeStatus;
        }

        public String getDistrictCode() {
            return districtCode;
        }

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }

        public String getEquipType() {
            return equipType;
        }

        public void setEquipType(String equipType) {
            this.equipType = equipType;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAngle() {
            return angle;
        }

        public void setAngle(String angle) {
            this.angle = angle;
        }

        public String getIconType() {
            return iconType;
        }

        public void setIconType(String iconType) {
            this.iconType = iconType;
        }

        public String getProportion() {
            return proportion;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }

        /**
         * Reads false until setAllDistrict is called, so "never set" and "set to false" look the
         * same.
         */
        public boolean isAllDistrict() {
            return allDistrict;
        }

        public void setAllDistrict(boolean allDistrict) {
            this.allDistrict = allDistrict;
        }

        public String getBrightFlag() {
            return brightFlag;
        }

        public void setBrightFlag(String brightFlag) {
            this.brightFlag = brightFlag;
        }

        public int getNoiseFlag() {
            return noiseFlag;
        }

        public void setNoiseFlag(int noiseFlag) {
            this.noiseFlag = noiseFlag;
        }

        /**
         * Returns the stored text unchanged. No trimming or number formatting happens on read or
         * write.
         */
        public String getX() {
            return x;
        }

        public void setX(String x) {
            this.x = x;
        }

        public String getY() {
            return y;
        }

        public void setY(String y) {
            this.y = y;
        }
    }
}
