/*
 * Holds a decoded server reply about one networked unit: a message, a success flag and a nested
 * NetWorkingInfo record with the unit's company, district, contact and network-status details.
 * Both classes expose public fields alongside getter/setter pairs, so data can be read or written
 * either way, and both routes reach the same storage. The types carry no logic, validation or
 * copying. Whatever fills them decides which fields are present. Unset fields stay at Java
 * defaults: null for strings and false for booleans.
 */
package com.norbenix.firemen.module;

/**
 * Envelope for the reply. Nothing here ties success to netWorking, so a caller must check both:
 * success can be false while netWorking is set, or true while netWorking is still null.
 */
public class UnitBean {

    /**
     * Text sent with the reply. It is null unless set, so guard it before showing or comparing it.
     */
    public String msg;
    /**
     * Nested record, null until assigned. Reading its fields without a null check throws
     * NullPointerException.
     */
    public NetWorkingInfo netWorking;
    /**
     * Defaults to false, so an instance whose flag was never set reads as a failed reply.
     */
    public boolean success;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public NetWorkingInfo getNetWorking() {
        return netWorking;
    }

    public void setNetWorking(NetWorkingInfo netWorking) {
        this.netWorking = netWorking;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Flat record of one networked unit's details. Because it is a static nested class, it can be
     * created and passed around without a UnitBean instance. Every field is public and mutable.
     * Setters store the reference as given, with no trimming or checks.
     */
    public static class NetWorkingInfo {
        /**
         * 维保公司名称
         */
        public String ruleCompanyName;

        /**
         * Values such as areaCovered, builtUpArea, fixedAssets, foundingTime and workersCount are
         * kept as String rather than numbers or dates. Code that computes with them must parse the
         * text itself and cope with null, empty or non-numeric values.
         */
        public String areaCovered;
        public String belongDistrict;
        /**
         * Independent of belongDistrict. Neither setter derives one value from the other, so
         * whatever builds the object must fill both if both are read.
         */
        public String belongDistrictStr;
        public String builtUpArea;
        public String centerName;
        public String companyAddress;
        public String companyName;
        public String controlTel;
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
        /**
         * id and networkingId are separate fields with no link between them here. Setting one
         * leaves the other unchanged, so code that matches units must use the same one
         * consistently.
         */
        public String id;
        /**
         * The field name starts with "is", but its accessors are isNewRecord() and setNewRecord().
         * Accessor-based reflection therefore sees a property named newRecord, while field-based
         * reflection sees isNewRecord. Renaming either side changes which name a mapper looks for.
         */
        public boolean isNewRecord;
        public String itype;
        /**
         * netIstatus and netState, which is declared near the end of the class, are distinct
         * fields. Neither setter touches the other.
         */
        public String netIstatus;
        public String netTime;
        public String networkingId;
        public String organizationCode;
        public String photo;
        public String postCode;
        public String ptAdminIdcard;
        public String ptAdminName;
        public String ptAdminTel;
        public String superviseLevel;
        public String tel;
        public String upCompanyName;
        public String workersCount;
        public String companyType;

        /**
         * The accessors below only return or assign their own field. They add no behavior over the
         * public fields, but they let bean-style code reach the values.
         */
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
         * This assignment can omit "this." because the parameter is named newRecord, not
         * isNewRecord. Renaming the parameter to match the field would turn the line into a
         * self-assignment that leaves the field unchanged.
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

        public String getRuleCompanyName() {
            return ruleCompanyName;
        }

        public void setRuleCompanyName(String ruleCompanyName) {
            this.ruleCompanyName = ruleCompanyName;
        }

        public String getPtAdminTel() {
            return ptAdminTel;
        }

        public void setPtAdminTel(String ptAdminTel) {
            this.ptAdminTel = ptAdminTel;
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

        public String getBelongDistrictStr() {
            return belongDistrictStr;
        }

        public void setBelongDistrictStr(String belongDistrictStr) {
            this.belongDistrictStr = belongDistrictStr;
        }

        public String getWorkersCount() {
            return workersCount;
        }

        public void setWorkersCount(String workersCount) {
            this.workersCount = workersCount;
        }

        public String getCompanyType() {
            return companyType;
        }

        public void setCompanyType(String companyType) {
            this.companyType = companyType;
        }

        /**
         * 在网状态
         */
        public String netState;

        /**
         * netState sits after the other accessors, but its position has no effect in Java. Like
         * the other strings, it is null until set.
         */
        public String getNetState() {
            return netState;
        }

        public void setNetState(String netState) {
            this.netState = netState;
        }
    }
}
