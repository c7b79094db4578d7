/*
 * Represents one facility entry as a mutable object that Android can pass between components
 * through a Parcel. It can be built in three ways: empty, keeping the defaults for result and
 * uploadState; from a positional constructor that sets every field except isSelect; or from a
 * Parcel, through the protected constructor that CREATOR calls. writeToParcel and the Parcel
 * constructor form a matched pair that must handle the same fields in the same order with the same
 * types, or every later field lands in the wrong slot. rId, eType and eTypeName each have two
 * accessor pairs with different capitalisation that share one field.
 */
package com.norbenix.firemen.module;

import android.os.Parcel;
import android.os.Parcelable;

public class Device implements Parcelable {


    /**
     * Only the no-argument constructor keeps this default and the one for uploadState. The full
     * constructor and the Parcel constructor both overwrite them, so a null argument, or a null
     * written into the Parcel, leaves null here.
     */
    private String result = "2";
    private String uploadState = "1";
    private String itype; // 设施类型
    private String model;
    private String patrolId;
    private String deviceCode; // 设施编码
    private String equipFlag; // 标志设施
    private String faultStatus; // 异常状态
    private String faultType; // 故障类型
    private String recordId;
    private String systemType; // 系统类型
    /**
     * Not among the values writeToParcel stores, so a Device recreated from a Parcel has rId null
     * whatever the sender held.
     */
    private Long rId;
    private String id; // ID
    /**
     * Starts false, and the full constructor has no parameter for it. Only setSelect or the Parcel
     * constructor can make it true.
     */
    private boolean isSelect;
    private String belongCompany;
    private String content;// 名称
    private String statusId;
    private String iconType; // 图标类型
    private String districtCode; // 区域编码
    private String eType;
    private String eTypeName;

    private String inspectStatus; // 巡检状态
    private String isMain;

    private String resultVal; // 巡检结果描述
    private String inspectStatusVal;

    private String belongFloor;
    private String itypeCpy;
    private String x;
    private String y;

    private String inspectUser;

    public Device() {
    }

    /**
     * The parameters are positional and almost all are Strings, so a caller who swaps two
     * arguments still compiles and silently stores each value in the other's field. The parameter
     * order also differs from both the field order and the Parcel order, so neither can be used as
     * a guide.
     */
    public Device(Long rId, String belongCompany, String content,
                  String deviceCode,
                  String equipFlag, String faultStatus, String faultType,
                  String id, String itype, String model, String recordId,
                  String result, String systemType, String uploadState,
                  String statusId, String iconType, String districtCode,
                  String eTypeName, String inspectStatus, String isMain,
                  String resultVal, String eType, String inspectStatusVal,
                  String belongFloor, String patrolId, String itypeCpy, String x,
                  String y, String inspectUser) {
        // Runs Object's constructor, which the compiler would insert anyway. The field
        // initialisers for result and uploadState run right after it and are then replaced by the
        // assignments below.
        super();
        this.rId = rId;
        this.belongCompany = belongCompany;
        this.content = content;
        this.deviceCode = deviceCode;
        this.equipFlag = equipFlag;
        this.faultStatus = faultStatus;
        this.faultType = faultType;
        this.id = id;
        this.itype = itype;
        this.model = model;
        this.recordId = recordId;
        this.result = result;
        this.systemType = systemType;
        this.uploadState = uploadState;
        this.statusId = statusId;
        this.iconType = iconType;
        this.districtCode = districtCode;
        this.eTypeName = eTypeName;
        this.inspectStatus = inspectStatus;
        this.isMain = isMain;
        this.resultVal = resultVal;
        this.eType = eType;
        this.inspectStatusVal = inspectStatusVal;
        this.belongFloor = belongFloor;
        this.patrolId = patrolId;
        this.itypeCpy = itypeCpy;
        this.x = x;
        this.y = y;
        this.inspectUser = inspectUser;
    }

    /**
     * Reads the same field as getRId and setRId further down. Either spelling reads and writes the
     * one value, so the two can never disagree.
     */
    public Long getrId() {
        return rId;
    }

    public void setrId(Long rId) {
        this.rId = rId;
    }

    /**
     * Shares eTypeName with getETypeName and setETypeName. The geteType pair below likewise shares
     * eType with getEType and setEType.
     */
    public String geteTypeName() {
        return eTypeName;
    }

    public void seteTypeName(String eTypeName) {
        this.eTypeName = eTypeName;
    }

    public String geteType() {
        return eType;
    }

