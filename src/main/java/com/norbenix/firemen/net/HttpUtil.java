/*
 * Declares the Retrofit endpoint sets the app uses to reach its server, and keeps one shared
 * client for each set. ConnectServices holds the two pre-session calls; beforeInit builds it
 * without an interceptor and getBeforService returns it. ConnectService holds every other call;
 * init or getNormalService builds it with a RequestInterceptor that carries a fixed source value
 * and a session token. getNormalService reads the token from the static singleToken, so
 * setSingleToken must run before getNormalService for a new token to reach the interceptor. Every
 * client comes from the inherited getRetrofit, and every endpoint path has no leading slash, so
 * Retrofit resolves it under the base URL's path.
 */
package com.norbenix.firemen.net;

import android.content.Context;
import android.util.Log;

import com.norbenix.firemen.module.AepBD;
import com.norbenix.firemen.module.AepMBD;
import com.norbenix.firemen.module.AppUpload;
import com.norbenix.firemen.module.BldgBean;
import com.norbenix.firemen.module.BleAepList;
import com.norbenix.firemen.module.BleFireMessage;
import com.norbenix.firemen.module.BleModel;
import com.norbenix.firemen.module.BookType;
import com.norbenix.firemen.module.Cad;
import com.norbenix.firemen.module.CameraList;
import com.norbenix.firemen.module.CamerasList;
import com.norbenix.firemen.module.Company;
import com.norbenix.firemen.module.Contract;
import com.norbenix.firemen.module.CusBean;
import com.norbenix.firemen.module.Device;
import com.norbenix.firemen.module.DeviceInfo;
import com.norbenix.firemen.module.DeviceType;
import com.norbenix.firemen.module.EditLinkPlanBean;
import com.norbenix.firemen.module.Fault;
import com.norbenix.firemen.module.FileDetail;
import com.norbenix.firemen.module.FireInfo;
import com.norbenix.firemen.module.FloorBean;
import com.norbenix.firemen.module.HaiKangStreamInfoBean;
import com.norbenix.firemen.module.HistoryRecordItems;
import com.norbenix.firemen.module.InspectItemDetails;
import com.norbenix.firemen.module.InspectRecordItems;
import com.norbenix.firemen.module.Lighting;
import com.norbenix.firemen.module.LinkageDetailsBean;
import com.norbenix.firemen.module.LinkageType;
import com.norbenix.firemen.module.ListLinkPlanBean;
import com.norbenix.firemen.module.ListLinkPlanRecordBean;
import com.norbenix.firemen.module.ListTimeBean;
import com.norbenix.firemen.module.MaintainInfo;
import com.norbenix.firemen.module.MaintainNum;
import com.norbenix.firemen.module.MapInfo;
import com.norbenix.firemen.module.MesDetail;
import com.norbenix.firemen.module.NFCEquipment;
import com.norbenix.firemen.module.NumLoopAddress;
import com.norbenix.firemen.module.OrderDetail;
import com.norbenix.firemen.module.OurBean;
import com.norbenix.firemen.module.Patrol;
import com.norbenix.firemen.module.PatrolInspection;
import com.norbenix.firemen.module.PauseCollectingBean;
import com.norbenix.firemen.module.Personnel;
import com.norbenix.firemen.module.PicBean;
import com.norbenix.firemen.module.ProgressInspect;
import com.norbenix.firemen.module.PublicKey;
import com.norbenix.firemen.module.RealTime;
import com.norbenix.firemen.module.RealtimeStateDetail;
import com.norbenix.firemen.module.RepairMess;
import com.norbenix.firemen.module.Simulate;
import com.norbenix.firemen.module.StartReceivingBean;
import com.norbenix.firemen.module.StopMessBean;
import com.norbenix.firemen.module.SysMessg;
import com.norbenix.firemen.module.SystemType;
import com.norbenix.firemen.module.TimeXun;
import com.norbenix.firemen.module.UnitBean;
import com.norbenix.firemen.module.User;
import com.norbenix.firemen.module.UwbDetailsBean;
import com.norbenix.firemen.module.UwbListBean;
import com.norbenix.firemen.module.Video;
import com.norbenix.firemen.module.VideoType;
import com.norbenix.firemen.module.WeiMan;
import com.norbenix.firemen.util.Constants;
import com.norbenix.util.net.BaseCallModel;
import com.norbenix.util.net.BaseHttp;
import com.norbenix.util.net.RequestInterceptor;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Relies on BaseHttp for getRetrofit. It calls the three-argument form, with an interceptor, for
 * the session service, and the two-argument form for the pre-session one. Every member is static,
 * so the class is used without instances.
 */
public class HttpUtil extends BaseHttp {

    /**
     * Pre-session endpoint set, implemented by Retrofit in beforeInit. Neither method sends a
     * token parameter, and the client built for this set gets no interceptor.
     */
    public interface ConnectServices{
        /**
         * Sends a POST with no parameters. The reply is converted into PublicKey by whichever
         * converter getRetrofit registers.
         */
        @POST("phSys/getPublicKey")
        Call<PublicKey> getPublicKey();

