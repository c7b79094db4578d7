/*
 * Holds one picture record as plain mutable data. Its eight fields are public and are also
 * reachable through a matching getter and setter, with no validation, copying or derived values.
 */
package com.norbenix.firemen.module;

public class PicBean {

    public String attrType;
    public String belongId;
    public String fileUrl;
    public String id;
    /**
     * This field shares its name with the isNewRecord() getter below, which Java allows because
     * fields and methods live in separate namespaces. setNewRecord writes this same field.
     */
    public boolean isNewRecord;
    public String itype;
    public String modeType;
    /**
     * Reads 0 until set. Nothing in this class orders or ranks PicBean instances by it.
     */
    public int sort;

    public String getAttrType() {
        return attrType;
    }

    public void setAttrType(String attrType) {
        this.attrType = attrType;
    }

    public String getBelongId() {
        return belongId;
    }

    public void setBelongId(String belongId) {
        this.belongId = belongId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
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

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public String getItype() {
        return itype;
    }

    public void setItype(String itype) {
        this.itype = itype;
    }

    public String getModeType() {
        return modeType;
    }

    public void setModeType(String modeType) {
        this.modeType = modeType;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
