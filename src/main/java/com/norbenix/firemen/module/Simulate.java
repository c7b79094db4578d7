/*
 * Holds one record as private fields with plain accessors, and can be flattened into an Android
 * Parcel and rebuilt from one. writeToParcel writes every field in a fixed order, and the Parcel
 * constructor reads them back in that same order, because a Parcel stores values by position only,
 * with no field names. CREATOR is the entry point the platform uses to rebuild instances and
 * arrays. Booleans travel as single bytes and ints as ints, and all other fields travel as
 * strings. The write order and the read order must change together whenever a field is added,
 * removed or moved.
 */
package com.norbenix.firemen.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implementing Parcelable lets instances be passed through Android structures that take
 * Parcelables, such as Intent extras and Bundles, by way of writeToParcel and CREATOR.
 */
public class Simulate implements Parcelable {

    /**
     * Every field is private, so each one is reached only through its accessor or the parcel code.
     * A new field needs a read in the constructor and a write in writeToParcel, both at the same
     * position.
     */
    private String id;
    /**
     * Stored as a primitive, so a missing value reads false; it crosses the parcel as one byte.
     */
    private boolean isNewRecord;
    private String createDate;
    private String updateDate;
    /**
     * An int, not a string, so it is written with writeInt and read with readInt. A missing value
     * reads 0.
     */
    private int num;
    private String belongItype;
    private String deviceCode;
    private String mainController;
    private String viceController;
    private String loopCode;
    private String addreeCode;
    private String passNum;
    private String districtCode;
    private String isMain;
    private String leaderId;
    private String itype;
    private String model;
    private String content;
    private String insTime;
    private String belongFloor;
    private String x;
    private String y;
    private String belongCompany;
    private String productionCompany;
    private String tel;
    private String systemItype;
    private String inspectCode;
    private String iconType;
    private String transferId;
    private String companyName;
    private String leaderName;
    private String belongSysName;
    /**
     * startCount is the second int in the parcel layout. A mismatch between its write and its read
     * would shift every later field.
     */
    private int startCount;
    private boolean allDistrict;
    private String transferAlias;
    private boolean onTable;
    private String itypeNum;
    private String iconUrl;
    private String floorName;
    private String systemItypeVal;
    private String itypeVal;

    /**
     * This is the only constructor, so there is no no-argument one. It reads each value in exactly
     * the order writeToParcel writes it. Two swapped string reads would put each value silently
     * into the other field, and a misplaced int or byte would shift every read after it.
     */
    protected Simulate(Parcel in) {
        id = in.readString();
        // Any nonzero byte reads as true. For example, isNewRecord true is written as byte 1, 1 !=
        // 0 gives true, and a written 0 gives false.
        isNewRecord = in.readByte() != 0;
        createDate = in.readString();
        updateDate = in.readString();
        // This readInt must sit in the same place as writeInt(num) in writeToParcel, between the
        // two date strings and belongItype.
        num = in.readInt();
        belongItype = in.readString();
        deviceCode = in.readString();
        mainController = in.readString();
        viceController = in.readString();
        loopCode = in.readString();
        addreeCode = in.readString();
        passNum = in.readString();
        districtCode = in.readString();
        isMain = in.readString();
        leaderId = in.readString();
        itype = in.readString();
        model = in.readString();
        content = in.readString();
        insTime = in.readString();
        belongFloor = in.readString();
        x = in.readString();
        y = in.readString();
        belongCompany = in.readString();
        productionCompany = in.readString();
        tel = in.readString();
        systemItype = in.readString();
        inspectCode = in.readString();
        iconType = in.readString();
        transferId = in.readString();
        companyName = in.readString();
        leaderName = in.readString();
        belongSysName = in.readString();
        startCount = in.readInt();
        // allDistrict and onTable are decoded the same way as isNewRecord, so the byte order of
        // these three must match the three writeByte calls.
        allDistrict = in.readByte() != 0;
        transferAlias = in.readString();
        onTable = in.readByte() != 0;
        itypeNum = in.readString();
        iconUrl = in.readString();
        floorName = in.readString();
        systemItypeVal = in.readString();
        // This is the last read and must match the last write; a new field is appended after both.
        itypeVal = in.readString();
    }

