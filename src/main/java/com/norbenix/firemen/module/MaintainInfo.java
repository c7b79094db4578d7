/*
 * Carries one work-order record as a mutable, serializable bean. Every field is private, and each
 * getter or setter only returns or assigns its field, with no checks, conversion or derived
 * values. Times such as reportTime, repairTime and finishTime are plain strings, so their format
 * is whatever the supplier of the data used, and nothing here parses or compares them. Paired
 * fields such as dealIstatus and dealIstatusVal, or model and xModel, are stored independently, so
 * setting one never updates the other. Unset strings stay null, num stays 0 and both booleans stay
 * false.
 */
package com.norbenix.firemen.module;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class's shape. Adding, removing
 * or retyping a field changes that value, and instances serialized before the change can no longer
 * be read back.
 */
public class MaintainInfo implements Serializable{
    /**
     * confirmTime and distributeTime have getters but no setters, and nothing in this class
     * assigns them. They change only through field-level access such as Java deserialization or
     * reflection, and otherwise read as null.
     */
    private String confirmTime;//下单时间
    private String distributeTime;//派单时间
    private String complaint;
    private String complaintVal;
    private String dealIstatusVal;
    private String partIstatus;
    private String xModel;
    private String xNetWorkingCompany;
    private String finishTime;
    /**
     * isNewRecord is reached through two accessor pairs, isNewRecord/setNewRecord and
     * isIsNewRecord/setIsNewRecord. Both pairs read and write this one field, so a value set
     * through either pair is returned by both getters. Under JavaBeans naming the first pair forms
     * a property called newRecord and the second a property called isNewRecord.
     */
    private boolean isNewRecord;
    private String deviceName;//设备别名
    private String ip;
    private String reportTime;
    private String eType;
    private String productionCompany;//厂商
    private String id;//工单id
    /**
     * num is a primitive int, so an absent value cannot be told apart from a real 0, and setNum
     * stores whatever it gets, negatives included.
     */
    private int num;
    private String equipmentId;
    private String dealIstatus;//工单状态
    private String orderNum;
    private String repairTime;
    private String repairUser;
    private String machineNum;
    private String itype;//单位服务类型
    private String model;//设备类型
    private String netWorkingCompany;//入网企业
    private String faultItype;
    private String username;//申报人姓名
    private String tel;//申报人电话
    /**
     * evaluated is a primitive boolean, so an unset record reads false, the same as an explicit
     * false.
     */
    private boolean evaluated;//申报人是否评价
    public String getConfirmTime() {
        return confirmTime;
    }

    public String getDistributeTime() {
        return distributeTime;
    }

    public String getPartIstatus() {
        return partIstatus;
    }

    public void setPartIstatus(String partIstatus) {
        this.partIstatus = partIstatus;
    }

    public String getxModel() {
        return xModel;
    }

    public void setxModel(String xModel) {
        this.xModel = xModel;
    }

    public String getxNetWorkingCompany() {
        return xNetWorkingCompany;
    }

    public void setxNetWorkingCompany(String xNetWorkingCompany) {
        this.xNetWorkingCompany = xNetWorkingCompany;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getComplaint() {
        return complaint;
    }

    public void setComplaint(String complaint) {
        this.complaint = complaint;
    }

    public String getComplaintVal() {
        return complaintVal;
    }

    public void setComplaintVal(String complaintVal) {
        this.complaintVal = complaintVal;
    }

    public String getDealIstatusVal() {
        return dealIstatusVal;
    }

    public void setDealIstatusVal(String dealIstatusVal) {
        this.dealIstatusVal = dealIstatusVal;
    }

    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String geteType() {
        return eType;
    }

    public void seteType(String eType) {
        this.eType = eType;
    }

    public String getProductionCompany() {
        return productionCompany;
    }

    public void setProductionCompany(String productionCompany) {
        this.productionCompany = productionCompany;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * This is the second accessor over the same isNewRecord field as isNewRecord() above; for
     * example, after setNewRecord(true), isIsNewRecord() also returns true.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getDealIstatus() {
        return dealIstatus;
    }

    public void setDealIstatus(String dealIstatus) {
        this.dealIstatus = dealIstatus;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getRepairTime() {
        return repairTime;
    }

    public void setRepairTime(String repairTime) {
        this.repairTime = repairTime;
    }

    public String getRepairUser() {
        return repairUser;
    }

    public void setRepairUser(String repairUser) {
        this.repairUser = repairUser;
    }

    public String getMachineNum() {
        return machineNum;
    }

    public void setMachineNum(String machineNum) {
        this.machineNum = machineNum;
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

    public String getNetWorkingCompany() {
        return netWorkingCompany;
    }

    public void setNetWorkingCompany(String netWorkingCompany) {
        this.netWorkingCompany = netWorkingCompany;
    }

    public String getFaultItype() {
        return faultItype;
    }

    public void setFaultItype(String faultItype) {
        this.faultItype = faultItype;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public boolean isEvaluated() {
        return evaluated;
    }

    public void setEvaluated(boolean evaluated) {
        this.evaluated = evaluated;
    }
}
