/*
 * Central table of the server base URL and the relative endpoint paths the app requests. BASE_URL
 * joins URL_HEADER, "://", IP and a fixed API prefix ending in a slash. The other constants are
 * paths written without a leading slash, so appending one to BASE_URL gives a single separator.
 * The class holds no state or logic. Several names map to the same path, and editing one of them
 * leaves the others unchanged.
 */
package com.norbenix.firemen.net;

public class UrlConstants {

    /**
     * Host segment of BASE_URL, with no scheme or port. BASE_URL adds no port, so a port would
     * have to be part of this string.
     */
    public static final String IP = "www.fireplatform.example";

	public static final String SC = "192.168.1.200:80";
	public static final String SX = "203.0.113.10:19501";
    /**
     * Scheme part of BASE_URL. The joining code adds "://" after it, so this holds only the bare
     * scheme name.
     */
    public static final String URL_HEADER = "https";
    /**
     * A static final String built only from literals and other such constants is a compile-time
     * constant, and Java inlines it into every class that reads it. After changing IP, URL_HEADER
     * or the prefix, the classes that use BASE_URL must be recompiled, not just this one.
     */
    public static final String BASE_URL = URL_HEADER + "://" + IP + "/tcxf/api/";

    /**
     * Paths from here on are relative to BASE_URL. Most carry a module folder such as phSys or
     * appPhRepair and end in ".action", and the string is requested exactly as written.
     */
    public static final String LOGIN = "phSys/login.action";
    public static final String NET_COMPANY = "phDataMaintain/getNetWorkingList.action";
    public static final String NET_COMPANY_URL = "appPhDataMaintain/listNetworking.action";
    /**
     * Has no module folder, so it resolves directly under the API root. The same holds for
     * FIRE_LIST, FIRE_HISTORY, FIREFAULTLIST, the fault lists from NETFAULTLIST to
     * CAMERAFAULTLIST, WARNING_S, WARNING_RATE_S and REGISTER_USER.
     */
    public static final String GET_VERIFY_CODE = "getVerifyCode.action";
    public static final String SEND_CODE = "phSys/sendIdentifyCode.action";
    public static final String VERIFY_CODE = "phSys/verifyPersonInfo.action";
    /**
     * Separate from MODIFYPASS further down, which points at modifyPassWord rather than
     * modify2PassWord. The two constants reach different endpoints, so choose the one that matches
     * the request being built.
     */
    public static final String MODIFYPASSWORD = "phSys/modify2PassWord.action";
    public static final String LOGOUT = "phSys/logout.action"; //登出接口
    public static final String DELETE = "phSys/delete.action";  //注销账号接口