        /**
         * Each of the four strings becomes a URL query parameter, not a form field, so this POST
         * carries an empty body. Retrofit omits any parameter whose value is null, so a null
         * registration simply drops registration from the URL.
         */
        @POST("phSys/login.action")
        Call<User> login(@Query("username")String username,@Query("password")String password,@Query("registration")String registration,@Query("source")String source);

    }
    /**
     * Null until beforeInit runs. After that it is never replaced, because beforeInit only builds
     * while this is still null.
     */
    private static ConnectServices beforeService;

    /**
     * Public and static, so any code can assign it. In this class it is read only by
     * getNormalService, through the getter, once per call. A token change therefore reaches
     * requests only through services obtained after the change.
     */
    public static String singleToken;

    /**
     * Returns null until setSingleToken, or a direct assignment, has stored a value.
     */
    public static String getSingleToken() {
        return singleToken;
    }

    /**
     * Stores the token only; no client is rebuilt here. Callers must ask getNormalService for a
     * fresh service afterwards to send the new value.
     */
    public static void setSingleToken(String singleToken) {
        HttpUtil.singleToken = singleToken;
    }

    /**
     * Main endpoint set for a logged-in session. Most methods carry the token themselves, either
     * as a token query parameter or inside the caller's map, separately from whatever the
     * interceptor holds. Every method returns a Call that does nothing until it is executed or
     * enqueued, and each Call can run only once.
     */
    public interface ConnectService {
        /**
         * Both values go in the query string. A null token drops the parameter rather than sending
         * an empty one.
         */
        @POST("phSys/logout.action")
        Call<BaseCallModel> logout(@Query("token") String token, @Query("deviceFlag") String deviceFlag);

        //用户详情
        @GET("phSys/userDetail.action")
        Call<ResponseBody> mineInfo(@Query("token") String token, @Query("userId") String userId);

        @GET("appPhDataMaintain/updateReadStatus.action")
        Call<BaseCallModel> updateReadStatus(@QueryMap Map<String, String> map);

        /**
         * Parameter names come entirely from the caller's map, and this interface does not check
         * them. updateAepDevice below follows the same pattern.
         */
        @GET("phDataMaintain/addAepDevice.action")
        Call<BaseCallModel> addAepDevice(@QueryMap Map<String, String> map);

        /**
         * Same shape as addAepDevice; only the action path differs.
         */
        @GET("phDataMaintain/updateAepDevice.action")
        Call<BaseCallModel> updateAepDevice(@QueryMap Map<String, String> map);

        /**
         * The Java parameter is named id but is sent as equipmentId. The server sees only the
         * annotation name, so renaming the Java parameter changes nothing on the wire.
         */
        @GET("phDataMaintain/buildingminfolist.action")
        Call<BldgBean> getEquiData(@Query("token") String token, @Query("equipmentId") String id);

        //消除指令记录（手动消除功能）
        @GET("appPhSearch/updateInspectInfo.action")
        Call<BaseCallModel> updateInspectInfo(@QueryMap Map<String, String> map);

        //轮询
        @GET("phSys/getRealTimeDataRecord.action")
        Call<TimeXun> getLunXun(@Query("token") String token);

        //修改密码
        @GET("phSys/modifyPassWord.action")
        Call<BaseCallModel> updatePassword(@QueryMap Map<String, String> map);