    public void seteType(String eType) {
        this.eType = eType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The parameter is named select, so the bare field name refers to the field without this.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. A Parcel keeps no field names,
     * so each readString takes whatever comes next. For example, adding a write before content
     * without a matching read here would put that value into content and shift every later field
     * by one.
     */
    protected Device(Parcel in) {
        belongCompany = in.readString();
        content = in.readString();
        deviceCode = in.readString();
        equipFlag = in.readString();
        faultStatus = in.readString();
        faultType = in.readString();
        id = in.readString();
        itype = in.readString();
        model = in.readString();
        recordId = in.readString();
        result = in.readString();
        systemType = in.readString();
        uploadState = in.readString();
        statusId = in.readString();
        iconType = in.readString();
        districtCode = in.readString();
        eTypeName = in.readString();
        inspectStatus = in.readString();
        isMain = in.readString();
        resultVal = in.readString();
        eType = in.readString();
        inspectStatusVal = in.readString();
        belongFloor = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true. It sits between belongFloor and patrolId in both methods and must stay at
        // that position in both.
        isSelect = in.readByte() != 0;
        patrolId = in.readString();
        itypeCpy = in.readString();
        x = in.readString();
        y = in.readString();
        inspectUser = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of these Strings may be null. Parcel.writeString records null and readString returns
        // it, so an unset field comes back as null, not as empty text.
        dest.writeString(belongCompany);
        dest.writeString(content);
        dest.writeString(deviceCode);
        dest.writeString(equipFlag);
        dest.writeString(faultStatus);
        dest.writeString(faultType);
        dest.writeString(id);
        dest.writeString(itype);
        dest.writeString(model);
        dest.writeString(recordId);
        dest.writeString(result);
        dest.writeString(systemType);
        dest.writeString(uploadState);
        dest.writeString(statusId);
        dest.writeString(iconType);
        dest.writeString(districtCode);
        dest.writeString(eTypeName);
        dest.writeString(inspectStatus);
        dest.writeString(isMain);
        dest.writeString(resultVal);
        dest.writeString(eType);
        dest.writeString(inspectStatusVal);
        dest.writeString(belongFloor);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeString(patrolId);
        dest.writeString(itypeCpy);
        dest.writeString(x);
        dest.writeString(y);
        dest.writeString(inspectUser);
    }

    /**
     * Returning 0 reports that the flattened data holds no file descriptors; it holds only strings
     * and one byte.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild Device objects from
     * a Parcel. Renaming or removing it breaks unparcelling.
     */
    public static final Creator<Device> CREATOR = new Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel in) {
            return new Device(in);
        }

        @Override
        public Device[] newArray(int size) {
            // Returns an array of the requested size in which every slot starts null.
            return new Device[size];
        }
    };

    public Long getRId() {
        return rId;
    }

    public void setRId(Long rId) {
        this.rId = rId;
    }

    public String getBelongCompany() {
        return belongCompany;
    }

    public void setBelongCompany(String belongCompany) {
        this.belongCompany = belongCompany;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getEquipFlag() {
        return equipFlag;
    }

    public void setEquipFlag(String equipFlag) {
        this.equipFlag = equipFlag;
    }

    public String getFaultStatus() {
        return faultStatus;
    }

    public void setFaultStatus(String faultStatus) {
        this.faultStatus = faultStatus;
    }

    public String getFaultType() {
        return faultType;
    }

    public void setFaultType(String faultType) {
        this.faultType = faultType;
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

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSystemType() {
        return systemType;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public String getUploadState() {
        return uploadState;
    }

    public void setUploadState(String uploadState) {
        this.uploadState = uploadState;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getIconType() {
        return iconType;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getETypeName() {
        return eTypeName;
    }

    public void setETypeName(String eTypeName) {
        this.eTypeName = eTypeName;
    }

    public String getInspectStatus() {
        return inspectStatus;
    }

    public void setInspectStatus(String inspectStatus) {
        this.inspectStatus = inspectStatus;
    }

    public String getIsMain() {
        return isMain;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    public String getResultVal() {
        return resultVal;
    }

    public void setResultVal(String resultVal) {
        this.resultVal = resultVal;
    }

    public String getEType() {
        return eType;
    }

    public void setEType(String eType) {
        this.eType = eType;
    }

    public String getInspectStatusVal() {
        return inspectStatusVal;
    }

    public void setInspectStatusVal(String inspectStatusVal) {
        this.inspectStatusVal = inspectStatusVal;
    }

    public String getBelongFloor() {
        return belongFloor;
    }

    public void setBelongFloor(String belongFloor) {
        this.belongFloor = belongFloor;
    }

    public String getPatrolId() {
        return patrolId;
    }

    public void setPatrolId(String patrolId) {
        this.patrolId = patrolId;
    }

    public String getItypeCpy() {
        return itypeCpy;
    }

    public void setItypeCpy(String itypeCpy) {
        this.itypeCpy = itypeCpy;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getInspectUser() {
        return inspectUser;
    }

    public void setInspectUser(String inspectUser) {
        this.inspectUser = inspectUser;
    }
}