    //管理中心
    public static final String BUILDINGPICLIST = "phDataMaintain/buildingPicList.action";   //建筑图纸下拉列表
    public static final String GETNFCEQUIPMENT = "phDataMaintain/getNFCEquipment.action";   //设备列表
    /**
     * The request uses the text inside the string, not the constant name. The path must match the
     * server letter for letter, even where its spelling differs from the name.
     */
    public static final String BANDNFCEQUIPEMENT = "phDataMaintain/bandNFCEquipemnt.action";   //软件绑定设备
    public static final String BUILDINGMINFOLIST = "phDataMaintain/buildingminfolist.action";   //楼层列表
    public static final String EVALUATEREPAIRORDER = "appPhRepair/evaluateRepairOrder.action";   //评价工单
    /**
     * GETNETWORKINGINFO, PHGETNETWORKINGINFO and UNIT_INFO hold the identical path. Pointing one
     * of them elsewhere does not move the other two.
     */
    public static final String GETNETWORKINGINFO = "phDataMaintain/getNetWorkingInfo.action";   //在线用户详情
    public static final String PHGETNETWORKINGINFO = "phDataMaintain/getNetWorkingInfo.action";   //联网单位详情
    public static final String UNIT_INFO = "phDataMaintain/getNetWorkingInfo.action";   //单位信息
    public static final String AEPBLEDETAILS = "phDataMaintain/equipmentDetail.action";   //设备详情
    public static final String ADDYWYWBLE = "phDataMaintain/addAepDevice.action"; //添加物联网
    public static final String UPLOADYWYWBLE = "phDataMaintain/updateAepDevice.action"; //修改物联网
    public static final String AEPBLEUNBIND = "phDataMaintain/delAepDevice.action";      //物联网解绑
    /**
     * Same path as BLEAEPFIREMESSAGELIST two lines below. The two names reach one endpoint, but
     * each must be edited separately.
     */
    public static final String BLEAEPLIST = "phDataMaintain/aepDeviceList.action";    //物联网设备列表
    public static final String FIREALARMDETAIL = "phFireAlarm/fireAlarmDetail.action";   //消防物联网设备报警详情
    public static final String BLEAEPFIREMESSAGELIST = "phDataMaintain/aepDeviceList.action";   //消防物联网设备信息列表
    public static final String BLEAEPOFFLINEMESSAGELIST = "phAepDeviceData/aepDeviceOnlineList.action";   //物联网离线报警信息列表
    public static final String AEPBLEFIREMESSAGEDETAILS = "phAepDeviceData/aepDeviceDataDetail.action";   //报警详情
    public static final String AEPBLONLINEMESSAGEDETAILS = "phAepDeviceData/aepDeviceOnlineDetail.action";   //离线详情
    public static final String GETDEVICESTATUS = "phFireAlarm/getDeviceStatus.action";   //消防物联网设备状态
    public static final String BLEAEPMODELLIST = "phDataMaintain/getModelList.action";   //消防物联网设备型号列表
     public static final String GETREPAIRINFO = "phRepair/getRepairInfo.action";   //报修详情
    public static final String M_MAINTAIN_LIST = "appPhRepair/appRepairComOrderList.action"; //维保工单列表
    public static final String M_MAINTAIN_COUNT = "appPhRepair/appRepairComOrderCount.action"; //维保工单计数
    /**
     * M_DONE uses the phRepair folder, while APPORDERREPAIRED uses appPhRepair with the same
     * action name, so they are different URLs despite their matching endings. M_VERIFY, by
     * contrast, is identical to APPREPAIRORDERCONFIRM.
     */
    public static final String M_DONE = "phRepair/appOrderRepaired.action"; //维保完成
    public static final String M_VERIFY = "appPhRepair/appRepairOrderConfirm.action"; //维保验证
    public static final String APPORDERREPAIRED = "appPhRepair/appOrderRepaired.action"; //工单维修完成
    public static final String APPREPAIRORDERCONFIRM = "appPhRepair/appRepairOrderConfirm.action"; //工单确认
    public static final String APPONEREPAIRCOMORDER = "appPhRepair/appOneRepairComOrder.action"; //单个维保工单
    public static final String APPNETWORKINGCOMORDERLIST = "appPhRepair/appNetworkingComOrderList.action"; //联网单位工单列表
    /**
     * SYSTEM_TYPE, STATUS_DICTLIST and PHDATAMAINTAIN_DICTLIST all resolve to the same dictList
     * path under phDataMaintain.
     */
    public static final String SYSTEM_TYPE = "phDataMaintain/dictList.action";

    public static final String FIRE_LIST = "getRealTimeFireAlarms.action"; // 实时火警列表
    public static final String SIMULATE_LIST = "phDataMaintain/partListByToken.action"; // 分部列表
    public static final String LOAD_NUM = "appPhDataMaintain/listDownCenterLoopCode.action"; // 获取回路
    public static final String SIMULATE_DETAIL = "appPhDataMaintain/mnl.action"; // 监控监管详情
    public static final String MSGDETAIL = "appPhDataMaintain/msgDetail.action"; // 消息详情
    public static final String LISTMSG = "appPhDataMaintain/listMsg.action"; // 消息列表
    public static final String UPDATEREADSTATUS = "appPhDataMaintain/updateReadStatus.action"; // 更新已读状态


    public static final String FIRE_HISTORY = "getFireAlarmHistory.action"; // 历史火警列表
    /**
     * Has no ".action" suffix, unlike its neighbors. GET_PUBLIC_KEY is the other path written this
     * way. Adding a suffix would change the URL requested.
     */
    public static final String TROUBLE_DETAIL = "appPhFaultInfo/faultEquipInfo"; // 设备故障信息
    public static final String PLAIN_MAP = "phFireAlarm/firegetCadAndEqDetail.action"; // 平面图
    /**
     * Same path as GETLINKMSGLIST, declared further down, so two names reach one endpoint.
     */
    public static final String FIRE_LIST_F_R_S = "phDataMaintain/getLinkmsgList.action"; // 实时报警列表
    public static final String MAP = "phDataMaintain/positionList.action"; // 位置列表
    public static final String FIREPOLICE = "appPhDataMaintain/firePolice.action"; // 火警



