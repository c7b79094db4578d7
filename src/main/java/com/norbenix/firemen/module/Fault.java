/*
 * Carries one record's fields as a Serializable data holder with no behaviour. Most fields are
 * public and also have a getter and setter, so values can be read or written either directly or
 * through the accessors, and both routes touch the same field. isMain, dealIstatusVal and faultId
 * are private and reachable only through their accessors. lowLimit, upLimit and analogquantityhL
 * have getters but no setters, so they can be changed only by direct assignment.
 */
package com.norbenix.firemen.module;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class's shape.
 * Adding, removing or retyping members changes that value and stops instances serialized before
 * the change from being read.
 */
public class Fault implements Serializable {
    /**
     * Public and getter-only, so writers assign the field directly.
     */
    public String analogquantityhL;
    private String isMain;
    /**
     * A separate field from the public dealIstatus; setting one does not update the other.
     */
    private String dealIstatusVal;

    public String getLowLimit() {
        return lowLimit;
    }

    /**
     * lowLimit and upLimit are plain Strings. Nothing here parses them or checks that lowLimit is
     * not above upLimit.
     */
    public String lowLimit;

    public String getUpLimit() {
        return upLimit;
    }

    public String upLimit;

    public String getAnalogquantityhL() {
        return analogquantityhL;
    }