    /**
     * Android locates this object by reflection when unparceling, which is why it is a public
     * static final field with this exact name.
     */
    public static final Creator<Simulate> CREATOR = new Creator<Simulate>() {
        @Override
        public Simulate createFromParcel(Parcel in) {
            // Hands the parcel to the protected constructor, which does all the field reading.
            return new Simulate(in);
        }

        @Override
        public Simulate[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the platform uses it
            // when unparceling a typed array.
            return new Simulate[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Named isIsNewRecord, so bean-style tools see a property called isNewRecord.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Returns 0 both when num was never set and when a 0 was parceled, so the two cases cannot be
     * told apart.
     */
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getBelongItype() {
        return belongItype;
    }

    public void setBelongItype(String belongItype) {
        this.belongItype = belongItype;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getMainController() {
        return mainController;
    }

    public void setMainController(String mainController) {
        this.mainController = mainController;
    }

    public String getViceController() {
        return viceController;
    }

    public void setViceController(String viceController) {
        this.viceController = viceController;
    }

    public String getLoopCode() {
        return loopCode;
    }

    public void setLoopCode(String loopCode) {
        this.loopCode = loopCode;
    }

    public String getAddreeCode() {
        return addreeCode;
    }

    public void setAddreeCode(String addreeCode) {
        this.addreeCode = addreeCode;
    }

    public String getPassNum() {
        return passNum;
    }

    public void setPassNum(String passNum) {
        this.passNum = passNum;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getIsMain() {
        return isMain;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getInsTime() {
        return insTime;
    }

    public void setInsTime(String insTime) {
        this.insTime = insTime;
    }

    public String getBelongFloor() {
        return belongFloor;
    }

    public void setBelongFloor(String belongFloor) {
        this.belongFloor = belongFloor;
    }

    /**
     * Stored and parceled as text, so numeric use requires parsing and handling of null or empty
     * values.
     */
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

    public String getBelongCompany() {
        return belongCompany;
    }

    public void setBelongCompany(String belongCompany) {
        this.belongCompany = belongCompany;
    }

    public String getProductionCompany() {
        return productionCompany;
    }

    public void setProductionCompany(String productionCompany) {
        this.productionCompany = productionCompany;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getSystemItype() {
        return systemItype;
    }

    public void setSystemItype(String systemItype) {
        this.systemItype = systemItype;
    }

    public String getInspectCode() {
        return inspectCode;
    }

    public void setInspectCode(String inspectCode) {
        this.inspectCode = inspectCode;
    }

    public String getIconType() {
        return iconType;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public String getTransferId() {
        return transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public String getBelongSysName() {
        return belongSysName;
    }

    public void setBelongSysName(String belongSysName) {
        this.belongSysName = belongSysName;
    }

    public int getStartCount() {
        return startCount;
    }

    public void setStartCount(int startCount) {
        this.startCount = startCount;
    }

    public boolean isAllDistrict() {
        return allDistrict;
    }

    public void setAllDistrict(boolean allDistrict) {
        this.allDistrict = allDistrict;
    }

    public String getTransferAlias() {
        return transferAlias;
    }

    public void setTransferAlias(String transferAlias) {
        this.transferAlias = transferAlias;
    }

    public boolean isOnTable() {
        return onTable;
    }

    public void setOnTable(boolean onTable) {
        this.onTable = onTable;
    }

    public String getItypeNum() {
        return itypeNum;
    }

    public void setItypeNum(String itypeNum) {
        this.itypeNum = itypeNum;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getSystemItypeVal() {
        return systemItypeVal;
    }

    public void setSystemItypeVal(String systemItypeVal) {
        this.systemItypeVal = systemItypeVal;
    }

    public String getItypeVal() {
        return itypeVal;
    }

    public void setItypeVal(String itypeVal) {
        this.itypeVal = itypeVal;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form holds no file descriptors; none of the
        // fields here is a descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is allowed; writeString records the null and readString in the constructor
        // gives null back.
        dest.writeString(id);
        // Booleans become byte 1 or 0, matching the readByte() != 0 decoding in the constructor.
        dest.writeByte((byte) (isNewRecord ? 1 : 0));
        dest.writeString(createDate);
        dest.writeString(updateDate);
        // This writeInt must stay paired with readInt for num in the constructor; a string written
        // here would misalign every later read.
        dest.writeInt(num);
        dest.writeString(belongItype);
        dest.writeString(deviceCode);
        dest.writeString(mainController);
        dest.writeString(viceController);
        dest.writeString(loopCode);
        dest.writeString(addreeCode);
        dest.writeString(passNum);
        dest.writeString(districtCode);
        dest.writeString(isMain);
        dest.writeString(leaderId);
        dest.writeString(itype);
        dest.writeString(model);
        dest.writeString(content);
        dest.writeString(insTime);
        dest.writeString(belongFloor);
        dest.writeString(x);
        dest.writeString(y);
        dest.writeString(belongCompany);
        dest.writeString(productionCompany);
        dest.writeString(tel);
        dest.writeString(systemItype);
        dest.writeString(inspectCode);
        dest.writeString(iconType);
        dest.writeString(transferId);
        dest.writeString(companyName);
        dest.writeString(leaderName);
        dest.writeString(belongSysName);
        // This is the second int in the layout, at the same position as readInt for startCount in
        // the constructor.
        dest.writeInt(startCount);
        dest.writeByte((byte) (allDistrict ? 1 : 0));
        dest.writeString(transferAlias);
        dest.writeByte((byte) (onTable ? 1 : 0));
        dest.writeString(itypeNum);
        dest.writeString(iconUrl);
        dest.writeString(floorName);
        dest.writeString(systemItypeVal);
        // This is the final write; any new field written after it needs its read added after
        // itypeVal in the constructor.
        dest.writeString(itypeVal);
    }
}