    //首页
    public static final String FLOOR_LIST = "appPhDataMaintain/buildingFloorLinkage.action";//楼层联动列表
    public static final String LOOP_NUM_LIST = "phFireFacilitiesSimulation/getLoopByCompanyIdAndMain.action";//回路列表
    public static final String FIREFAULTLIST = "fireFaultList.action"; //实时火警
    public static final String ADDRESS_LOOP_LIST = "phFireFacilitiesSimulation/getAddressByCompanyIdAndMainLoop.action";//回路地址列表
    public static final String NUM_COMPANY_LIST = "phFireFacilitiesSimulation/getFacilitiesLinksByCompanyId.action";//系统组件编号列表


    public static final String DEVICE_TROUBLE = "phFaultInfo/sysRealtimeFaultList.action";//系统故障
    public static final String PART_HIDE_TROUBLE = "phFaultInfo/partRealtimeFaultList.action";//部件隐患
    public static final String TOUBLE_NET_LIST = "phFaultInfo/netRealtimeFaultList.action";//网络隐患
    public static final String APP_AEP_FAULT_LIST = "phFaultInfo/aepRealtimeFaultList.action";//物联网隐患
    public  static  final String UPDATE_INSPECT ="appPhSearch/updateInspectInfo.action";//添加巡检
    /**
     * Identical to FAULTSTATUS below. Both resolve to appPhSearch/faultStatus.action.
     */
    public  static  final String TOUBLE_STATE_LIST =  "appPhSearch/faultStatus.action";//上报故障
    public  static  final String PATROL_INSPECT_LIST = "appPhRepair/patrolInspectList.action";//巡检记录列表
    public  static  final String INSPECT_RECORD_ITEMS =  "appPhRepair/inspectRecordItems.action";//巡检详情内容
    public  static  final String HISTORY_RECORD_IETMS =  "appPhRepair/historyRecordItems.action";//历史项目详情
    public  static  final String PROGRESS_INSPECT =  "appPhRepair/progressInspect.action";//进度巡检
    public  static  final String ITEM_DETAILS =  "appPhRepair/itemDetails.action";//巡检内容详情
    public  static  final String UPDATE_ITEM_STATUS =  "appPhRepair/updateItemStatus.action";//巡检更新项目状态
    public  static  final String PATROL_HISTORY_LIST = "appPhSearch/historyInspectList.action"; //巡检历史列表
    public  static  final String TODAY_PATROL_LIST =  "appPhSearch/todayInspectList.action";//今日巡检列表
    public  static  final String PATROL_UPDATE =  "appPhSearch/batchUpdateInspectInfo.action"; //巡检更新
    public  static  final String FAULTSTATUS =  "appPhSearch/faultStatus.action"; //故障状态

    public  static  final String ABOUTUS =  "appPhDataMaintain/aboutUs.action"; //关于我们

    public static final String GETCENTERDETAIL = "phDataMaintain/getCenterDetail.action";//根据主机id获取中心下面具体单位详细信息

    /**
     * 查询可监控视频列表
     */
    public static final String CAMERALIST = "appPhDataMaintain/cameraList.action";

    /**
     * 厂家列表
     */
    public static final String PRODUCE_LIST = "appPhDataMaintain/listCameraProduction.action";

    /**
     * 保存用户绑定视频列表
     */
    public static final String SAVEAPPCAMERA = "phCamera/saveAppCamera.action";

    /**
     * 获取用户绑定视频列表
     */
    public static final String GETAPPCAMERASLIST = "phCamera/getAppCamerasList.action";

    /**
     * 获取查询右上列表（计数）
     */
    public static final String GET_REALTIME_STATE_LIST = "phLightingSystem/getRealtimeStateList.action";
    /**
     * 查询右上设备明细（列表）
     */
    public static final String GET_REALTIME_STATE_DETAIL = "phLightingSystem/getRealtimeStateDetail.action";

