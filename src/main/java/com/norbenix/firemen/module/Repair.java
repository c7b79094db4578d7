/*
 * Carries a reply made of a message string, a success flag and one nested record of company and
 * contact details, all held in public fields. Every getter returns its field unchanged and every
 * setter overwrites it with no checks or conversions. Code that writes the fields directly and
 * code that goes through the accessors therefore see the same values. The nested record is a
 * non-static inner class, so each of its instances is bound to an enclosing Repair object. No
 * field is given a value here, so strings start as null and booleans as false until something
 * fills them in.
 */
package com.norbenix.firemen.module;

public class Repair {

    /**
     * Free text that comes with the reply; it stays null until set, and nothing here reads or
     * formats it.
     */
    public String msg;
    /**
     * Stays null until assigned, and the getter returns it unchanged, so callers reading nested
     * fields must check it for null first.
     */
    public RepairInfo repairInfo;
    /**
     * Starts as false, so an instance that was never filled in reads as a failed reply.
     */
    public boolean success;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public RepairInfo getRepairInfo() {
        return repairInfo;
    }

    public void setRepairInfo(RepairInfo repairInfo) {
        this.repairInfo = repairInfo;
    }

    /**
     * The is-prefix follows the bean convention for booleans, so tools that map accessors see a
     * property named success.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Because this class is non-static, an instance can only be made through an existing Repair,
     * as in repair.new RepairInfo(), and it keeps a hidden reference to that outer object.
     * setRepairInfo accepts any instance, including one built from a different Repair.
     */
    public class RepairInfo{
        /**
         * Every value in this record is stored as text, including sizes, counts and times, so
         * callers must parse the values themselves and handle null, empty or non-numeric text.
         */
        public String areaCovered;
        public String belongDistrict;
        /**
         * builtUpArea and areaCovered are strings, so they must be parsed before they are compared
         * by size. As plain strings, "100" sorts before "99".
         */
        public String builtUpArea;
        public String centerName;
        public String companyAddress;
        public String controlTel;
        public String corporatePresenIdcard;
        public String corporatePresenName;
        public String corporatePresenTel;
        public String economicOwnership;
        public String firesafetyAdminIdcard;
        public String firesafetyAdminName;
        public String firesafetyAdminTel;
        public String firesafetyLeaderIdcard;
        public String firesafetyLeaderName;
        public String firesafetyLeaderTel;
        public String fixedAssets;
        /**
         * No date format is enforced on foundingTime or netTime, so ordering them or doing date
         * arithmetic needs explicit parsing with the format the sender uses.
         */
        public String foundingTime;
        /**
         * id and repairId are separate fields, and neither setter touches the other.
         */
        public String id;
        /**
         * A primitive boolean, so it reads false until set; the accessor pair below exposes it as
         * the bean property newRecord.
         */
        public boolean isNewRecord;
        public String itype;
        public String netIstatus;
        public String netTime;
        public String organizationCode;
        public String photo;
        public String postCode;
        public String ptAdminIdcard;
        public String ptAdminName;
        public String ptAdminTel;
        public String repairId;
        public String repairName;
        public String ruleCompanyName;
        public String superviseLevel;
        public String tel;
        public String upCompanyName;
        /**
         * Held as a String, so a count such as "25" needs Integer.parseInt before arithmetic, and
         * that call throws NumberFormatException on null, empty or non-numeric text.
         */
        public String workersCount;

        public String getAreaCovered() {
            return areaCovered;
        }

        public void setAreaCovered(String areaCovered) {
            this.areaCovered = areaCovered;
        }

        public String getBelongDistrict() {
            return belongDistrict;
        }

        public void setBelongDistrict(String belongDistrict) {
            this.belongDistrict = belongDistrict;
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

        public String getControlTel() {
            return controlTel;
        }

        public void setControlTel(String controlTel) {
            this.controlTel = controlTel;
        }

        public String getCorporatePresenIdcard() {
            return corporatePresenIdcard;
        }

        public void setCorporatePresenIdcard(String corporatePresenIdcard) {
            this.corporatePresenIdcard = corporatePresenIdcard;
        }

        public String getCorporatePresenName() {
            return corporatePresenName;
        }

        public void setCorporatePresenName(String corporatePresenName) {
            this.corporatePresenName = corporatePresenName;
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
         * The assignment needs no this. prefix because the parameter is named newRecord and so
         * does not shadow the field isNewRecord.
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

        /**
         * Returns the stored text as is; the value is not checked against id or against any other
         * field.
         */
        public String getRepairId() {
            return repairId;
        }

        public void setRepairId(String repairId) {
            this.repairId = repairId;
        }

        public String getRepairName() {
            return repairName;
        }

        public void setRepairName(String repairName) {
            this.repairName = repairName;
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

        /**
         * Accepts any text, including null or an empty string, and stores it without validation;
         * parsing is left to the reader.
         */
        public void setWorkersCount(String workersCount) {
            this.workersCount = workersCount;
        }
    }
}
