/*
 * Groups a message string, a success flag and one nested Info record of company, contact and
 * network details into a plain data object. Every field is public and also has a getter and
 * setter. Code may go either way, and both reach the same storage. Nothing validates, copies or
 * converts a value on the way in or out. A new instance has msg and info null and success false
 * until a setter or a direct assignment fills it. Info is static, so it can be built on its own
 * without an outer CusBean.
 */
package com.norbenix.firemen.module;

public class CusBean {

    /**
     * Public like every field here, so an assignment that skips setMsg changes the same value that
     * getMsg returns.
     */
    public String msg;
    /**
     * Null until set. Nothing here creates an Info by default, so a chained read such as
     * getInfo().getTel() must check for null first.
     */
    public Info info;
    /**
     * A primitive, so it can never be null: an instance that is never given a value reports false
     * from isSuccess.
     */
    public boolean success;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * A static nested record of plain fields with no reference to an enclosing CusBean. One Info
     * can be attached to several envelopes or to none, and a change made through one reference is
     * seen through every other.
     */
    public static class Info {

        /**
         * Every value in Info is a String except isNewRecord. That includes fields with numeric or
         * date-like names such as this one, builtUpArea, fixedAssets, foundingTime, netTime and
         * workersCount, so callers must parse them and handle null or non-numeric text themselves.
         */
        public String areaCovered;
        /**
         * Stored apart from belongDistrictStr, and setting one never updates the other. Code that
         * relies on both must set both.
         */
        public String belongDistrict;
        public String belongDistrictStr;
        public String builtUpArea;
        public String centerName;
        public String companyAddress;
        public String companyName;
        public String controlTel;
        /**
         * Each person role's identity card, name and telephone are three independent strings. The
         * class never checks that a name comes with a matching number, so any of them may be null
         * while the others are filled.
         */
        public String corporatePresenIdcard;
        public String corporatePresenName;
        public String corporatePresenTel;
        public String economicOwnership;
        public String firesafetyAdminIdcard;
        public String firesafetyAdminName;
        public String firesafetyAdminTel;
        public String firesafetyLeaderEmail;
        public String firesafetyLeaderIdcard;
        public String firesafetyLeaderName;
        public String firesafetyLeaderTel;
        public String fixedAssets;
        public String foundingTime;
        public String id;
        /**
         * A primitive, so it stays false when no value is given. Its accessors are isNewRecord and
         * setNewRecord, which under JavaBeans naming describe a property called newRecord, while
         * the field itself is named isNewRecord. A tool that maps by fields and one that maps by
         * accessors therefore see different names for the same value.
         */
        public boolean isNewRecord;
        public String itype;
        public String netIstatus;
        public String netTime;
        public String networkingId;
        public String organizationCode;
        public String photo;
        public String postCode;
        public String ptAdminIdcard;
        public String ptAdminName;
        public String ptAdminTel;
        public String ruleCompanyName;
        public String superviseLevel;
        public String tel;
        public String upCompanyName;
        public String workersCount;

        /**
         * The accessors below do not follow the field order. Each pair only reads or assigns its
         * own field, with no trimming, defaults or checks.
         */
        public String getBelongDistrict() {
            return belongDistrict;
        }

        public void setBelongDistrict(String belongDistrict) {
            this.belongDistrict = belongDistrict;
        }

        public String getAreaCovered() {
            return areaCovered;
        }

        public void setAreaCovered(String areaCovered) {
            this.areaCovered = areaCovered;
        }

        public String getBuiltUpArea() {
            return builtUpArea;
        }

        public void setBuiltUpArea(String builtUpArea) {
            this.builtUpArea = builtUpArea;
        }

        public String getCenterName() {
            return centerName;
        }

