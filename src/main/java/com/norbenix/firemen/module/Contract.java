/*
 * Wraps a response's msg text and success flag with one DetailBean record. Unlike BldgBean, every
 * field here is private, so from other classes the getters and setters are the only way in, and
 * each just reads or writes its field with no checks. DetailBean holds ids, names, phone numbers,
 * dates, status flags and province/city/district values for networking, parent repair and child
 * repair entries, nearly all as Strings, plus a primitive boolean isNewRecord and a List<String>
 * picUrls kept beside the single picUrl.
 */
package com.norbenix.firemen.module;

import java.util.List;

/**
 * No constructor is declared, so msg, success and detail start as null, false and null.
 */
public class Contract {

    private String msg;
    private boolean success;
    /**
     * Null until setDetail is called; getDetail returns whatever was stored, including null, so
     * check it before reading detail fields.
     */
    private DetailBean detail;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Reads false when success was never set, the Java default for a boolean.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored DetailBean itself, so changes made through it alter this Contract's
     * record.
     */
    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    /**
     * Static, so it can be built on its own and then passed to setDetail.
     */
    public static class DetailBean {

        private String id;
        /**
         * Primitive boolean, so it starts false and can never be null, unlike the Boolean
         * isNewRecord in BleAepList.
         */
        private boolean isNewRecord;
        /**
         * Dates are Strings, so no format is enforced, and sorting or comparing them as text
         * compares characters, not points in time.
         */
        private String createDate;
        private String updateDate;
        /**
         * Ids and names for networking, parent repair and child repair are stored separately;
         * nothing here checks that a name matches its id.
         */
        private String networkingId;
        private String parentRepairId;
        private String childRepairId;
        private String leaderName;
        private String leaderTel;
        private String confirmDate;
        private String beginDate;
        private String endDate;
        /**
         * isconfirm, iseffective, submitState, checkFlag and checkFlagRepair are Strings, so
         * readers must match their values as text with equals, not ==, and must handle null.
         */
        private String isconfirm;
        private String iseffective;
        /**
         * picUrl and picUrls are independent; setting one does not update the other.
         */
        private String picUrl;
        private String submitState;
        private String checkFlag;
        private String checkUser;
        private String checkFlagRepair;
        private String checkUserRepair;
        private String networkingName;
        private String parentRepairName;
        private String childRepairName;
        private String organizationCode;
        /**
         * Three parallel province/city/district sets (net, repair, childRepair), each set and read
         * independently.
         */
        private String netProvince;
        private String netCity;
        private String netDistrict;
        private String repairProvince;
        private String repairCity;
        private String repairDistrict;
        private String childRepairProvince;
        private String childRepairCity;
        private String childRepairDistrict;
        /**
         * state is its own String; nothing here derives it from submitState or the check flags.
         */
        private String state;
        private String parentRepairLeaderName;
        private String parentRepairLeaderTel;
        private String childRepairLeaderName;
        private String childRepairLeaderTel;
        /**
         * Defaults to null, not an empty list, so check for null before iterating.
         */
        private List<String> picUrls;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Named isIsNewRecord, unlike BldgBean's isNewRecord(), so code handling both beans calls
         * different accessors.
         */
        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        /**
         * The parameter IsNewRecord differs from the field only in case, and Java names are
         * case-sensitive, so the bare isNewRecord here is the field. Renaming the parameter to
         * isNewRecord without adding this. would make the line assign the parameter to itself.
         */
        public void setIsNewRecord(boolean IsNewRecord) {
            isNewRecord = IsNewRecord;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getNetworkingId() {
            return networkingId;
        }

        public void setNetworkingId(String networkingId) {
            this.networkingId = networkingId;
        }

        public String getParentRepairId() {
            return parentRepairId;
        }

        public void setParentRepairId(String parentRepairId) {
            this.parentRepairId = parentRepairId;
        }

        public String getChildRepairId() {
            return childRepairId;
        }

        public void setChildRepairId(String childRepairId) {
            this.childRepairId = childRepairId;
        }

        public String getLeaderName() {
            return leaderName;
        }

        public void setLeaderName(String leaderName) {
            this.leaderName = leaderName;
        }

        public String getLeaderTel() {
            return leaderTel;
        }

        public void setLeaderTel(String leaderTel) {
            this.leaderTel = leaderTel;
        }

        public String getConfirmDate() {
            return confirmDate;
        }

        public void setConfirmDate(String confirmDate) {
            this.confirmDate = confirmDate;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        /**
         * Returns the raw text; no conversion to a boolean happens here.
         */
        public String getIsconfirm() {
            return isconfirm;
        }

        public void setIsconfirm(String isconfirm) {
            this.isconfirm = isconfirm;
        }

        public String getIseffective() {
            return iseffective;
        }

        public void setIseffective(String iseffective) {
            this.iseffective = iseffective;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getSubmitState() {
            return submitState;
        }

        public void setSubmitState(String submitState) {
            this.submitState = submitState;
        }

        public String getCheckFlag() {
            return checkFlag;
        }

        public void setCheckFlag(String checkFlag) {
            this.checkFlag = checkFlag;
        }

        public String getCheckUser() {
            return checkUser;
        }

        public void setCheckUser(String checkUser) {
            this.checkUser = checkUser;
        }

        public String getCheckFlagRepair() {
            return checkFlagRepair;
        }

        public void setCheckFlagRepair(String checkFlagRepair) {
            this.checkFlagRepair = checkFlagRepair;
        }

        public String getCheckUserRepair() {
            return checkUserRepair;
        }

        public void setCheckUserRepair(String checkUserRepair) {
            this.checkUserRepair = checkUserRepair;
        }

        public String getNetworkingName() {
            return networkingName;
        }

        public void setNetworkingName(String networkingName) {
            this.networkingName = networkingName;
        }

        public String getParentRepairName() {
            return parentRepairName;
        }

        public void setParentRepairName(String parentRepairName) {
            this.parentRepairName = parentRepairName;
        }

        public String getChildRepairName() {
            return childRepairName;
        }

        public void setChildRepairName(String childRepairName) {
            this.childRepairName = childRepairName;
        }

        public String getOrganizationCode() {
            return organizationCode;
        }

        public void setOrganizationCode(String organizationCode) {
            this.organizationCode = organizationCode;
        }

        public String getNetProvince() {
            return netProvince;
        }

        public void setNetProvince(String netProvince) {
            this.netProvince = netProvince;
        }

        public String getNetCity() {
            return netCity;
        }

        public void setNetCity(String netCity) {
            this.netCity = netCity;
        }

        public String getNetDistrict() {
            return netDistrict;
        }

        public void setNetDistrict(String netDistrict) {
            this.netDistrict = netDistrict;
        }

        public String getRepairProvince() {
            return repairProvince;
        }

        public void setRepairProvince(String repairProvince) {
            this.repairProvince = repairProvince;
        }

        public String getRepairCity() {
            return repairCity;
        }

        public void setRepairCity(String repairCity) {
            this.repairCity = repairCity;
        }

        public String getRepairDistrict() {
            return repairDistrict;
        }

        public void setRepairDistrict(String repairDistrict) {
            this.repairDistrict = repairDistrict;
        }

        public String getChildRepairProvince() {
            return childRepairProvince;
        }

        public void setChildRepairProvince(String childRepairProvince) {
            this.childRepairProvince = childRepairProvince;
        }

        public String getChildRepairCity() {
            return childRepairCity;
        }

        public void setChildRepairCity(String childRepairCity) {
            this.childRepairCity = childRepairCity;
        }

        public String getChildRepairDistrict() {
            return childRepairDistrict;
        }

        public void setChildRepairDistrict(String childRepairDistrict) {
            this.childRepairDistrict = childRepairDistrict;
        }

        /**
         * Returns the raw state text unchanged, or null if it was never set.
         */
        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getParentRepairLeaderName() {
            return parentRepairLeaderName;
        }

        public void setParentRepairLeaderName(String parentRepairLeaderName) {
            this.parentRepairLeaderName = parentRepairLeaderName;
        }

        public String getParentRepairLeaderTel() {
            return parentRepairLeaderTel;
        }

        public void setParentRepairLeaderTel(String parentRepairLeaderTel) {
            this.parentRepairLeaderTel = parentRepairLeaderTel;
        }

        public String getChildRepairLeaderName() {
            return childRepairLeaderName;
        }

        public void setChildRepairLeaderName(String childRepairLeaderName) {
            this.childRepairLeaderName = childRepairLeaderName;
        }

        public String getChildRepairLeaderTel() {
            return childRepairLeaderTel;
        }

        /**
         * Last field setter in DetailBean; like the rest it overwrites unconditionally, with no
         * format check on the phone text.
         */
        public void setChildRepairLeaderTel(String childRepairLeaderTel) {
            this.childRepairLeaderTel = childRepairLeaderTel;
        }

        /**
         * Returns the stored list reference, not a copy, so adding or removing entries through it
         * changes this bean's list.
         */
        public List<String> getPicUrls() {
            return picUrls;
        }

        /**
         * Keeps the caller's list itself, so later changes the caller makes to it show through
         * getPicUrls; passing null clears it.
         */
        public void setPicUrls(List<String> picUrls) {
            this.picUrls = picUrls;
        }
    }
}
