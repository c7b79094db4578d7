/*
 * Collects many counters and matching text values in one Serializable object: numbered alarm and
 * fault counts with paired String fields, ten work-item and unread counts, seven repair-order
 * counters, and guNum and fileNum. Each accessor only reads or writes its own field. No count is
 * derived from another, so alarmNum is not the sum of the numbered alarm counts and
 * repairOrderTotal is not the sum of the orderCount fields. toString reports most int counters but
 * leaves out guNum, fileNum and every String field.
 */
package com.norbenix.firemen.module;

import java.io.Serializable;

/**
 * With default Java serialization, every non-static, non-transient field below is written out.
 * Renaming, retyping or removing one therefore affects reading back instances written earlier.
 */
public class Record implements Serializable{
	/**
	 * Most numbered counts have a String field with the same number further down, for example
	 * alarm29Num with alarm29 and fault1Num with fault1. Setting one never updates the other.
	 */
	private int alarm29Num;
	private int alarm26Num;
	private int alarm27Num;
	/**
	 * Stored separately from the numbered counts. With alarm26Num=2, alarm27Num=1 and
	 * alarm29Num=3, this field still reads 0 until setAlarmNum is called.
	 */
	private int alarmNum;
	private int fault19Num;

    private int fault1Num;
    private int fault26Num;
    private int fault27Num;
    private int fault28Num;
    private int fault29Num;
    private int fault2Num;
    private int fault30Num;
    private int fault31Num;
	private String alarm29;
	private String alarm26;
	private String alarm27;

    private String fault19;

    private String fault1;
    private String fault26;
    private String fault27;
    private String fault28;
    private String fault29;
    private String fault2;
    private String fault30;
    private String fault31;
	/**
	 * The only numbered String here without a matching count field.
	 */
	private String alarm1;

    /**
     * These ten fields begin with a capital letter, unlike the rest. Their setters take a
     * lower-case parameter, so the plain assignment without this still reaches the field.
     */
    private int ComplaintCount;
    private int MaintainCount;
    private int RejectCount;
    private int CheckCount;
    private int UntreatedCount;
    private int RepairCount;
    private int InspectCount;
    private int ContractCount;
    private int UnReadOrderCount;
    private int UnReadSysCount;
	/**
	 * The same seven repair-order counters as RealTime.StRepairOrderCountBean, stored flat. Values
	 * move between the two only if a caller copies each one.
	 */
	private int repairOrderTotal;
	private int orderCountPart;
	private int orderCountSystem;
	private int orderCountNet;
	private int orderCountCamera;
	private int orderCountLinkage;
	private int orderCountZhilian;

	@Override
	public String toString() {
		return "Record{" +
				"alarm27Num=" + alarm27Num +
				", alarm29Num=" + alarm29Num +
				", alarm26Num=" + alarm26Num +
				", alarmNum=" + alarmNum +
				", fault19Num=" + fault19Num +
				", fault1Num=" + fault1Num +
				", fault26Num=" + fault26Num +
				", fault27Num=" + fault27Num +
				", fault28Num=" + fault28Num +
				", fault29Num=" + fault29Num +
				", fault2Num=" + fault2Num +
				", fault30Num=" + fault30Num +
				", fault31Num=" + fault31Num +
				", ComplaintCount=" + ComplaintCount +
				", MaintainCount=" + MaintainCount +
				", RejectCount=" + RejectCount +
				", CheckCount=" + CheckCount +
				", UntreatedCount=" + UntreatedCount +
				", RepairCount=" + RepairCount +
				", InspectCount=" + InspectCount +
				", ContractCount=" + ContractCount +
				", UnReadOrderCount=" + UnReadOrderCount +
				", UnReadSysCount=" + UnReadSysCount +
				", repairOrderTotal=" + repairOrderTotal +
				", orderCountPart=" + orderCountPart +
				", orderCountSystem=" + orderCountSystem +
				", orderCountNet=" + orderCountNet +
				", orderCountCamera=" + orderCountCamera +
				", orderCountLinkage=" + orderCountLinkage +
				", orderCountZhilian=" + orderCountZhilian +
				'}';
	}