        /**
         * 获取模拟故障预警列表
         */
        @POST("phDataMaintain/partListByToken.action")
        Call<BaseCallModel<Simulate>> simulateList(@Query("belongCompany") String belongCompany, @Query("itype") String itype,
                                                   @Query("mainController") String mainController, @Query("loopCode") String loopCode,
                                                   @Query("maxAdressCode") String maxAdressCode, @Query("minAdressCode") String minAdressCode,
                                                   @Query("token") String token,
                                                   @Query("systemItype") String systemItype,
                                                   @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

        //获取维保合同列表
        @GET("appPhRepair/listOrderType.action")
        Call<BaseCallModel<Company>> getOrderType(@Query("id") String companyId, @Query("token") String token);

        /**
         * 历史查岗统计
         */
        @POST("appPhSearch/historyInspectList.action")
        Call<BaseCallModel<Patrol>> patrolHistoryList(@QueryMap Map<String, String> map);

        //获取网络用户
        @GET("appPhRepair/networkings.action")
        Call<BaseCallModel<Personnel>> getNetworkings(@Query("token") String token,
                                                      @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

        //获取所有用户
        @GET("appPhRepair/userList.action")
        Call<BaseCallModel<Personnel>> getUserList(@Query("token") String token,
                                                   @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

        //消息列表
        @GET("phSys/getSysMsg.action")
        Call<BaseCallModel<SysMessg>> getSysNews(@Query("itype") String itype, @Query("token") String token,
                                                 @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

        //消息详情
        @GET("appPhDataMaintain/msgDetail.action")
        Call<MesDetail> megDetail(@Query("id") String id, @Query("token") String token);

        //关于
        @GET("appPhDataMaintain/aboutUs.action")
        Call<OurBean> abouour(@Query("token") String token);

        //注册
        @GET("phSys/sendIdentifyCode.action")
        Call<BaseCallModel> sendCode(@QueryMap Map<String, String> map);

        //获取巡检记录表时，NFC复检第一步遍历匹配验证
        @POST("appPhRepair/inspectRecordItems.action")
        Call<InspectRecordItems> inspectRecordItems(@Query("token") String token, @Query("recordId") String recordId,
                                                    @Query("isConfirm") String isConfirm);

        //获取巡检记录表时，NFC复检ByID第一步遍历匹配验证
        @POST("appPhRepair/historyRecordItems.action")
        Call<HistoryRecordItems> historyRecordItems(@Query("token") String token, @Query("recordId") String recordId);

        //巡检项记录详情获取(返回值中添加了"isAdd"字段，表示是否为额外项)
        @POST("appPhRepair/itemDetails.action")
        Call<InspectItemDetails> itemDetails(@Query("token") String token, @Query("id") String id);

        //复检的确认故障，确认正常
        @POST("appPhRepair/updateItemStatus.action")
        Call<BaseCallModel> updateItemStatus(@QueryMap Map<String, String> map);


        //公共登录
        @GET("phSys/verifyPersonInfo.action")
        Call<BaseCallModel> verifyCode(@QueryMap Map<String, String> map);

        //修改密码
        @GET("phSys/modify2PassWord.action")
        Call<BaseCallModel> xiuPassword(@Query("oldPassword") String oldPassword, @Query("newPassword") String newPassword,
                                        @Query("userName") String userName);

        //验证码
        @POST("getVerifyCode.action")
        Call<BaseCallModel> getVerifyCode(@Query("tel") String tel);

        //查询联动配置
        @POST("phDataMaintain/instructRecordsLink.action")
        Call<LinkageDetailsBean> instructRecordsLink(@Query("token") String token, @Query("id") String id);

        //注册
        @POST("loginPageRegisterUser.action")
        Call<BaseCallModel> registerUser(@QueryMap Map<String, String> map);

        //删除联动配置
        @POST("phSys/delete.action")
        Call<BaseCallModel> delete(@Query("token") String token, @Query("id")String id);

        //查询追加联动预案类型
        @POST("phDataMaintain/listLinkPlan.action")
        Call<BaseCallModel<ListLinkPlanBean>> listLinkPlan(@Query("token") String token,
                                                           @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

        //查询联动记录
        @POST("phDataMaintain/listLinkPlanRecord.action")
        Call<BaseCallModel<ListLinkPlanRecordBean>> listLinkPlanRecord(@QueryMap Map<String, String> map);

        //获取联动预案类型
        @POST("phDataMaintain/findPlanId.action")
        Call<BaseCallModel<LinkageType>> findPlanId(@Query("token") String token);

        //编辑追加联动预案
        @POST("phDataMaintain/editLinkPlan.action")
        Call<EditLinkPlanBean> editLinkPlan(@Query("token") String token, @Query("planId")String planId);

        /**
         * Returns the same BaseCallModel<LinkageType> shape as findPlanId, so one response model
         * serves both lookups.
         */
        @POST("phDataMaintain/getNetWorkingListLinks.action")
        Call<BaseCallModel<LinkageType>> getNetWorkingListLinks(@Query("token") String token);

        /**
         * Parses into BaseCallModel<SysMessg>, the model also used by getSysNews, getBannerList
         * and the message-list calls further down.
         */
        @GET("appPhRepair/publishInfoList.action")
        Call<BaseCallModel<SysMessg>> publishList(@Query("token") String token);

        //联动编辑时，获取备注,用户列表和时间
        @POST("phDataMaintain/listTime.action")
        Call<BaseCallModel<ListTimeBean>> listTime(@Query("token") String token,@Query("type")String type);

        //获取字典表
        @GET("phDataMaintain/dictList.action")
        Call<BaseCallModel<BookType>> getBookList(@Query("token") String token, @Query("type") String type);

        //新获取字典表（5个类型）
        @GET("phDataMaintain/dictList.action")
        Call<BaseCallModel<SystemType>> systemTypeList(@Query("type") String type, @Query("typeExt") String typeExt, @Query("token") String token);

        //获取网络类型
        @POST("phUwbEquip/typeList.action")
        Call<BaseCallModel<Company>> typeList(@Query("token") String token);

        //获取警情联动预案
        @GET("phDataMaintain/getLinkmsgList.action")
        Call<BaseCallModel<StopMessBean>> getLinkmsgList(@QueryMap Map<String, String> map);

        /**
         * The token is the only parameter. The list comes back in the SysMessg model shared with
         * the message calls.
         */
        @GET("appPhDataMaintain/getCarousel.action")
        Call<BaseCallModel<SysMessg>> getBannerList(@Query("token") String token);


        //获取NFC对应的网络设备的NFC信息
        @POST("phDataMaintain/getNFCEquipment.action")
        Call<NFCEquipment> getNFCEquipment(@Query("token") String token, @Query("nfcCode") String nfcCode);

        //rfid锁定设备
        @POST("phDataMaintain/bandNFCEquipemnt.action")
        Call<ResponseBody> bandNFC(@QueryMap Map<String, String> map);

        //热更新
        @POST("appPhDataMaintain/newAppUpload.action")
        Call<AppUpload> newAppUpload(@Query("token") String token);

        /**
         * Same signature as deviceTrouble; only the server path differs. Choosing the method
         * therefore chooses which fault list is requested.
         */
        @POST("phFaultInfo/netRealtimeFaultList.action")
        Call<BaseCallModel<Fault>> getTroubleNetList(@QueryMap Map<String, String> map);

        /**
         * Returns the raw ResponseBody instead of a parsed model, so the caller must read and
         * close it. An unclosed body keeps the connection from being reused. All five values are
         * query parameters even though the method is POST.
         */
        @POST("appPhSearch/equipDetail.action")
        Call<ResponseBody> deviceInfo(@Query("equipmentId") String equipmentId, @Query("recordId") String recordId,
                                      @Query("inspect") String inspect, @Query("type") String type, @Query("token") String token);

        /**
         * Map-driven like getTroubleNetList. Its Fault element type is shared with phSearch,
         * getFaultList and the lighting and AEP fault lists.
         */
        @POST("phFaultInfo/sysRealtimeFaultList.action")
        Call<BaseCallModel<Fault>> deviceTrouble(@QueryMap Map<String, String> map);

        //故障统计
        @POST("appPhDataMaintain/{type}")
        Call<ResponseBody> statistic(@Path("type") String type, @QueryMap Map<String, String> map);

        //故障统计
        @POST("appPhDataMaintain/{type}")
        Call<ResponseBody> statisticList(@Path("type") String type, @QueryMap Map<String, String> map);

        /**
         * Shares the appPhDataMaintain/{type} template with statistic and statisticList. The type
         * value replaces {type}, so a type of X.action requests appPhDataMaintain/X.action, and a
         * null type makes Retrofit throw. The Java parameter centerId is sent as centerIds.
         */
        @POST("appPhDataMaintain/{type}")
        Call<BaseCallModel> loadNum(@Path("type") String type, @Query("token") String token, @Query("centerIds") String centerId);

        /**
         * Sends the token only and parses the reply into a single MaintainNum rather than a list
         * wrapper.
         */
        @POST("appPhRepair/appRepairComOrderCount.action")
        Call<MaintainNum> mMaintainCount(@Query("token") String token);

        /**
         * GET with the caller's map. Its CameraList element type is distinct from the CamerasList
         * model that camerasList reads from another path.
         */
        @GET("appPhDataMaintain/cameraList.action")
        Call<BaseCallModel<CameraList>> getCameraList(@QueryMap Map<String, String> map);

        /**
         * Reads MaintainInfo items. getNetOrderList returns the same element type from a different
         * path.
         */
        @POST("appPhRepair/appRepairComOrderList.action")
        Call<BaseCallModel<MaintainInfo>> mMaintainList(@QueryMap Map<String, String> map);

        /**
         * Returns a single OrderDetail rather than a BaseCallModel list wrapper.
         */
        @GET("appPhRepair/appOneRepairComOrder.action")
        Call<OrderDetail> getComOrder(@QueryMap Map<String, String> map);

        /**
         * Same MaintainInfo element type as mMaintainList, so list-handling code can serve both.
         */
        @GET("appPhRepair/appNetworkingComOrderList.action")
        Call<BaseCallModel<MaintainInfo>> getNetOrderList(@QueryMap Map<String, String> map);

        //标记推送消息已读
        @POST("appPhRepair/updateJpushMsgRead.action")
        Call<BaseCallModel> updateMsgDeat(@Query("token") String token, @Query("id") String id);

        /**
         * Same path as getCenterList. This form sends only the token, while getCenterList lets the
         * caller add other filters through a map.
         */
        @GET("appPhDataMaintain/listDownCenters.action")
        Call<BaseCallModel<Company>> listDownCenters(@Query("token") String token);

        @GET("appPhDataMaintain/listDownCenters.action")
        Call<BaseCallModel<Company>> getCenterList(@QueryMap Map<String, String> map);

        /**
         * Returns the raw ResponseBody, which the caller parses and closes.
         */
        @GET("phDataMaintain/getCenterDetail.action")
        Call<ResponseBody> getCenterDetail(@QueryMap Map<String, String> map);

        /**
         * This call and orderConfirmData are both GETs with caller maps; only the path differs.
         */
        @GET("appPhRepair/appRepairOrderConfirm.action")
        Call<BaseCallModel> orderConfirm(@QueryMap Map<String, String> map);

        @GET("appPhRepair/appOrderRepaired.action")
        Call<BaseCallModel> orderConfirmData(@QueryMap Map<String, String> map);

        /**
         * The Java parameter belongId is sent under the name id.
         */
        @GET("appPhRepair/networkingConfirm.action")
        Call<BaseCallModel> networkingConfirm(@Query("token") String token, @Query("id") String belongId);

        //获取建筑的平面信息
        @GET("phDataMaintain/buildingPicList.action")
        Call<BaseCallModel<PicBean>> getPicList(@Query("token") String token, @Query("belongId") String buildingId);

        //获取自定义故障详情分类
        @GET("appPhFaultInfo/faultEquipInfo")
        Call<ResponseBody> getfaultInfo(@QueryMap Map<String, String> map);

        // 获取自定义故障
        @GET("phSearch/{type}")
        Call<BaseCallModel<Fault>> phSearch(@Path("type") String type, @QueryMap Map<String, String> map);

        //获取网络单位信息
        @GET("phDataMaintain/getNetWorkingInfo.action")
        Call<ResponseBody> getNetWorkingInfo(@QueryMap Map<String, String> map);

        // 派出警录音
        @GET("appPhDataMaintain/firePolice.action")
        Call<ResponseBody> getfirePolice(@QueryMap Map<String, String> map);

        //获取网络详情
        @GET("appPhRepair/networkingDetail.action")
        Call<CusBean> getNetworkingDetail(@Query("token") String token, @Query("netId") String networkingId);

        //获取维保记录详情
        @POST("appPhRepair/repairContractDetail.action")
        Call<Contract> repairContractDetail(@Query("token") String token, @Query("id") String id);

        //维保推送消息
        @POST("appPhRepair/repairJpushMsg.action")
        Call<BaseCallModel<RepairMess>> repairMsg(@Query("token") String token, @Query("msgType") String msgType,
                                                  @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

        //维保人员列表
        @GET("appPhRepair/repairUserList.action")
        Call<BaseCallModel<WeiMan>> repairUserList(@Query("token") String token);

        // 获取维保报告
        @GET("phRepair/getRepairInfo.action")
        Call<ResponseBody> getRepairInfo(@QueryMap Map<String, String> map);

        //巡检项状态获取
        @GET("appPhDataMaintain/listType.action")
        Call<BaseCallModel<SystemType>> assemblyUnitTypeList(@Query("belongSystem") String type, @Query("token") String token);

        //获取接单记录
        @GET("phDataMaintain/getNetWorkingInfo.action")
        Call<UnitBean> getDanData(@Query("token") String token, @Query("id") String id);

        //监控协议获取
        @POST("phCamera/getHaiKangStreamInfo.action")
        Call<HaiKangStreamInfoBean> getHaiKangStreamInfo(@Query("token") String token, @Query("cameraIndexCode") String cameraIndexCode);

        //监控工单库
        @POST("appPhDataMaintain/listNetworking.action")
        Call<BaseCallModel<Company>> netCompanyList(@Query("token") String token, @Query("noPage") int noPage,
                                                    @Query("likeByComName") String likeByComName);
        //蓝牙

        @GET("phDataMaintain/aepDeviceList.action")
        Call<BaseCallModel<BleAepList>> getAepList(@QueryMap Map<String, String> map);

        /**
         * Same path and map style as getAepList, but the reply is parsed into
         * BaseCallModel<BleFireMessage>. Which model the reply is read into depends only on the
         * method the caller picks.
         */
        @GET("phDataMaintain/aepDeviceList.action")
        Call<BaseCallModel<BleFireMessage>> getAepFireList(@QueryMap Map<String, String> maps);

        //离线列表
        @GET("phAepDeviceData/aepDeviceOnlineList.action")
        Call<BaseCallModel<BleFireMessage>> getAepOfflineList(@QueryMap Map<String, String> map);

        /**
         * Returns AepMBD, the same model getAepFireDetail reads from a different path.
         */
        @GET("phAepDeviceData/aepDeviceOnlineDetail.action")
        Call<AepMBD> getAepOfflineDetail(@QueryMap Map<String, String> map);

        //详情
        @GET("phAepDeviceData/aepDeviceDataDetail.action")
        Call<AepMBD> getAepFireDetail(@QueryMap Map<String, String> maps);

        /**
         * POST whose map values travel in the query string; the reply is one UwbDetailsBean, not a
         * list.
         */
        @POST("phUwbEquip/getAllUwbCad.action")
        Call<UwbDetailsBean> getAllUwbCad(@QueryMap Map<String, String> map);

        //获取型号列表
        @GET("phDataMaintain/getModelList.action")
        Call<BaseCallModel<BleModel>> getAepModelList(@QueryMap Map<String, String> map);

        /**
         * Returns AepBD, a different model from the AepMBD used by the two detail calls above.
         */
        @GET("phDataMaintain/equipmentDetail.action")
        Call<AepBD> getAepDeviceDetail(@QueryMap Map<String, String> map);
        //解绑
        @GET("phDataMaintain/delAepDevice.action")
        Call<BaseCallModel> aepDeviceUnbind(@QueryMap Map<String, String> map);

        //寻址界面的切除
        @POST("phFireFacilitiesSimulation/parseCj.action")
        Call<BaseCallModel> pauseCollecting(@Query("token") String token, @Query("transmissionId") String transmissionId);
        //中断发送指令
        @POST("phFireFacilitiesSimulation/cancelParseCj.action")
        Call<BaseCallModel> cancelPauseCollecting(@Query("token") String token, @Query("transmissionId") String transmissionId);
        /**
         * POST with every request value taken from the map and placed in the query string; the
         * reply is one PauseCollectingBean.
         */
        @POST("phFireFacilitiesSimulation/getSinglePoint.action")
        Call<PauseCollectingBean> getSinglePoint(@QueryMap Map<String, String> map);

        //开始接受
        @POST("phFireFacilitiesSimulation/startRecive.action")
        Call<StartReceivingBean> StartReceiving(@QueryMap Map<String, String> map);

        //寻址获列表
        @POST("phFireFacilitiesSimulation/getLoopByCompanyIdAndMain.action")
        Call<BaseCallModel<NumLoopAddress>> loopListNum(@Query("belongCompany") String belongCompany,
                                                        @Query("systemItype") String systemItype,
                                                        @Query("token") String token,
                                                        @Query("mainController") String mainController
        );

        //寻址数据列表选择
        @POST("phFireFacilitiesSimulation/getAddressByCompanyIdAndMainLoop.action")
        Call<BaseCallModel<NumLoopAddress>> addressListLoop(@Query("belongCompany") String belongCompany,
                                                            @Query("loopCode") String loopCode,
                                                            @Query("systemItype") String systemItype,
                                                            @Query("token") String token,
                                                            @Query("mainController") String mainController
        );

        //寻址数据列表选择
        @POST("phFireFacilitiesSimulation/getFacilitiesLinksByCompanyId.action")
        Call<BaseCallModel<NumLoopAddress>> numListCompany(@Query("belongCompany") String belongCompany,
                                                           @Query("systemItype") String systemItype,
                                                           @Query("token") String token
        );

        //寻址开始-结束
        @POST("phFireFacilitiesSimulation/startendCj.action")
        Call<BaseCallModel> startCollecting(@QueryMap Map<String, String> map);

        /**
         * Map-driven like the other fault lists and parsed into the same Fault element model.
         */
        @GET("phLightingSystem/appRealtimeFaultList.action")
        Call<BaseCallModel<Fault>> appRealtimeFaultList(@QueryMap Map<String, String> map);


        //获取楼层
        @POST("appPhDataMaintain/buildingFloorLinkage.action")
        Call<BaseCallModel<FloorBean>> floorList(@Query("token") String token,
                                                 @Query("networkingId") String networkingId);

        //获取部位状态
        @POST("phFireFacilitiesSimulation/getState.action")
        Call<BaseCallModel> getState(@Query("token") String token, @Query("partId") String partId,
                                     @Query("tranId") String tranId);


        //灯光维保
        @POST("phLightingSystem/getLightingStatusList.action")
        Call<BaseCallModel<BookType>> getLightingStatusList(@Query("token") String token);

        /**
         * Caller map in the query string; the reply is read as a list of Lighting items.
         */
        @POST("phLightingSystem/getRealtimeStateList.action")
        Call<BaseCallModel<Lighting>> getRealtimeStateList(@QueryMap Map<String, String> map);
        //实时数详情
        @POST("phLightingSystem/getRealtimeStateDetail.action")
        Call<RealtimeStateDetail> getRealtimeStateDetail(@Query("token") String token, @Query("floorId") String floorId,
                                    @Query("equipmentId") String equipmentId);


        //获取灯光设置里面字典表
        @POST("phLightingSystem/getDistrictCodeList.action")
            Call<BaseCallModel> getDistrictCodeList(@Query("token") String token);


        //故障统计
        @GET("phFaultInfo/partRealtimeFaultList.action")
        Call<BaseCallModel<Fault>> getFaultList(@QueryMap Map<String, String> map);

        //巡检统计
        @POST("appPhRepair/progressInspect.action")
        Call<BaseCallModel<ProgressInspect>> progressInspect(@QueryMap Map<String, String> map);

        //求助详情 ,获取历史ID，设备列表
        @POST("appPhSearch/equipInspectList.action")
        Call<BaseCallModel<Device>> patrolDeviceList(@Query("recordId") String recordId, @Query("wait") boolean wait,
                                                     @Query("token") String token,
                                                     @Query("pageNo") int noPage, @Query("pageSize") int size
        );

        //巡检项详情 ,获取历史ID，设备列表
        @POST("appPhSearch/equipInspectList.action")
        Call<BaseCallModel<Device>> patrolDeviceLists(@Query("recordId") String recordId,
                                                      @Query("token") String token,
                                                      @Query("pageNo") int noPage, @Query("pageSize") int size);

        /**
         *
         * 巡检查岗倒计时
         * */

     @POST("appPhSearch/todayInspectList.action")
    Call<BaseCallModel<Patrol>> patrolList(@Query("token") String token, @Query("pageNo") int noPage,
    @Query("pageSize") int size);

    /**
     *
     * 巡检或巡查
     * */
    @POST("appPhRepair/patrolInspectList.action")
    Call<BaseCallModel<PatrolInspection>> patrolInspectList(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("appPhSearch/batchUpdateInspectInfo.action")
    Call<BaseCallModel> uploadInfo(@Field("info") String info,@Field("token")String token);

    /**
        信息列表
     * */
    @GET("appPhDataMaintain/listMsg.action")
    Call<BaseCallModel<SysMessg>> getInsListmsg(@QueryMap Map<String, String> map);

    //系统信息列表
    @GET("appPhDataMaintain/listSysMsg.action")
    Call<BaseCallModel<SysMessg>> getSysListmsg(@QueryMap Map<String, String> map);

    //报警身份
    @GET("appPhDataMaintain/listTreasureMsg.action")
    Call<BaseCallModel<SysMessg>> getlistTreasureMsg(@Query("token") String token);

    /**
     * 保存监控记录
     */
    @GET("phCamera/saveRecord.action")
    Call<BaseCallModel> saveRecordJian(@QueryMap Map<String, String> map);

    /**
     * Returns BaseCallModel<String>, so the payload is read as strings rather than as a model.
     */
    @GET("phCamera/saveAppCamera.action")
    Call<BaseCallModel<String>> saveAppCamera(@QueryMap Map<String, String> map);

    /**
     * type is spliced into phFireAlarm/{type}. The same FireInfo list model is used whatever path
     * results, and a null type throws.
     */
    @GET("phFireAlarm/{type}")
    Call<BaseCallModel<FireInfo>> fireList(@Path("type") String type, @QueryMap Map<String, String> map);
    /**
     * Looks up by floorId and parses the reply into Cad.
     */
    @POST("phFireAlarm/firegetCadAndEqDetail.action")
    Call<Cad> plainMap(@Query("token") String token, @Query("floorId") String floorId);
    /**
     * All four values are query parameters. A null one, for example cdealIstatus, is omitted from
     * the URL rather than sent empty.
     */
    @GET("phFireAlarm/fireAlarmDetail.action")
    Call<FileDetail> getFileDetail(@Query("token") String token,
                                   @Query("id") String id,
                                   @Query("equipType") String equipType,
                                   @Query("cdealIstatus") String cdealIstatus);

    /**
     * type and equipKind are separate query parameters; either is dropped when null.
     */
    @GET("appPhRepair/listModelsByType.action")
    Call<BaseCallModel<DeviceType>> listModelsByType(@Query("token") String token,
                                                     @Query("type") String type,
                                                     @Query("equipKind") String equipKind);

    /**
     * 提交反馈信息
     */
    @GET("phSys/feedback.action")
    Call<BaseCallModel> keepFeedback(@Query("token") String token, @Query("content") String content);

    /**
     *驳回投诉
     */
    @GET("appPhRepair/rejectComplaint.action")
    Call<BaseCallModel> rejectComplaint(@Query("token") String token,@Query("id") String id,@Query("rejectReason")String rejectReason);

    /**
     *投诉工单
     */
    @GET("appPhRepair/appComplaintOrder.action")
    Call<BaseCallModel> keepComplain(@Query("token") String token,
                                     @Query("appRecord") String deviceFlag,
                                     @Query("id") String id);

    // 服务评价
    @GET("appPhRepair/evaluateRepairOrder.action")
    Call<BaseCallModel> keepJudge(@QueryMap Map<String, String> map);

    /**
     * POST with the filter map in the query string; the reply is a list of UwbListBean items.
     */
    @POST("phUwbEquip/getUwbList.action")
    Call<BaseCallModel<UwbListBean>> getUwbList(@QueryMap Map<String, String> map);

    // 视频自定义选择接口
    @GET("phSmartJudge/VideoTypeList.action")
    Call<BaseCallModel<VideoType>> getVideoTypeList(@Query("token") String token);

    // 视频自定义接口
    @GET("phSmartJudge/phoneVideoList.action")
    Call<BaseCallModel<Video>> getVideoList(@QueryMap Map<String, String> map);

    /**
     * Third method on phDataMaintain/getNetWorkingInfo.action. getNetWorkingInfo sends a map, and
     * getDanData sends the same token and id as this one but parses into UnitBean. This method
     * instead returns the raw body, which the caller must parse and close.
     */
    @GET("phDataMaintain/getNetWorkingInfo.action")
    Call<ResponseBody> unitInfo(@Query("token") String token, @Query("id") String id);

    /**
     * Status values come back as plain strings in BaseCallModel<String>.
     */
    @GET("appPhSearch/faultStatus.action")
    Call<BaseCallModel<String>> getfaultStatus(@QueryMap Map<String, String> map);



    //警情详情实时
    @GET("phFaultInfo/aepRealtimeFaultList.action")
    Call<BaseCallModel<Fault>> appAepFaultList(@QueryMap Map<String, String> map);

    /**
     * Same path, parameters and return type as getBookList, so the two issue identical requests.
     */
    @GET("phDataMaintain/dictList.action")
    Call<BaseCallModel<BookType>> getStatusList(@Query("token") String token, @Query("type") String type);

    /**
     * Seven query parameters, and any null argument is omitted. Passing null for both
     * maxAdressCode and minAdressCode, for example, sends only the other five.
     */
    @POST("phFireFacilitiesSimulation/getPartByAddress.action")
    Call<BaseCallModel<SystemType>> partList(@Query("belongCompany") String belongCompany, @Query("loopCode") String loopCode,
                                             @Query("systemItype") String systemItype, @Query("token") String token,
                                             @Query("mainController") String mainController,
                                             @Query("maxAdressCode") String maxAdressCode,
                                             @Query("minAdressCode") String minAdressCode);

    /**
     * Shares its path with getPartListFire but sends no isFire parameter.
     */
    @POST("phDataMaintain/listPartType.action")
    Call<BaseCallModel<BookType>> getPartList(@Query("token") String token, @Query("systemType") String type);

    /**
     * Retrofit writes the boolean as its string form, so the URL carries isFire=true or
     * isFire=false.
     */
    @POST("phDataMaintain/listPartType.action")
    Call<BaseCallModel<BookType>> getPartListFire(@Query("token") String token, @Query("systemType") String type, @Query("isFire") boolean str);

    /**
     * Token and type go as query parameters, and the reply is parsed into RealTime.
     */
    @GET("phSys/getRealTimeMsg.action")
        Call<RealTime> getRealTimeMsg(@Query("token") String token, @Query("type") String type);

    //获取位置列表
    @POST("phDataMaintain/positionList.action")
    Call<BaseCallModel<MapInfo>> mapInfo(@Query("belongCompany") String belongCompany,
                                         @Query("token") String token);

    /**
     * Equipment query filtered by the caller's map. A null map value throws instead of being
     * dropped.
     */
    @POST("appPhDataMaintain/equipList.action")
    Call<BaseCallModel<DeviceInfo>> deviceQuery(@QueryMap Map<String, String> map);

    //    获取摄像机列表
    @POST("phCamera/getAppCamerasList.action")
    Call<CamerasList> camerasList(@Query("token") String token, @Query("serialNum") String num);

    //获取摄像机厂商列表
    @POST("appPhDataMaintain/listCameraProduction.action")
    Call<ResponseBody> produceList(@Query("token") String token, @Query("belongCompanies") String belongCompanies);

    //    获取设备状态
    @GET("phFireAlarm/getDeviceStatus.action")
    Call<BaseCallModel<StopMessBean>> getDeviceStatus(@QueryMap Map<String, String> map,@Query("pageNo") int pageNo,
                                                      @Query("pageSize") int pageSize);

    }

    /**
     * Builds a new parameter map, interceptor and Retrofit service on every call and stores it in
     * normalService, replacing whatever init or an earlier call put there. A caller that holds on
     * to a returned service keeps the token that was current when it was built.
     */
    public static ConnectService getNormalService() {
        // A fresh map on each call means the interceptor of a previously returned service keeps
        // its own map with the old token.
        Map<String, String> params = new HashMap<>();
        // Same constant pair that init puts in its map, so both build paths send the same source
        // value.
        params.put("source", "mobile");
        // Reads the static token. If setSingleToken has not run, the value is null, and HashMap
        // stores that null as is.
        params.put("singleToken", getSingleToken());
        // only parameter names are logged, never token values
        Log.d("登录参数", params.keySet().toString());
        // The interceptor receives the map when it is created. What it does with the entries is
        // defined in RequestInterceptor.
        RequestInterceptor headerInterceptor = new RequestInterceptor(params);
        // Takes the context from the static Constants.mCurrentContext rather than from a caller,
        // unlike init. The assignment and the return happen in one expression.
        return normalService = getRetrofit("https://api.service.example/api/", Constants.mCurrentContext, headerInterceptor).create(ConnectService.class);
    }

    /**
     * Written by init only while it is null, and by getNormalService unconditionally on every
     * call.
     */
    private static ConnectService normalService;

    /**
     * str is the token placed in the interceptor map. A service is built only while normalService
     * is null, so init(ctx, "A") followed by init(ctx, "B") leaves the service carrying "A";
     * getNormalService is the path that replaces it.
     */
    public static void init(Context context, String str) {

        if (normalService == null) {
            Map<String, String> params = new HashMap<>();
            params.put("source", "mobile");
            // Uses the argument, not singleToken, so this path neither needs setSingleToken first
            // nor updates it.
            params.put("singleToken", str);
            RequestInterceptor headerInterceptor = new RequestInterceptor(params);

            // The context comes from the argument here, whereas getNormalService reads
            // Constants.mCurrentContext.
            normalService = getRetrofit("https://api.service.example/api/", context, headerInterceptor).create(ConnectService.class);
        }

    }

    /**
     * Returns null until beforeInit has run, and calling a method on that null throws
     * NullPointerException.
     */
    public static ConnectServices getBeforService() {
        return beforeService;
    }

    /**
     * Builds the pre-session client once through the two-argument getRetrofit, so no
     * RequestInterceptor and no source or singleToken map are attached. Later calls do nothing
     * while beforeService is set.
     */
    public static void beforeInit(Context context) {
        if (beforeService == null) {
            // String.valueOf on a Class prints Class.toString, that is, the word interface
            // followed by the binary name ending in HttpUtil$ConnectServices.
            Log.e("hkjhjkujjh", String.valueOf(ConnectServices.class));
            beforeService = getRetrofit("https://api.service.example/api/", context).create(ConnectServices.class);
        }
    }
}
