/*
 * Holds one order-detail response: a success flag, a msg string and an InfoInfo record describing
 * the order, its device, the people involved and its handling. All fields are public, and most
 * also have a getter and setter that only return or assign them, so code may read and write either
 * way and always sees one value. InfoInfo stores almost everything as text, including times,
 * counts and flags such as isCloud, so callers must parse and interpret values themselves, and
 * nothing here checks or links related fields. Unset strings and pics are null, and isNewRecord is
 * false until assigned.
 */
package com.norbenix.firemen.module;

import java.util.List;

public class OrderDetail {

    /**
     * info is null until assigned, so a chain such as getInfo().getId() needs a null check first.
     * Nothing ties success to info being present: a false success does not by itself mean info is
     * absent, nor the reverse.
     */
    public InfoInfo info;
    public String msg;
    public boolean success;

    public InfoInfo getInfo() {
        return info;
    }

    public void setInfo(InfoInfo info) {
        this.info = info;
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
     * InfoInfo is a static nested class, so it can be created, filled or passed around without an
     * OrderDetail.
     */
    public static class InfoInfo {

        /**
         * finishTime, distributeTime, confirmTime, complainTime, complaintUserName and
         * complaintUserTel have getters but no setters. They can be written only by direct
         * assignment to the public field, and a setter-based binder or copier has no setter to
         * call for them, so they stay null.
         */
        public String finishTime;  //完成时间
        public String distributeTime;//派单时间
        public String confirmTime;
        /**
         * The complaint fields are stored apart from repairUser, tel and toRepairUser/toRepairTel,
         * and nothing here copies one group into another.
         */
        public String complainTime;
        public String complaintUserName;
        public String complaintUserTel;
        /**
         * xNetWorkingCompany and netWorkingCompany, like xModel and model, are independent fields,
         * so setting one never changes its partner.
         */
        public String xNetWorkingCompany;//被维保单位
        public String xModel;
        public String typeId; //报警类型
        public String dealResult;
        public String backup;//备注
        public String belongDistrict;
        public String replaceModel; //替换部件型号(维修)
        public String deviceName;
        public String toRepairUserPhoto;
        public String dealMessage;//申报内容
        /**
         * iconUrl and iconUrlAbs are stored separately and neither is built from the other here.
         * Callers choose which one to load and must fill both if both are read.
         */
        public String iconType;
        public String iconUrl;
        public String iconUrlAbs;
        /**
         * itypeVal is independent of the itype field further down, so updating the code leaves
         * this text unchanged.
         */
        public String itypeVal;
        /**
         * pics may be null when no list was supplied. getPics returns the stored list itself and
         * setPics keeps the caller's list, so adding to or clearing either list afterwards changes
         * what this object holds.
         */
        public List<String> pics;// 图片地址
        /**
         * video and voice are single strings, unlike pics, so each holds at most one value.
         */
        public String video;//视频地址
        public String voice;//录音地址
        /**
         * Numeric-looking values such as portNum, loopNum, systemCapacity, powerlineNum and
         * amplifierNum are kept as strings. Parsing is left to callers, who must handle null or
         * non-numeric text; for example, Integer.parseInt(null) throws NumberFormatException.
         */
        public String portNum; //控制器发送端口号
        public String ip;
        public String serialNum;//分析仪生产序列号
        public String communicationProtocol;//通讯协议
        public String networkMode;//组网方式
        public String productionCompany;//生产厂商
        public String amplifierNum;  //扩音器编号
        public String radioNum; //广播编号
        public String powerlineNum;//电源线总数
        public String zlineNum;//左3层距端容量
        public String sumlineNum;//累计线阻
        public String loopNum; //探测器数量（回路编码）
        public String systemCapacity;  //警报设备总容量
        /**
         * mainController, loopCode and addreeCode share names and types with NumLoopAddress, so
         * the three values map across one to one. loopCode is declared further down, among the
         * other order fields.
         */
        public String mainController;  //主机号
        public String content;    //区域描述
        /**
         * systemModel, model and xModel are three unrelated fields, and nothing picks one as a
         * fallback for another.
         */
        public String systemModel;//设备型号
        public String addreeCode; //设备地址号
        /**
         * dealIstatus and dealIstatusVal are two separate fields, and nothing keeps them
         * consistent when one is updated.
         */
        public String dealIstatus;//工单状态
        public String dealIstatusVal;//工单状态
        /**
         * districtCode and belongDistrict are separate strings, and nothing here derives one from
         * the other.
         */
        public String districtCode; //行政区域
        public String equipmentId;
        public String eType; //终端类型
        public String faultIstatus;
        /**
         * id is a string, so comparing two orders must use equals rather than ==.
         */
        public String id; //工单id
        public String intimeStatus;//工单时效状态
        /**
         * isCloud and isMain are strings rather than booleans, so their accessors are getIsCloud
         * and getIsMain. Callers must compare the text themselves and allow for null when a value
         * is unset.
         */
        public String isCloud; //是否是云报警
        public String isMain;
        /**
         * isNewRecord is the only boolean in InfoInfo. Its accessors isNewRecord()/setNewRecord
         * form the JavaBeans property newRecord while the field is named isNewRecord, so tools
         * that map by field and tools that map by accessor see different names for it.
         */
        public boolean isNewRecord;
        public String itype;
        public String loopCode; //回路号
        public String machineNum;  //成品编码
        public String model;
        public String netWorkingCompany;//使用单位
        public String orderNum; //工单号
        public String repairStatus; //结单维修状态
        /**
         * repairTime, like the other times here, is raw text with no parsing, so ordering orders
         * by time requires the caller to parse a known format first.
         */
        public String repairTime; //维修时间
        public String repairUser; //申报人
        public String serviceAttitude; //服务态度
        public String systemItype; //系统故障类型
        public String tel;//联系电话
        public String toRepairTel;
        public String toRepairUser;
        /**
         * transferId is a separate id from equipmentId, and nothing here updates one when the
         * other changes.
         */
        public String transferId;//切换前设备id
        public String viceController;//备控编号
        /**
         * rejectUser, rejectDate and rejectReason are three loose strings. Nothing requires them
         * to be set together, so any subset may be null.
         */
        public String rejectUser;//驳回人
        public String rejectDate;//驳回日期
        public String rejectReason;//驳回原因


        public String getComplainTime() {
            return complainTime;
        }

        public String getComplaintUserName() {
            return complaintUserName;
        }

        public String getComplaintUserTel() {
            return complaintUserTel;
        }

        public String getConfirmTime() {
            return confirmTime;
        }

        public String getDistributeTime() {
            return distributeTime;
        }

        public String getFinishTime() {
            return finishTime;
        }

        /**
         * The getxModel/setxModel accessor names keep the field's lower-case x, so JavaBeans
         * introspection yields the property xModel here.
         */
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

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getDealResult() {
            return dealResult;
        }

        public void setDealResult(String dealResult) {
            this.dealResult = dealResult;
        }

        public String getBackup() {
            return backup;
        }

        public void setBackup(String backup) {
            this.backup = backup;
        }

        public String getBelongDistrict() {
            return belongDistrict;
        }

        public void setBelongDistrict(String belongDistrict) {
            this.belongDistrict = belongDistrict;
        }

        public String getReplaceModel() {
            return replaceModel;
        }

        public void setReplaceModel(String replaceModel) {
            this.replaceModel = replaceModel;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getToRepairUserPhoto() {
            return toRepairUserPhoto;
        }

        public void setToRepairUserPhoto(String toRepairUserPhoto) {
            this.toRepairUserPhoto = toRepairUserPhoto;
        }

        public String getDealMessage() {
            return dealMessage;
        }

        public void setDealMessage(String dealMessage) {
            this.dealMessage = dealMessage;
        }

        public String getIconType() {
            return iconType;
        }

        public void setIconType(String iconType) {
            this.iconType = iconType;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getIconUrlAbs() {
            return iconUrlAbs;
        }

        public void setIconUrlAbs(String iconUrlAbs) {
            this.iconUrlAbs = iconUrlAbs;
        }

        public String getItypeVal() {
            return itypeVal;
        }

        public void setItypeVal(String itypeVal) {
            this.itypeVal = itypeVal;
        }

        /**
         * Returns the stored list reference, not a copy. For example, getPics().add(path) grows
         * this object's list directly, and it throws NullPointerException when pics is null.
         */
        public List<String> getPics() {
            return pics;
        }

        /**
         * Stores the given reference as is, null included, so later changes to that list show
         * through getPics.
         */
        public void setPics(List<String> pics) {
            this.pics = pics;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getVoice() {
            return voice;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }

        public String getPortNum() {
            return portNum;
        }

        public void setPortNum(String portNum) {
            this.portNum = portNum;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getSerialNum() {
            return serialNum;
        }

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
        }

        public String getCommunicationProtocol() {
            return communicationProtocol;
        }

        public void setCommunicationProtocol(String communicationProtocol) {
            this.communicationProtocol = communicationProtocol;
        }

        public String getNetworkMode() {
            return networkMode;
        }

        public void setNetworkMode(String networkMode) {
            this.networkMode = networkMode;
        }

        public String getProductionCompany() {
            return productionCompany;
        }

        public void setProductionCompany(String productionCompany) {
            this.productionCompany = productionCompany;
        }

        public String getAmplifierNum() {
            return amplifierNum;
        }

        public void setAmplifierNum(String amplifierNum) {
            this.amplifierNum = amplifierNum;
        }

        public String getRadioNum() {
            return radioNum;
        }

        public void setRadioNum(String radioNum) {
            this.radioNum = radioNum;
        }

        public String getPowerlineNum() {
            return powerlineNum;
        }

        public void setPowerlineNum(String powerlineNum) {
            this.powerlineNum = powerlineNum;
        }

        public String getZlineNum() {
            return zlineNum;
        }

        public void setZlineNum(String zlineNum) {
            this.zlineNum = zlineNum;
        }

        public String getSumlineNum() {
            return sumlineNum;
        }

        public void setSumlineNum(String sumlineNum) {
            this.sumlineNum = sumlineNum;
        }

        public String getLoopNum() {
            return loopNum;
        }

        public void setLoopNum(String loopNum) {
            this.loopNum = loopNum;
        }

        public String getSystemCapacity() {
            return systemCapacity;
        }

        public void setSystemCapacity(String systemCapacity) {
            this.systemCapacity = systemCapacity;
        }

        public String getMainController() {
            return mainController;
        }

        public void setMainController(String mainController) {
            this.mainController = mainController;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSystemModel() {
            return systemModel;
        }

        public void setSystemModel(String systemModel) {
            this.systemModel = systemModel;
        }

        public String getAddreeCode() {
            return addreeCode;
        }

        public void setAddreeCode(String addreeCode) {
            this.addreeCode = addreeCode;
        }

        public String getDealIstatus() {
            return dealIstatus;
        }

        public void setDealIstatus(String dealIstatus) {
            this.dealIstatus = dealIstatus;
        }

        public String getDealIstatusVal() {
            return dealIstatusVal;
        }

        public void setDealIstatusVal(String dealIstatusVal) {
            this.dealIstatusVal = dealIstatusVal;
        }

        public String getDistrictCode() {
            return districtCode;
        }

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }

        public String getEquipmentId() {
            return equipmentId;
        }

        public void setEquipmentId(String equipmentId) {
            this.equipmentId = equipmentId;
        }

        /**
         * geteType/seteType keep the field's lower-case e, so JavaBeans introspection reports the
         * property as eType.
         */
        public String geteType() {
            return eType;
        }

        public void seteType(String eType) {
            this.eType = eType;
        }

        public String getFaultIstatus() {
            return faultIstatus;
        }

        public void setFaultIstatus(String faultIstatus) {
            this.faultIstatus = faultIstatus;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIntimeStatus() {
            return intimeStatus;
        }

        public void setIntimeStatus(String intimeStatus) {
            this.intimeStatus = intimeStatus;
        }

        public String getIsCloud() {
            return isCloud;
        }

        public void setIsCloud(String isCloud) {
            this.isCloud = isCloud;
        }

        public String getIsMain() {
            return isMain;
        }

        public void setIsMain(String isMain) {
            this.isMain = isMain;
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

        public String getNetWorkingCompany() {
            return netWorkingCompany;
        }

        public void setNetWorkingCompany(String netWorkingCompany) {
            this.netWorkingCompany = netWorkingCompany;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getRepairStatus() {
            return repairStatus;
        }

        public void setRepairStatus(String repairStatus) {
            this.repairStatus = repairStatus;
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

        public String getServiceAttitude() {
            return serviceAttitude;
        }

        public void setServiceAttitude(String serviceAttitude) {
            this.serviceAttitude = serviceAttitude;
        }

        public String getSystemItype() {
            return systemItype;
        }

        public void setSystemItype(String systemItype) {
            this.systemItype = systemItype;
        }

        /**
         * tel, toRepairTel and complaintUserTel are three distinct fields, and reading one never
         * falls back to another when it is null.
         */
        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getToRepairTel() {
            return toRepairTel;
        }

        public void setToRepairTel(String toRepairTel) {
            this.toRepairTel = toRepairTel;
        }

        public String getToRepairUser() {
            return toRepairUser;
        }

        public void setToRepairUser(String toRepairUser) {
            this.toRepairUser = toRepairUser;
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

        public String getRejectUser() {
            return rejectUser;
        }

        public void setRejectUser(String rejectUser) {
            this.rejectUser = rejectUser;
        }

        public String getRejectDate() {
            return rejectDate;
        }

        public void setRejectDate(String rejectDate) {
            this.rejectDate = rejectDate;
        }

        public String getRejectReason() {
            return rejectReason;
        }

        /**
         * This is the last setter of InfoInfo; like every other accessor here, it performs no
         * trimming, length or null check.
         */
        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
        }

    }
}