	public String getAlarm29() {
		return alarm29;
	}

	public void setAlarm29(String alarm29) {
		this.alarm29 = alarm29;
	}

	public int getAlarm29Num() {
		return alarm29Num;
	}

	public void setAlarm29Num(int alarm29Num) {
		this.alarm29Num = alarm29Num;
	}

    /**
     * Declared among the methods, but Java treats these like the fields above, and both start at
     * 0.
     */
    private int guNum;
    private int fileNum;

	public int getGuNum() {
		return guNum;
	}

	public void setGuNum(int guNum) {
		this.guNum = guNum;
	}

	public int getFileNum() {
		return fileNum;
	}

	public void setFileNum(int fileNum) {
		this.fileNum = fileNum;
	}

    public int getAlarm26Num() {
        return alarm26Num;
    }

    public void setAlarm26Num(int alarm26Num) {
        this.alarm26Num = alarm26Num;
    }

    public int getAlarm27Num() {
        return alarm27Num;
    }

    public void setAlarm27Num(int alarm27Num) {
        this.alarm27Num = alarm27Num;
    }

    public int getAlarmNum() {
        return alarmNum;
    }

    public void setAlarmNum(int alarmNum) {
        this.alarmNum = alarmNum;
    }

    public int getFault19Num() {
        return fault19Num;
    }

    public void setFault19Num(int fault19Num) {
        this.fault19Num = fault19Num;
    }

    public int getFault1Num() {
        return fault1Num;
    }

    public void setFault1Num(int fault1Num) {
        this.fault1Num = fault1Num;
    }

    public int getFault26Num() {
        return fault26Num;
    }

    public void setFault26Num(int fault26Num) {
        this.fault26Num = fault26Num;
    }

    public int getFault27Num() {
        return fault27Num;
    }

    public void setFault27Num(int fault27Num) {
        this.fault27Num = fault27Num;
    }

    public int getFault28Num() {
        return fault28Num;
    }

    public void setFault28Num(int fault28Num) {
        this.fault28Num = fault28Num;
    }

    public int getFault29Num() {
        return fault29Num;
    }

    public void setFault29Num(int fault29Num) {
        this.fault29Num = fault29Num;
    }

    public int getFault2Num() {
        return fault2Num;
    }

    public void setFault2Num(int fault2Num) {
        this.fault2Num = fault2Num;
    }

    public int getFault30Num() {
        return fault30Num;
    }

    public void setFault30Num(int fault30Num) {
        this.fault30Num = fault30Num;
    }

    public int getFault31Num() {
        return fault31Num;
    }

    public void setFault31Num(int fault31Num) {
        this.fault31Num = fault31Num;
    }

    public String getAlarm1() {
        return alarm1;
    }

    public void setAlarm1(String alarm1) {
        this.alarm1 = alarm1;
    }

    public String getAlarm26() {
        return alarm26;
    }

    public void setAlarm26(String alarm26) {
        this.alarm26 = alarm26;
    }

    public String getAlarm27() {
        return alarm27;
    }

    public void setAlarm27(String alarm27) {
        this.alarm27 = alarm27;
    }

    public String getFault19() {
        return fault19;
    }

    public void setFault19(String fault19) {
        this.fault19 = fault19;
    }

    public String getFault1() {
        return fault1;
    }

    public void setFault1(String fault1) {
        this.fault1 = fault1;
    }

    public String getFault26() {
        return fault26;
    }

    public void setFault26(String fault26) {
        this.fault26 = fault26;
    }

    public String getFault27() {
        return fault27;
    }

    public void setFault27(String fault27) {
        this.fault27 = fault27;
    }

    public String getFault28() {
        return fault28;
    }

    public void setFault28(String fault28) {
        this.fault28 = fault28;
    }