    public String getIsMain() {
        return isMain;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    public String getDealIstatusVal() {
        return dealIstatusVal;
    }

    public void setDealIstatusVal(String dealIstatusVal) {
        this.dealIstatusVal = dealIstatusVal;
    }

    public String addreeCode;

    public String getAddreeCode() {
        return addreeCode;
    }

    public void setAddreeCode(String addreeCode) {
        this.addreeCode = addreeCode;
    }

    public String getAlarmValue() {
        return alarmValue;
    }

    public void setAlarmValue(String alarmValue) {
        this.alarmValue = alarmValue;
    }

    public String getBelongCompanyName() {
        return belongCompanyName;
    }

    public void setBelongCompanyName(String belongCompanyName) {
        this.belongCompanyName = belongCompanyName;
    }

    public String getBelongFloor() {
        return belongFloor;
    }

    public void setBelongFloor(String belongFloor) {
        this.belongFloor = belongFloor;
    }

    public String getBelongRepairName() {
        return belongRepairName;
    }

    public void setBelongRepairName(String belongRepairName) {
        this.belongRepairName = belongRepairName;
    }

    public String getCdealAdminUserCode() {
        return cdealAdminUserCode;
    }

    public void setCdealAdminUserCode(String cdealAdminUserCode) {
        this.cdealAdminUserCode = cdealAdminUserCode;
    }

    public String getCdealAdmin() {
        return cdealAdmin;
    }

    public void setCdealAdmin(String cdealAdmin) {
        this.cdealAdmin = cdealAdmin;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDataPower() {
        return dataPower;
    }

    public void setDataPower(String dataPower) {
        this.dataPower = dataPower;
    }

    public String getDealIstatus() {
        return dealIstatus;
    }

    public void setDealIstatus(String dealIstatus) {
        this.dealIstatus = dealIstatus;
    }

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public void setDeviceAlias(String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getEquipContent() {
        return equipContent;
    }

    public void setEquipContent(String equipContent) {
        this.equipContent = equipContent;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    /**
     * The lower-case e after get makes JavaBeans introspection name this property eType. A
     * getEType/setEType pair would instead produce EType.
     */
    public String geteType() {
        return eType;
    }

    public void seteType(String eType) {
        this.eType = eType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInspectUserCode() {
        return inspectUserCode;
    }

    public void setInspectUserCode(String inspectUserCode) {
        this.inspectUserCode = inspectUserCode;
    }

    /**
     * Unlike the beans in EditLinkPlanBean, this pair is named isNewRecord/setNewRecord.
     * Introspection therefore reports the property as newRecord, while the public field is still
     * called isNewRecord.
     */
    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        // Works without this. because the parameter is named newRecord and does not shadow the
        // isNewRecord field.
        isNewRecord = newRecord;
    }

    public String getIstatus() {
        return istatus;
    }

    public void setIstatus(String istatus) {
        this.istatus = istatus;
    }

    public String getItype() {
        return itype;
    }

    public void setItype(String itype) {
        this.itype = itype;
    }

    public String getLoopCode() {
        return loopCode;
    }

    public void setLoopCode(String loopCode) {
        this.loopCode = loopCode;
    }

    public String getMachineNum() {
        return machineNum;
    }

    public void setMachineNum(String machineNum) {
        this.machineNum = machineNum;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * num is a primitive int, so it reads 0 when never set.
     */
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPartsIstatus() {
        return partsIstatus;
    }

    public void setPartsIstatus(String partsIstatus) {
        this.partsIstatus = partsIstatus;
    }

    public String getPassNo() {
        return passNo;
    }

    public void setPassNo(String passNo) {
        this.passNo = passNo;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getProductionCompany() {
        return productionCompany;
    }

    public void setProductionCompany(String productionCompany) {
        this.productionCompany = productionCompany;
    }

    /**
     * receiveTime and reportTime are plain Strings with no parsed format. Ordering or comparing
     * them depends entirely on the text they hold.
     */
    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getSystemType() {
        return systemType;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public String getTransferId() {
        return transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public String getViceController() {
        return viceController;
    }

    public void setViceController(String viceController) {
        this.viceController = viceController;
    }

    public String getBelongCompany() {
        return belongCompany;
    }

    public void setBelongCompany(String belongCompany) {
        this.belongCompany = belongCompany;
    }

    public String getInspectName() {
        return inspectName;
    }

    public void setInspectName(String inspectName) {
        this.inspectName = inspectName;
    }

    public String getInspectCode() {
        return inspectCode;
    }

    public void setInspectCode(String inspectCode) {
        this.inspectCode = inspectCode;
    }

    public String getInspectUser() {
        return inspectUser;
    }

    public void setInspectUser(String inspectUser) {
        this.inspectUser = inspectUser;
    }

    public String getInspectTime() {
        return inspectTime;
    }

    public void setInspectTime(String inspectTime) {
        this.inspectTime = inspectTime;
    }

    public String getInspectDesc() {
        return inspectDesc;
    }

    public void setInspectDesc(String inspectDesc) {
        this.inspectDesc = inspectDesc;
    }

    public String getEquipCode() {
        return equipCode;
    }

    public void setEquipCode(String equipCode) {
        this.equipCode = equipCode;
    }

    public String getBackup() {
        return backup;
    }

    public void setBackup(String backup) {
        this.backup = backup;
    }

    public String getEquipName() {
        return equipName;
    }

    public void setEquipName(String equipName) {
        this.equipName = equipName;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    /**
     * Returns the stored text as given; no address validation happens here.
     */
    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * These public fields back the accessors above. Direct writes skip the setters, so any check
     * later added to a setter would not cover them.
     */
    public String id;
    public String machineNum;
    public String passNo;
    public String loopCode;
    public String deviceAlias;
    public String dataPower;
    public String itype;
    public String istatus;
    public String partsIstatus;
    public String equipmentId;
    public String alarmValue;
    public String eType;
    public String model;
    public String productionCompany;
    public String inspectName;
    public String inspectCode;
    public String inspectUser;
    public String inspectUserCode;
    public String inspectTime;
    public String inspectDesc;
    public String equipCode;
    public String person;
    public String reportTime;
    public String receiveTime;
    public String transferId;
    public String viceController;
    public String belongCompany;
    /**
     * Defaults to false. Its accessors are isNewRecord and setNewRecord, not an isIsNewRecord
     * pair.
     */
    public boolean isNewRecord;

    public String systemType;
    public String equipContent;
    public String belongRepairName;

    /**
     * A String whose allowed values are not fixed here; its accessors sit at the end of the class.
     */
    public String delivered;

    public String cdealAdminUserCode;
    public String cdealAdmin;

    public String content;
    public String backup;
    public String equipName;
    public String serialNum;
    public int num;
    public String districtCode;
    public String belongCompanyName;
    public String belongFloor;
    public String ip;

    public String getFaultId() {
        return faultId;
    }

    public void setFaultId(String faultId) {
        this.faultId = faultId;
    }

    /**
     * Private, unlike id. faultId and id are distinct fields, and neither is filled from the
     * other.
     */
    private String faultId;
    /**
     * Read and written by getDealIstatus and setDealIstatus, and kept apart from the private
     * dealIstatusVal.
     */
    public String dealIstatus;

    /**
     * Returns null until setDelivered runs or the public field is assigned directly.
     */
    public String getDelivered() {
        return delivered;
    }

    public void setDelivered(String delivered) {
        this.delivered = delivered;
    }
}