    /**
     * Lives under appPhDataMaintain, while GETSYSMSG uses the phSys folder. The two are distinct
     * endpoints despite their similar names.
     */
    public static final String LISTSYSMSG = "appPhDataMaintain/listSysMsg.action";

    /**
     * 查询最新轮播图
     */
    public static final String GETCAROUSEL = "appPhDataMaintain/getCarousel.action";

    public static final String LIST_TIME = "phDataMaintain/listTime.action"; // 查询火警报警信息列表
    public static final String GETLINKMSGLIST = "phDataMaintain/getLinkmsgList.action"; // 电子地图火警列表
    public static final String FIND_PLAN_ID = "phDataMaintain/findPlanId.action"; //查询所有预案列表（无分页，全部展示）
    public static final String LIST_LINK_PLAN = "phDataMaintain/listLinkPlan.action"; // 联动应急预案列表
    public static final String EDIT_LINK_PLAN = "phDataMaintain/editLinkPlan.action"; // 联动应急预案编辑
    public static final String INSTRUCT_RECORDS_LINK = "phDataMaintain/instructRecordsLink.action"; // 联动应急指令记录列表
    public static final String LIST_LINK_PLAN_RECORD = "phDataMaintain/listLinkPlanRecord.action"; // 火警联动记录查询列表
    public static final String TYPE_LIST = "phUwbEquip/typeList.action"; // 可定位设备名录类型列表
    public static final String GET_ALL_UWB_CAD = "phUwbEquip/getAllUwbCad.action"; // 获取安防单位中全部uwbCad
    public static final String GET_UWB_LIST = "phUwbEquip/getUwbList.action"; // uwb定位信息
	public static final String NETFAULTLIST = "netFaultList.action"; // 网络故障
	public static final String SYSFAULTLIST = "sysFaultList.action"; // 系统故障
	public static final String PARTFAULTLIST = "partFaultList.action"; // 部件故障
	public static final String LINKFAULTLIST = "linkFaultList.action"; // 联动故障
	public static final String CAMERAFAULTLIST = "cameraFaultList.action"; // 摄像头故障

    public static final String WARNING_S = "alarmCountEcharts.action"; // 首页-火警柱状图
    public static final String WARNING_RATE_S = "wbqrEcharts.action"; // 首页-联网率饼状图

    //照明
    public static final String GET_DISTRICT_CODE_LIST = "phLightingSystem/getDistrictCodeList.action"; //查询桥梁区域列表
    public static final String GET_LIGHTING_STATUS_LIST = "phLightingSystem/getLightingStatusList.action"; //获取桥梁照明系统状态（计数）
    public static final String APP_REALTIME_FAULT_LIST = "phLightingSystem/appRealtimeFaultList.action"; //故障信息记录表

    public static final String LISTTREASUREMSG = "appPhDataMaintain/listTreasureMsg.action"; //查询传感器


    //pauseCollecting
    public static final String PAUSE_COLLECTING = "phFireFacilitiesSimulation/parseCj.action";
    //cancelPause
    public static final String CANCEL_PAUSE_COLLECTING = "phFireFacilitiesSimulation/cancelParseCj.action";
    //used to get data from building
    public static final String GET_SINGLE_POINT = "phFireFacilitiesSimulation/getSinglePoint.action";
    //get current device states
    public static final String GET_STATE = "phFireFacilitiesSimulation/getState.action";
    //controllers
    public static final String START_COLLECTING = "phFireFacilitiesSimulation/startendCj.action";
    /**
     * Part of the phFireFacilitiesSimulation group, and separate from SIMULATE_LIST, which points
     * at partListByToken in the phDataMaintain folder.
     */
    public static final String NUM_PART_LIST = "phFireFacilitiesSimulation/getPartByAddress.action";//分部列表
    public static final String START_RECEIVING = "phFireFacilitiesSimulation/startRecive.action";

    public static final String APPCOMPLAINTORDER = "appPhRepair/appComplaintOrder.action"; //首页投诉工单

    /**
     * 获取网络中心列表（后台）
     */
    public static final String GET_NET_WORKING_LIST_LINKS = "phDataMaintain/getNetWorkingListLinks.action";

