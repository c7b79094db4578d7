/*
 * Wraps a single NetWorkingInfo record of unit details together with a msg text, a success flag
 * and an int emptyIdentifier. Every field in both classes is public and also has a getter and
 * setter that just return or assign it, so callers may use either route and both see the same
 * value. No setter validates input, and none can intercept a direct field write. Nothing here
 * links emptyIdentifier or success to whether netWorking is present, so callers must check
 * netWorking for null themselves.
 */
package com.norbenix.firemen.module;

public class NetWork {

    public NetWorkingInfo netWorking;
    /**
     * emptyIdentifier is a primitive int that starts at 0, and no code in this class gives any
     * particular value a meaning.
     */
    public int emptyIdentifier;
    public String msg;
    /**
     * success starts false, so a NetWork that was never filled reads as unsuccessful.
     */
    public boolean success;

    public NetWorkingInfo getNetWorking() {
        return netWorking;
    }

    public void setNetWorking(NetWorkingInfo netWorking) {
        this.netWorking = netWorking;
    }

    public int getEmptyIdentifier() {
        return emptyIdentifier;
    }

    public void setEmptyIdentifier(int emptyIdentifier) {
        this.emptyIdentifier = emptyIdentifier;
    }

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
     * NetWorkingInfo is a static nested class holding fifteen public string fields for one unit,
     * each null until assigned. Contact, identity and code values are all kept as raw text with no
     * format checks.
     */
    public static class NetWorkingInfo {
        public String companyAddress;
        public String belongDistrict;
        public String companyName;//单位名称
        /**
         * control_tel keeps its underscore in both the field and the getControl_tel/setControl_tel
         * accessors, so any code or data that refers to it must use the underscore form.
         */
        public String control_tel;//消控中心电话
        public String firesafetyAdminName;//消防安全管理人
        public String firesafetyLeaderEmail;//负责人邮箱
        public String firesafetyLeaderIdcard;//负责人身份证号
        public String firesafetyLeaderName;//消防安全责任人
        /**
         * tel and firesafetyLeaderTel are separate fields, and setting one leaves the other
         * unchanged.
         */
        public String firesafetyLeaderTel;//责任人电话号码
        public String id;
        /**
         * itype is a free string here, and NetWorkingInfo has no lookup or check that limits it to
         * known values.
         */
        public String itype;//消防安全防范类别
        public String netIstatus;//开通状态
        public String organizationCode;// 组织机构代码
        public String postCode;//单位邮编
        public String tel;//联系电话

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public String getBelongDistrict() {
            return belongDistrict;
        }

        public void setBelongDistrict(String belongDistrict) {
            this.belongDistrict = belongDistrict;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getControl_tel() {
            return control_tel;
        }

        public void setControl_tel(String control_tel) {
            this.control_tel = control_tel;
        }

        public String getFiresafetyAdminName() {
            return firesafetyAdminName;
        }

        public void setFiresafetyAdminName(String firesafetyAdminName) {
            this.firesafetyAdminName = firesafetyAdminName;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getOrganizationCode() {
            return organizationCode;
        }

        public void setOrganizationCode(String organizationCode) {
            this.organizationCode = organizationCode;
        }

        public String getPostCode() {
            return postCode;
        }

        public void setPostCode(String postCode) {
            this.postCode = postCode;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
