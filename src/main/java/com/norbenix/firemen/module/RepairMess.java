/*
 * Holds one repair or maintenance message row. The ids, type and read flag come first and are read
 * through getters. Two timestamps are longs. The later text fields are the ones the list shows.
 */
package com.norbenix.firemen.module;

public class RepairMess {

    private String id;
    private String orderId;
    private String contractId;
    private String eType;
    /**
     * isRead is text, not a boolean, so a caller has to compare it against the server's value.
     */
    private String isRead;
    // Epoch milliseconds, formatted by DateUtils.getStringByFormat.
    private long publishTime;
    /**
     * repairTime is a long like publishTime, so a value that never arrives stays 0.
     */
    private long repairTime;
    // From here on: read by name through ReflectAdapter (the from keys in MessageMaintenanceActivity).
    private String orderNum;
    private String netCompanyName;
    private String receiveUser;
    private String repairCompanyName;
    private String leaderName;
    private String leaderTel;
    private String contractStatus;

    public RepairMess() {
    }

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getContractId() {
        return contractId;
    }

    /**
     * The getter is named geteType to match the field eType.
     */
    public String geteType() {
        return eType;
    }

    public String getIsRead() {
        return isRead;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public long getRepairTime() {
        return repairTime;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getNetCompanyName() {
        return netCompanyName;
    }

    public String getReceiveUser() {
        return receiveUser;
    }

    public String getRepairCompanyName() {
        return repairCompanyName;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public String getLeaderTel() {
        return leaderTel;
    }

    public String getContractStatus() {
        return contractStatus;
    }
}