    //首页
    public static final String NETWORKINGS = "appPhRepair/networkings.action"; //查询维保中心列表
    public static final String NETWORKINGDETAIL = "appPhRepair/networkingDetail.action"; //联网单位详情
    public static final String NETWORKINGCONFIRM = "appPhRepair/networkingConfirm.action"; //联网单位确认
    public static final String LISTDOWNCENTERS = "appPhDataMaintain/listDownCenters.action"; //下级中心列表
    /**
     * Unlike the rest, this constant has a lower-camel name. It holds the same path as
     * LISTDOWNCENTERS, so both names reach one endpoint.
     */
    public static final String getNetworkingsByCenterId = "appPhDataMaintain/listDownCenters.action"; //根据中心id获取联网单位
    public static final String NEWAPPUPLOAD = "appPhDataMaintain/newAppUpload.action"; //保存巡检干预记录
    public static final String GETSYSMSG = "phSys/getSysMsg.action"; //查看系统消息
    public static final String LISTORDERTYPE = "appPhRepair/listOrderType.action"; //工单类型列表
    public static final String LISTMODELSBYTYPE = "appPhRepair/listModelsByType.action"; //以部件类型和监管单位获取型号列表
    public static final String REPAIRUSERLIST = "appPhRepair/repairUserList.action"; //以部件类型和监管单位获取故障维修员(系统用户)列表
    public static final String USERLIST = "appPhRepair/userList.action"; //用户列表
    public static final String REPAIR_CONTRACT_DETAIL = "appPhRepair/repairContractDetail.action"; //维保合同详情
    public static final String REPAIR_MSG = "appPhRepair/repairJpushMsg.action"; //保存工单信息并推送消息
    public static final String DEVICE_QUERY = "appPhDataMaintain/equipList.action";    //系统设备检测
    public static final String STATUS_DICTLIST = "phDataMaintain/dictList.action";   //系统检测列表
    public static final String PHDATAMAINTAIN_DICTLIST = "phDataMaintain/dictList.action";  //档案信息字典表
    public static final String DEVICE_LIST = "appPhSearch/equipInspectList.action"; //根据设备查询巡检列表
    public static final String DEVICE_INFO = "appPhSearch/equipDetail.action";  //根据设备编号查询设备现场巡检页面接口
    public static final String PART_LIST = "phDataMaintain/listPartType.action";  //巡检主机列表

    //智能研判视频
    public static final String PHONEVIDEOLIST = "phSmartJudge/phoneVideoList.action"; //视频列表
    public static final String VIDEOTYPELIST = "phSmartJudge/VideoTypeList.action"; //视频类型列表


    //个人中心
    public static final String MINE_INFO = "phSys/userDetail.action"; //个人信息
    public static final String FEEDBACK = "phSys/feedback.action"; //app意见反馈
    public static final String MODIFYPASS = "phSys/modifyPassWord.action"; //修改密码
    public static final String SAVERECORD = "phCamera/saveRecord.action";

    /**
     * 获取用户推送消息
     */
    public static final String GETREALTIMEDATARECORD = "phSys/getRealTimeDataRecord.action";

    public static final String GETREALTIMEMSG = "phSys/getRealTimeMsg.action";


    public static final String UPDATE_MSG_READ = "appPhRepair/updateJpushMsgRead.action";  //已读状态
    public static final String GET_PUBLIC_KEY = "phSys/getPublicKey";   //物联网公钥
    public static final String GET_HAIKANG_STREAM_INFO = "phCamera/getHaiKangStreamInfo.action"; //首页实时视频获取视频流地址

    //发版
    public static final String PUBLISHINFOLIST = "appPhRepair/publishInfoList.action"; //版本信息列表
    public static final String REJECTCOMPLAINT = "appPhRepair/rejectComplaint.action"; //驳回投诉
    //用户注册审核
    public static final String REGISTER_USER = "loginPageRegisterUser.action";
    /**
     * Like the other paths, it has no leading slash, so joining it to BASE_URL yields exactly one
     * separator before the module folder.
     */
    public static final String ASSEMBLY_UNIT_TYPE = "appPhDataMaintain/listType.action";

    //巡检统计
    public static final String PATROL_STATISTIC = "appPhDataMaintain/oneNetInspectStatistics.action";
    //哨兵列表
    public static final String SENTRY_STATISTIC = "appPhDataMaintain/oneNetSentryStatistics.action";



}