    public String getFault29() {
        return fault29;
    }

    public void setFault29(String fault29) {
        this.fault29 = fault29;
    }

    public String getFault2() {
        return fault2;
    }

    public void setFault2(String fault2) {
        this.fault2 = fault2;
    }

    public String getFault30() {
        return fault30;
    }

    public void setFault30(String fault30) {
        this.fault30 = fault30;
    }

    public String getFault31() {
        return fault31;
    }

    public void setFault31(String fault31) {
        this.fault31 = fault31;
    }


	public int getComplaintCount() {
		return ComplaintCount;
	}

	/**
	 * Assigns without this because the parameter complaintCount and the field ComplaintCount
	 * differ in case. Renaming the parameter to ComplaintCount would make this line assign the
	 * parameter to itself and leave the field unchanged.
	 */
	public void setComplaintCount(int complaintCount) {
		ComplaintCount = complaintCount;
	}

	public int getMaintainCount() {
		return MaintainCount;
	}

	public void setMaintainCount(int maintainCount) {
		MaintainCount = maintainCount;
	}

	public int getRejectCount() {
		return RejectCount;
	}

	public void setRejectCount(int rejectCount) {
		RejectCount = rejectCount;
	}

	public int getCheckCount() {
		return CheckCount;
	}

	public void setCheckCount(int checkCount) {
		CheckCount = checkCount;
	}

	public int getUntreatedCount() {
		return UntreatedCount;
	}

	public void setUntreatedCount(int untreatedCount) {
		UntreatedCount = untreatedCount;
	}

	public int getRepairCount() {
		return RepairCount;
	}

	public void setRepairCount(int repairCount) {
		RepairCount = repairCount;
	}

	public int getInspectCount() {
		return InspectCount;
	}

	public void setInspectCount(int inspectCount) {
		InspectCount = inspectCount;
	}

	public int getContractCount() {
		return ContractCount;
	}

	public void setContractCount(int contractCount) {
		ContractCount = contractCount;
	}

	public int getUnReadOrderCount() {
		return UnReadOrderCount;
	}

	public void setUnReadOrderCount(int unReadOrderCount) {
		UnReadOrderCount = unReadOrderCount;
	}

	/**
	 * Kept apart from UnReadOrderCount. This class holds no combined unread total.
	 */
	public int getUnReadSysCount() {
		return UnReadSysCount;
	}

	public void setUnReadSysCount(int unReadSysCount) {
		UnReadSysCount = unReadSysCount;
	}

	public int getRepairOrderTotal() {
		return repairOrderTotal;
	}

	public void setRepairOrderTotal(int repairOrderTotal) {
		this.repairOrderTotal = repairOrderTotal;
	}

	public int getOrderCountPart() {
		return orderCountPart;
	}

	public void setOrderCountPart(int orderCountPart) {
		this.orderCountPart = orderCountPart;
	}

	public int getOrderCountSystem() {
		return orderCountSystem;
	}

	public void setOrderCountSystem(int orderCountSystem) {
		this.orderCountSystem = orderCountSystem;
	}

	public int getOrderCountNet() {
		return orderCountNet;
	}

	public void setOrderCountNet(int orderCountNet) {
		this.orderCountNet = orderCountNet;
	}

	public int getOrderCountCamera() {
		return orderCountCamera;
	}

	public void setOrderCountCamera(int orderCountCamera) {
		this.orderCountCamera = orderCountCamera;
	}

	public int getOrderCountLinkage() {
		return orderCountLinkage;
	}

	public void setOrderCountLinkage(int orderCountLinkage) {
		this.orderCountLinkage = orderCountLinkage;
	}

	public int getOrderCountZhilian() {
		return orderCountZhilian;
	}

	/**
	 * Like every setter here, it accepts any int, negatives included, without checks.
	 */
	public void setOrderCountZhilian(int orderCountZhilian) {
		this.orderCountZhilian = orderCountZhilian;
	}
}
