/*
 * Carries one checked device of a patrol record in the shape used for upload. Thirteen fields come
 * in through the constructor, while equipmentId and inspectUser are set afterwards through their
 * setters. There are no getters, so the values are read only when the object is serialized.
 */
package com.norbenix.firemen.module;

/**
 * One checked device of a patrol record, as uploaded in JSON (Gson reads the fields).
 */
public class DeviceTable {

    private String belongCompany;
    private String content;
    private String deviceCode;
    private String equipFlag;
    private String faultStatus;
    private String faultType;
    private String statusId;
    private String itype;
    private String model;
    private String recordId;
    private String resultVal;
    private String systemType;
    private String eType;
    private String equipmentId;
    private String inspectUser;

    public DeviceTable() {
    }

    /**
     * Every argument is a String taken in field order, so two swapped arguments still compile;
     * equipmentId and inspectUser stay null until their setters run.
     */
    public DeviceTable(String belongCompany, String content, String deviceCode, String equipFlag,
                       String faultStatus, String faultType, String statusId, String itype, String model,
                       String recordId, String resultVal, String systemType, String eType) {
        this.belongCompany = belongCompany;
        this.content = content;
        this.deviceCode = deviceCode;
        this.equipFlag = equipFlag;
        this.faultStatus = faultStatus;
        this.faultType = faultType;
        this.statusId = statusId;
        this.itype = itype;
        this.model = model;
        this.recordId = recordId;
        this.resultVal = resultVal;
        this.systemType = systemType;
        this.eType = eType;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public void setInspectUser(String inspectUser) {
        this.inspectUser = inspectUser;
    }
}
