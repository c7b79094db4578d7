/*
 * Holds one staff member's record: account fields, personal details, duty and permission fields,
 * company, district and creation date. It has only getters, so a record is filled by code that
 * writes its fields directly. It is Serializable, so a whole record can be handed on as one
 * object.
 */
package com.norbenix.firemen.module;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field, so a serialized Personnel carries all
 * twenty fields, username and password included.
 */
public class Personnel implements Serializable {

    private String id;
    private String username;
    private String password;
    private String realName;
    private String userCode;
    private String sex;
    private String tel;
    private String duties;
    private String belongDept;
    private String other;
    private String dutyType;
    private String emil;
    private String powerLevel;
    private String jurisdiction;
    private String idCard;
    private String content;
    private String photo;
    private String companyName;
    private String district;
    private String createDate;

    /**
     * Every field starts as null. None of them can be set from outside once the object exists.
     */
    public Personnel() {
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getSex() {
        return sex;
    }

    public String getTel() {
        return tel;
    }

    public String getDuties() {
        return duties;
    }

    public String getBelongDept() {
        return belongDept;
    }

    public String getOther() {
        return other;
    }

    public String getDutyType() {
        return dutyType;
    }

    public String getEmil() {
        return emil;
    }

    public String getPowerLevel() {
        return powerLevel;
    }

    public String getJurisdiction() {
        return jurisdiction;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getContent() {
        return content;
    }

    public String getPhoto() {
        return photo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDistrict() {
        return district;
    }

    public String getCreateDate() {
        return createDate;
    }
}