        public void setCenterName(String centerName) {
            this.centerName = centerName;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getControlTel() {
            return controlTel;
        }

        public void setControlTel(String controlTel) {
            this.controlTel = controlTel;
        }

        public String getCorporatePresenName() {
            return corporatePresenName;
        }

        public void setCorporatePresenName(String corporatePresenName) {
            this.corporatePresenName = corporatePresenName;
        }

        public String getCorporatePresenIdcard() {
            return corporatePresenIdcard;
        }

        public void setCorporatePresenIdcard(String corporatePresenIdcard) {
            this.corporatePresenIdcard = corporatePresenIdcard;
        }

        public String getCorporatePresenTel() {
            return corporatePresenTel;
        }

        public void setCorporatePresenTel(String corporatePresenTel) {
            this.corporatePresenTel = corporatePresenTel;
        }

        public String getEconomicOwnership() {
            return economicOwnership;
        }

        public void setEconomicOwnership(String economicOwnership) {
            this.economicOwnership = economicOwnership;
        }

        public String getFiresafetyAdminIdcard() {
            return firesafetyAdminIdcard;
        }

        public void setFiresafetyAdminIdcard(String firesafetyAdminIdcard) {
            this.firesafetyAdminIdcard = firesafetyAdminIdcard;
        }

        public String getFiresafetyAdminName() {
            return firesafetyAdminName;
        }

        public void setFiresafetyAdminName(String firesafetyAdminName) {
            this.firesafetyAdminName = firesafetyAdminName;
        }

        public String getFiresafetyAdminTel() {
            return firesafetyAdminTel;
        }

        public void setFiresafetyAdminTel(String firesafetyAdminTel) {
            this.firesafetyAdminTel = firesafetyAdminTel;
        }

        public String getFiresafetyLeaderEmail() {
            return firesafetyLeaderEmail;
        }

        public void setFiresafetyLeaderEmail(String firesafetyLeaderEmail) {
            this.firesafetyLeaderEmail = firesafetyLeaderEmail;
        }

        public String getFiresafetyLeaderIdcard() {
            return firesafetyLeaderIdcard;
        }

        public void setFiresafetyLeaderIdcard(String firesafetyLeaderIdcard) {
            this.firesafetyLeaderIdcard = firesafetyLeaderIdcard;
        }

        public String getFiresafetyLeaderName() {
            return firesafetyLeaderName;
        }

        public void setFiresafetyLeaderName(String firesafetyLeaderName) {
            this.firesafetyLeaderName = firesafetyLeaderName;
        }

        public String getFiresafetyLeaderTel() {
            return firesafetyLeaderTel;
        }

        public void setFiresafetyLeaderTel(String firesafetyLeaderTel) {
            this.firesafetyLeaderTel = firesafetyLeaderTel;
        }

        public String getFixedAssets() {
            return fixedAssets;
        }

        public void setFixedAssets(String fixedAssets) {
            this.fixedAssets = fixedAssets;
        }

        public String getFoundingTime() {
            return foundingTime;
        }

        public void setFoundingTime(String foundingTime) {
            this.foundingTime = foundingTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isNewRecord() {
            return isNewRecord;
        }

        /**
         * Assigns without this. because the parameter is named newRecord and so does not shadow
         * the field isNewRecord.
         */
        public void setNewRecord(boolean newRecord) {
            isNewRecord = newRecord;
        }

        public String getItype() {
            return itype;
        }

        public void setItype(String itype) {
            this.itype = itype;
        }

        public String getNetIstatus() {
            return netIstatus;
        }

        public void setNetIstatus(String netIstatus) {
            this.netIstatus = netIstatus;
        }

        public String getNetTime() {
            return netTime;
        }

        public void setNetTime(String netTime) {
            this.netTime = netTime;
        }

        public String getNetworkingId() {
            return networkingId;
        }

        public void setNetworkingId(String networkingId) {
            this.networkingId = networkingId;
        }

        public String getOrganizationCode() {
            return organizationCode;
        }

        public void setOrganizationCode(String organizationCode) {
            this.organizationCode = organizationCode;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getPostCode() {
            return postCode;
        }

        public void setPostCode(String postCode) {
            this.postCode = postCode;
        }

        public String getPtAdminIdcard() {
            return ptAdminIdcard;
        }

        public void setPtAdminIdcard(String ptAdminIdcard) {
            this.ptAdminIdcard = ptAdminIdcard;
        }

        public String getPtAdminName() {
            return ptAdminName;
        }

        public void setPtAdminName(String ptAdminName) {
            this.ptAdminName = ptAdminName;
        }

        public String getPtAdminTel() {
            return ptAdminTel;
        }

        public void setPtAdminTel(String ptAdminTel) {
            this.ptAdminTel = ptAdminTel;
        }

        public String getRuleCompanyName() {
            return ruleCompanyName;
        }

        public void setRuleCompanyName(String ruleCompanyName) {
            this.ruleCompanyName = ruleCompanyName;
        }

        public String getSuperviseLevel() {
            return superviseLevel;
        }

        public void setSuperviseLevel(String superviseLevel) {
            this.superviseLevel = superviseLevel;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getUpCompanyName() {
            return upCompanyName;
        }

        public void setUpCompanyName(String upCompanyName) {
            this.upCompanyName = upCompanyName;
        }

        public String getWorkersCount() {
            return workersCount;
        }

        public void setWorkersCount(String workersCount) {
            this.workersCount = workersCount;
        }

        /**
         * Placed last although the field is declared third. Accessor position has no effect on
         * behaviour, since Java resolves members by name, not by position.
         */
        public String getBelongDistrictStr() {
            return belongDistrictStr;
        }

        public void setBelongDistrictStr(String belongDistrictStr) {
            this.belongDistrictStr = belongDistrictStr;
        }
    }
}
