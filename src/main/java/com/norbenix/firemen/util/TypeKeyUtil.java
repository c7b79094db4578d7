/*
 * Holds the caption and key tables behind the app's detail screens, and picks the right table for
 * a given type code. The caption arrays are filled with localized text from string resources
 * through the application context, once, when the class initialises. Most caption arrays have a
 * key array of the same length, so labels[i] names the value stored under keys[i]. For device
 * records, getLabel and getKeys choose the paired tables from a type string. For maintenance
 * orders, getWeiLabel chooses the captions and setMainList appends the matching values from an
 * OrderDetail.InfoInfo in the same order.
 */
package com.norbenix.firemen.util;

import android.content.Context;

import com.norbenix.firemen.MyApplication;
import com.norbenix.firemen.R;
import com.norbenix.firemen.module.OrderDetail;
import com.norbenix.firemen.module.SystemType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every field and method is static and no instance state is declared. The static initialiser runs
 * the getString lookups below in declaration order, so the class must not be loaded before
 * MyApplication.getContext() can return a usable context. If that call yields null, the first
 * getString throws and the class fails to load with ExceptionInInitializerError.
 */
public class TypeKeyUtil {

    /**
     * Read once at class load and reused by every getString call in this class. It must stay above
     * the first caption array: Java rejects a static initialiser that reads a later field by its
     * simple name as an illegal forward reference.
     */
    private static final Context context = MyApplication.getContext();
    /**
     * Device-record captions, index-aligned with deviceKeys; both have 17 entries. Index 3 pairs
     * transfer_id_c with "deviceCode" and index 4 pairs host_address_c with "mainControlle".
     * Adding, removing or reordering an entry here needs the same change in deviceKeys, or every
     * later caption sits over the wrong value.
     */
    public static String[] deviceLabels = {context.getString(R.string.belong_company_c), context.getString(R.string.device_type_c),
            context.getString(R.string.device_num_c), context.getString(R.string.transfer_id_c),
            context.getString(R.string.host_address_c), context.getString(R.string.slave_address_c),
            context.getString(R.string.loop_number_c), context.getString(R.string.address_number_c),
            context.getString(R.string.channel_num_c), context.getString(R.string.location_area_c),
            context.getString(R.string.is_important_position_c), context.getString(R.string.state_c),
            context.getString(R.string.leader_name_c), context.getString(R.string.phone_c),
            context.getString(R.string.serial_number_c), context.getString(R.string.position_c),
            context.getString(R.string.id_card_c)};
    /**
     * Field names paired by position with deviceLabels. Unlike the captions these are literal
     * strings, not resource lookups, so they stay the same in every language. Index 1 "itype"
     * pairs with device_type_c and index 2 "model" with device_num_c.
     */
    public static String[] deviceKeys = {"companyName", "itype", "model", "deviceCode", "mainControlle", "viceController", "loopCode",
            "addreeCode", "passNum", "districtCode", "isMain", "inspectStatus", "leaderName", "tel", "userCode", "duties", "idCard"};
    /**
     * Twelve contract captions, from maintenance unit name through contract end date. No key array
     * for them is declared in this class, so a value list shown beside them has to follow this
     * exact order.
     */
    public static String[] mContractLabels = {context.getString(R.string.maintenance_unit_name_c), context.getString(R.string.project_construction_unit_c),
            context.getString(R.string.project_construction_address_c), context.getString(R.string.project_construction_leader_c),
            context.getString(R.string.project_construction_tel_c), context.getString(R.string.belong_company_name_c), context.getString(R.string.belong_company_address_c),
            context.getString(R.string.belong_company_leader_c), context.getString(R.string.belong_company_leader_tel_c), context.getString(R.string.contract_status_c),
            context.getString(R.string.contract_start_date_c), context.getString(R.string.contract_end_date_c)};
    /**
     * Captions for a part-level trouble record: 17 entries aligned with mTroublePartKeys. Compared
     * with mTroubleDetailLabels, it carries transfer name, system model and machine number where
     * that table has host address, slave address and equipment content.
     */
    public static String[] mTroublePartLabels = {context.getString(R.string.belong_company_c), context.getString(R.string.transfer_id_c), context.getString(R.string.transfer_name_c),
            context.getString(R.string.system_name_c), context.getString(R.string.system_model_c), context.getString(R.string.part_type_c),
            context.getString(R.string.part_num_c), context.getString(R.string.part_state_c),
            context.getString(R.string.machine_number_c), context.getString(R.string.loop_number_c), context.getString(R.string.address_number_c),
            context.getString(R.string.channel_number_c), context.getString(R.string.location_area_c), context.getString(R.string.trouble_report_time_c),
            context.getString(R.string.trouble_receive_time_c), context.getString(R.string.deal_situation_c), context.getString(R.string.trouble_desc_c)};
    /**
     * Keys for mTroublePartLabels, in the same length and order. Index 8 pairs machine_number_c
     * with "mainController", and index 11 pairs channel_number_c with "passNo"; the device tables
     * use "passNum" for their channel caption.
     */
    public static String[] mTroublePartKeys = {"belongCompany", "deviceCode", "deviceAlias", "systemType", "systemModel", "itype",
            "model", "partsIstatus", "mainController", "loopCode", "addreeCode", "passNo", "districtCode", "reportTime", "receiveTime",
            "dealIstatus", "content"};
    /**
     * Captions for a detailed trouble record: 17 entries aligned with mTroubleDetailKeys. The
     * system name here pairs with "systemTypeVal", while mTroublePartKeys uses "systemType" for
     * the same caption, so the two key arrays cannot stand in for each other.
     */
    public static String[] mTroubleDetailLabels = {context.getString(R.string.belong_company_c), context.getString(R.string.transfer_id_c), context.getString(R.string.system_name_c),
            context.getString(R.string.part_type_c), context.getString(R.string.part_num_c), context.getString(R.string.part_state_c),
            context.getString(R.string.host_address_c), context.getString(R.string.slave_address_c), context.getString(R.string.loop_number_c),
            context.getString(R.string.address_number_c), context.getString(R.string.channel_number_c), context.getString(R.string.location_area_c),
            context.getString(R.string.trouble_report_time_c), context.getString(R.string.trouble_receive_time_c), context.getString(R.string.deal_situation_c),
            context.getString(R.string.trouble_desc_c), context.getString(R.string.equip_content_c)};
    /**
     * Keys for mTroubleDetailLabels. The last two entries, "content" and "equipContent", sit under
     * the trouble description and equipment content captions, so the two text rows come from
     * separate keys.
     */
    public static String[] mTroubleDetailKeys = {"belongCompany", "deviceCode", "systemTypeVal", "itype", "model",
            "partsIstatus", "mainController", "viceController", "loopCode", "addreeCode", "passNo", "districtCode",
            "reportTime", "receiveTime", "dealIstatus", "content", "equipContent"};
    /**
     * Captions for a trouble record that carries an analog reading: 20 entries aligned with
     * mTroublemonilKeys. It follows the part layout but inserts the simulated value and its upper
     * and lower limits between channel number and location area.
     */
    public static String[] mTroublemonilLabels = {context.getString(R.string.belong_company_c), context.getString(R.string.transfer_id_c), context.getString(R.string.system_name_c),
            context.getString(R.string.system_model_c), context.getString(R.string.part_type_c), context.getString(R.string.part_num_c),
            context.getString(R.string.part_state_c), context.getString(R.string.machine_number_c), context.getString(R.string.loop_number_c),
            context.getString(R.string.address_number_c), context.getString(R.string.channel_number_c), context.getString(R.string.simulate_value_c),
            context.getString(R.string.upper_limit_c), context.getString(R.string.lower_limit_c), context.getString(R.string.location_area_c),
            context.getString(R.string.trouble_report_time_c), context.getString(R.string.trouble_receive_time_c), context.getString(R.string.deal_situation_c),
            context.getString(R.string.trouble_desc_c), context.getString(R.string.equip_content_c)};
    /**
     * Keys for mTroublemonilLabels. Index 11 "analogquantityhL" pairs with simulate_value_c, 12
     * "upLimit" with upper_limit_c and 13 "lowLimit" with lower_limit_c. Adding another reading
     * row means inserting into both arrays at the same index.
     */
    public static String[] mTroublemonilKeys = {"belongCompany", "deviceCode", "systemTypeVal", "systemModel", "itype",
            "model", "partsIstatus", "mainController", "loopCode", "addreeCode", "passNo", "analogquantityhL", "upLimit",
            "lowLimit", "districtCode", "reportTime", "receiveTime", "dealIstatus", "content", "equipContent"};
    /**
     * Captions for a video-device trouble record: ten entries aligned with mVideoKeys. The first
     * six (company, part state, handling, report time, receive time, location) are the same
     * opening as mFirePassageLabels and mLinkageEquipmentLabels. Their key arrays share that
     * six-key prefix as well.
     */
    public static String[] mVideoLabels = {context.getString(R.string.belong_company_c), context.getString(R.string.part_state_c),
            context.getString(R.string.deal_situation_c), context.getString(R.string.trouble_report_time_c),
            context.getString(R.string.trouble_receive_time_c), context.getString(R.string.location_area_c),
            context.getString(R.string.device_parameters_c), context.getString(R.string.camera_name_c),
            context.getString(R.string.camera_model_c), context.getString(R.string.serial_num_c)};
    /**
     * Keys for mVideoLabels. device_parameters_c at index 6 pairs with "ip", followed by the
     * camera name, model and serial number keys.
     */
    public static String[] mVideoKeys = {"belongCompany", "partsIstatus", "dealIstatus", "reportTime",
            "receiveTime", "districtCode", "ip", "cameraName", "cameraModel", "serialNum"};
    /**
     * Captions for a fire-passage trouble record: nine entries aligned with mFirePassageKeys, with
     * passage name and passage code after the shared six-row prefix.
     */
    public static String[] mFirePassageLabels = {context.getString(R.string.belong_company_c), context.getString(R.string.part_state_c),
            context.getString(R.string.deal_situation_c), context.getString(R.string.trouble_report_time_c),
            context.getString(R.string.trouble_receive_time_c), context.getString(R.string.location_area_c),
            context.getString(R.string.pass_name_c), context.getString(R.string.pass_code_c), context.getString(R.string.equipment_description_c)};
    /**
     * Keys for mFirePassageLabels. The last entry, "equipContent", supplies the equipment
     * description caption.
     */
    public static String[] mFirePassageKeys = {"belongCompany", "partsIstatus", "dealIstatus", "reportTime",
            "receiveTime", "districtCode", "passName", "passCode", "equipContent"};
    /**
     * Captions for a linkage-equipment trouble record: twelve entries aligned with
     * mLinkageEquipmentKeys, with host, loop and address rows before the equipment name and model.
     */
    public static String[] mLinkageEquipmentLabels = {context.getString(R.string.belong_company_c), context.getString(R.string.part_state_c),
            context.getString(R.string.deal_situation_c), context.getString(R.string.trouble_report_time_c),
            context.getString(R.string.trouble_receive_time_c), context.getString(R.string.location_area_c),
            context.getString(R.string.host_number_c), context.getString(R.string.component_loop_c),
            context.getString(R.string.component_address_c), context.getString(R.string.linkage_equipment_name_c),
            context.getString(R.string.linkage_equipment_model_c), context.getString(R.string.equipment_description_c)};
    /**
     * Keys for mLinkageEquipmentLabels. Host number, component loop and component address read
     * "mainController", "loopCode" and "addreeCode". The linkage equipment name and model read
     * "itype" and "model".
     */
    public static String[] mLinkageEquipmentKeys = {"belongCompany", "partsIstatus", "dealIstatus", "reportTime",
            "receiveTime", "districtCode", "mainController", "loopCode", "addreeCode", "itype", "model", "equipContent"};
    /**
     * Captions for a lamp trouble record: 16 entries aligned with mLampKeys. mPowerBoxLabels is
     * this list without the loop number and address number rows; otherwise the two tables run in
     * parallel.
     */
    public static String[] mLampLabels = {context.getString(R.string.belong_company_c), context.getString(R.string.transfer_id_c),
            context.getString(R.string.system_name_c), context.getString(R.string.part_type_c), context.getString(R.string.device_num_c),
            context.getString(R.string.device_status_c), context.getString(R.string.host_address_c), context.getString(R.string.power_supply_num_c),
            context.getString(R.string.loop_number_c), context.getString(R.string.address_number_c), context.getString(R.string.location_area_c),
            context.getString(R.string.trouble_report_time_c), context.getString(R.string.trouble_receive_time_c),
            context.getString(R.string.deal_situation_c), context.getString(R.string.trouble_desc_c), context.getString(R.string.equip_content_c)};
    /**
     * Keys for mLampLabels. device_status_c pairs with "partsIstatus" and power_supply_num_c with
     * "powerBoxCode".
     */
    public static String[] mLampKeys = {"belongCompany", "deviceCode", "systemTypeVal", "itype", "model",
            "partsIstatus", "mainController", "powerBoxCode", "loopCode", "addreeCode", "districtCode",
            "reportTime", "receiveTime", "dealIstatus", "content", "equipContent"};
    /**
     * Captions for a power-box trouble record: 14 entries aligned with mPowerBoxKeys.
     */
    public static String[] mPowerBoxLabels = {context.getString(R.string.belong_company_c), context.getString(R.string.transfer_id_c),
            context.getString(R.string.system_name_c), context.getString(R.string.part_type_c), context.getString(R.string.device_num_c),
            context.getString(R.string.device_status_c), context.getString(R.string.host_address_c), context.getString(R.string.power_supply_num_c),
            context.getString(R.string.location_area_c), context.getString(R.string.trouble_report_time_c),
            context.getString(R.string.trouble_receive_time_c), context.getString(R.string.deal_situation_c),
            context.getString(R.string.trouble_desc_c), context.getString(R.string.equip_content_c)};
    /**
     * Keys for mPowerBoxLabels. They equal mLampKeys with "loopCode" and "addreeCode" removed,
     * mirroring how the two caption arrays differ.
     */
    public static String[] mPowerBoxKeys = {"belongCompany", "deviceCode", "systemTypeVal", "itype", "model",
            "partsIstatus", "mainController", "powerBoxCode", "districtCode", "reportTime", "receiveTime",
            "dealIstatus", "content", "equipContent"};
    /**
     * Captions for a network-device trouble record: twelve entries aligned with mTroubleNetKeys.
     * Unlike the part tables it has no part state, loop or address rows.
     */
    public static String[] mTroubleNetLabels = {context.getString(R.string.belong_company_c), context.getString(R.string.transfer_id_c),
            context.getString(R.string.transfer_name_c), context.getString(R.string.device_makers_c),
            context.getString(R.string.transfer_type_c), context.getString(R.string.transfer_model_c),
            context.getString(R.string.trouble_report_time_c), context.getString(R.string.trouble_receive_time_c),
            context.getString(R.string.location_area_c), context.getString(R.string.deal_situation_c),
            context.getString(R.string.trouble_desc_c), context.getString(R.string.equip_content_c)};
    /**
     * Keys for mTroubleNetLabels. device_makers_c pairs with "productionCompany", transfer_type_c
     * with "itype" and transfer_model_c with "model".
     */
    public static String[] mTroubleNetKeys = {"belongCompany", "deviceCode", "deviceAlias", "productionCompany", "itype",
            "model", "reportTime", "receiveTime", "districtCode", "dealIstatus", "content", "equipContent"};
    /**
     * Captions for a device-level trouble record: twelve entries aligned with mTroubleDeviceKeys.
     * Unlike the other trouble tables it has no deal_situation_c row.
     */
    public static String[] mTroubleDeviceLabels = {context.getString(R.string.belong_company_c), context.getString(R.string.transfer_id_c),
            context.getString(R.string.transfer_name_c), context.getString(R.string.host_address_c), context.getString(R.string.local_address_c),
            context.getString(R.string.device_num_c), context.getString(R.string.part_state_c), context.getString(R.string.location_area_c),
            context.getString(R.string.trouble_report_time_c), context.getString(R.string.trouble_receive_time_c), context.getString(R.string.trouble_desc_c),
            context.getString(R.string.equip_content_c)};
    /**
     * Keys for mTroubleDeviceLabels. local_address_c pairs with "addreeCode", device_num_c with
     * "model" and part_state_c with "partsIstatus".
     */
    public static String[] mTroubleDeviceKeys = {"belongCompany", "deviceCode", "deviceAlias", "mainController", "addreeCode",
            "model", "partsIstatus", "districtCode", "reportTime", "receiveTime", "content", "equipContent"};
    /**
     * Fifteen maintenance captions, held as a List rather than an array. Arrays.asList returns a
     * fixed-size view, so set works but add or remove throws UnsupportedOperationException. Code
     * that needs to grow it must copy it into a new list first.
     */
    public static List<String> mMaintainLabelList = Arrays.asList(context.getString(R.string.order_number_c), context.getString(R.string.transfer_id_c), context.getString(R.string.system_type_c),
            context.getString(R.string.system_model_c), context.getString(R.string.part_type_c), context.getString(R.string.part_num_c),
            context.getString(R.string.machine_number_c), context.getString(R.string.loop_number_c), context.getString(R.string.address_number_c),
            context.getString(R.string.location_area_c), context.getString(R.string.trouble_m_c), context.getString(R.string.repair_man_c),
            context.getString(R.string.repair_man_tel_c), context.getString(R.string.repair_time_c), context.getString(R.string.repair_personnel_c));
    /**
     * Seventeen device-detail captions with no key array in this class. Values shown beside them
     * must follow this order, from the productionCompany resource through the lydiz resource.
     */
    public static String[] mAepBleDetails = {context.getString(R.string.productionCompany), context.getString(R.string.equip_code),
            context.getString(R.string.device_name), context.getString(R.string.imei), context.getString(R.string.company_model),
            context.getString(R.string.districtCode), context.getString(R.string.installPosition),
            context.getString(R.string.isMain), context.getString(R.string.pushSwitch),
            context.getString(R.string.deviceType), context.getString(R.string.belongCompany),
            context.getString(R.string.belongFloor), context.getString(R.string.aepProductName),
            context.getString(R.string.leaderName), context.getString(R.string.statusStr),
            context.getString(R.string.onlineStr), context.getString(R.string.lydiz)};
    /**
     * Thirteen captions for an alarm detail. They share the equipment code, device name, imei,
     * district code, device type, company, floor, leader and online rows with mAepBleDetails, and
     * add the alarm type, report time, battery level and alarm data rows.
     */
    public static String[] mAepBleFireDetails = {context.getString(R.string.alarmTypeStr), context.getString(R.string.equip_code),
            context.getString(R.string.device_name), context.getString(R.string.imei),
            context.getString(R.string.reportTime), context.getString(R.string.districtCode),
            context.getString(R.string.batLevel), context.getString(R.string.deviceType),
            context.getString(R.string.belongCompany), context.getString(R.string.belongFloor),
            context.getString(R.string.alarmData), context.getString(R.string.leaderName),
            context.getString(R.string.onlineStr)};
    /**
     * Ten captions: mAepBleFireDetails with the battery level, device type and alarm data entries
     * removed, the rest kept in the same order.
     */
    public static String[] mAepBleOnlineDetails = {context.getString(R.string.alarmTypeStr), context.getString(R.string.equip_code),
            context.getString(R.string.device_name), context.getString(R.string.imei), context.getString(R.string.reportTime),
            context.getString(R.string.districtCode), context.getString(R.string.belongCompany), context.getString(R.string.belongFloor),
            context.getString(R.string.leaderName), context.getString(R.string.onlineStr)};
    /**
     * Seven captions for a unit record, aligned by index with mUnitXiaoKeys.
     */
    public static String[] mUnitXiaoLabels = {context.getString(R.string.fire_name), context.getString(R.string.fire_address),
            context.getString(R.string.fire_tel), context.getString(R.string.fire_leader_name), context.getString(R.string.fire_leader_tel),
            context.getString(R.string.fire_level), context.getString(R.string.fire_up_company_name)};
    /**
     * Keys for mUnitXiaoLabels. fire_name pairs with "name", fire_level with "level" and
     * fire_up_company_name with "upCompany".
     */
    public static String[] mUnitXiaoKeys = {"name", "fireAddress", "comTel", "leaderName", "leaderTel", "level",
            "upCompany"};
    /**
     * Thirty company captions in the same order as the first 30 entries of mUnitLianLabels and
     * title, so mUnitLianKeys[0] to [29] line up with them. The supervision level and centre name
     * rows are not included.
     */
    public static String[] mKeHuLabels = {context.getString(R.string.company_name), context.getString(R.string.organization_code),
            context.getString(R.string.company_type), context.getString(R.string.belong_district),
            context.getString(R.string.company_address), context.getString(R.string.tel),
            context.getString(R.string.networking_status), context.getString(R.string.post_code),
            context.getString(R.string.control_tel), context.getString(R.string.fire_safety_leader_name),
            context.getString(R.string.fire_safety_leader_id_card), context.getString(R.string.fire_safety_leader_tel),
            context.getString(R.string.fire_safety_admin_name), context.getString(R.string.fire_safety_admin_id_card),
            context.getString(R.string.fire_safety_admin_tel), context.getString(R.string.pt_admin_name),
            context.getString(R.string.pt_admin_id_card), context.getString(R.string.pt_admin_tel),
            context.getString(R.string.legal_representative_name), context.getString(R.string.legal_representative_id_card),
            context.getString(R.string.legal_representative_tel), context.getString(R.string.workers_count),
            context.getString(R.string.founding_time), context.getString(R.string.up_company_name),
            context.getString(R.string.rule_company_name), context.getString(R.string.economic_ownership),
            context.getString(R.string.fixed_assets), context.getString(R.string.area_covered),
            context.getString(R.string.built_up_area), context.getString(R.string.net_time)};
    /**
     * Thirty-two company captions aligned by index with mUnitLianKeys. They match mKeHuLabels plus
     * two trailing rows, supervision_level and belong_center_name.
     */
    public static String[] mUnitLianLabels = {context.getString(R.string.company_name), context.getString(R.string.organization_code),
            context.getString(R.string.company_type), context.getString(R.string.belong_district),context.getString(R.string.company_address),context.getString(R.string.tel), context.getString(R.string.networking_status),
            context.getString(R.string.post_code), context.getString(R.string.control_tel), context.getString(R.string.fire_safety_leader_name), context.getString(R.string.fire_safety_leader_id_card),
            context.getString(R.string.fire_safety_leader_tel),context.getString(R.string.fire_safety_admin_name),context.getString(R.string.fire_safety_admin_id_card),context.getString(R.string.fire_safety_admin_tel),
            context.getString(R.string.pt_admin_name),context.getString(R.string.pt_admin_id_card),context.getString(R.string.pt_admin_tel),
            context.getString(R.string.legal_representative_name),context.getString(R.string.legal_representative_id_card), context.getString(R.string.legal_representative_tel),
            context.getString(R.string.workers_count),context.getString(R.string.founding_time),context.getString(R.string.up_company_name),
            context.getString(R.string.rule_company_name),context.getString(R.string.economic_ownership),context.getString(R.string.fixed_assets),
            context.getString(R.string.area_covered),context.getString(R.string.built_up_area), context.getString(R.string.net_time),
            context.getString(R.string.supervision_level), context.getString(R.string.belong_center_name)};
    /**
     * Keys for mUnitLianLabels, and by position for title, which holds the same 32 captions. Index
     * 3 pairs belong_district with "belongDistrictStr", and index 8 pairs control_tel with
     * "control_tel", the only key here written with an underscore.
     */
    public static String[] mUnitLianKeys = {"companyName", "organizationCode",  "itype", "belongDistrictStr",  "companyAddress",
            "tel", "netIstatus", "postCode", "control_tel", "firesafetyLeaderName", "firesafetyLeaderIdcard",
            "firesafetyLeaderTel", "firesafetyAdminName", "firesafetyAdminIdcard", "firesafetyAdminTel",
            "ptAdminName","ptAdminIdcard","ptAdminTel","corporatePresenName","corporatePresenIdcard",
            "corporatePresenTel","workersCount","foundingTime","upCompanyName","ruleCompanyName",
            "economicOwnership","fixedAssets","areaCovered","builtUpArea","netTime",
            "superviseLevel","centerName"};
    /**
     * Nine captions for a monitoring-centre record, aligned with mUnitJianKeys.
     */
    public static String[] mUnitJianLabels = {context.getString(R.string.center_name), context.getString(R.string.belong_district),
            context.getString(R.string.center_address), context.getString(R.string.tel), context.getString(R.string.center_leader_name),
            context.getString(R.string.center_leader_tel), context.getString(R.string.center_level), context.getString(R.string.up_center_name),
            context.getString(R.string.backups_center_name)};
    /**
     * Keys for mUnitJianLabels. center_leader_name pairs with "centerLeader", up_center_name with
     * "parentName" and backups_center_name with "backupsName".
     */
    public static String[] mUnitJianKeys = {"name", "belongDistrict", "centerAddress", "tel", "centerLeader",
            "leaderTel", "centerLevel", "parentName", "backupsName"};
    /**
     * Twenty-two captions for a maintenance-company record, aligned with mUnitWeiKeys. Compared
     * with mUnitLianLabels, the three safety-officer groups are replaced by one maintenance-leader
     * group of name, ID card and phone. The control phone, upper company, supervision level and
     * centre name rows are dropped.
     */
    public static String[] mUnitWeiLabels = {context.getString(R.string.company_name), context.getString(R.string.organization_code),
            context.getString(R.string.company_type), context.getString(R.string.belong_district), context.getString(R.string.company_address),
            context.getString(R.string.tel), context.getString(R.string.networking_status), context.getString(R.string.post_code),
            context.getString(R.string.maintenance_leader_name), context.getString(R.string.maintenance_leader_id_card), context.getString(R.string.maintenance_leader_tel),
            context.getString(R.string.legal_representative_name), context.getString(R.string.legal_representative_id_card), context.getString(R.string.legal_representative_tel),
            context.getString(R.string.workers_count), context.getString(R.string.founding_time), context.getString(R.string.rule_company_name),
            context.getString(R.string.economic_ownership), context.getString(R.string.fixed_assets), context.getString(R.string.area_covered),
            context.getString(R.string.built_up_area), context.getString(R.string.net_time)};
    /**
     * Keys for mUnitWeiLabels. Company name reads "repairName", company type "companyStr" and
     * belong district "belongDistrictName", unlike the keys mUnitLianKeys uses for the same
     * captions.
     */
    public static String[] mUnitWeiKeys = {"repairName", "organizationCode", "companyStr", "belongDistrictName", "companyAddress",
            "tel", "netIstatus", "postCode", "leaderName", "leaderIdcard", "leaderTel",
            "corporatePresenName", "corporatePresenIdcard", "corporatePresenTel", "workersCount", "foundingTime", "ruleCompanyName",
            "economicOwnership", "fixedAssets", "areaCovered", "builtUpArea", "netTime"};
    /**
     * The same 32 captions, in the same order, as mUnitLianLabels, so mUnitLianKeys pairs with it
     * too. It is a separate array object, so writing an element of one does not change the other.
     */
    public static String[] title = {context.getString(R.string.company_name), context.getString(R.string.organization_code),
            context.getString(R.string.company_type), context.getString(R.string.belong_district),
            context.getString(R.string.company_address), context.getString(R.string.tel),
            context.getString(R.string.networking_status), context.getString(R.string.post_code),
            context.getString(R.string.control_tel), context.getString(R.string.fire_safety_leader_name),
            context.getString(R.string.fire_safety_leader_id_card), context.getString(R.string.fire_safety_leader_tel),
            context.getString(R.string.fire_safety_admin_name), context.getString(R.string.fire_safety_admin_id_card),
            context.getString(R.string.fire_safety_admin_tel), context.getString(R.string.pt_admin_name),
            context.getString(R.string.pt_admin_id_card), context.getString(R.string.pt_admin_tel),
            context.getString(R.string.legal_representative_name), context.getString(R.string.legal_representative_id_card),
            context.getString(R.string.legal_representative_tel), context.getString(R.string.workers_count),
            context.getString(R.string.founding_time), context.getString(R.string.up_company_name),
            context.getString(R.string.rule_company_name), context.getString(R.string.economic_ownership),
            context.getString(R.string.fixed_assets), context.getString(R.string.area_covered),
            context.getString(R.string.built_up_area), context.getString(R.string.net_time),
            context.getString(R.string.supervision_level), context.getString(R.string.belong_center_name)};
    /**
     * Shared mutable list, created empty; nothing in this class adds to it. ArrayList is not
     * synchronised, so code that writes from more than one thread needs its own locking.
     */
    public static List<SystemType> mSystemList = new ArrayList<>();
    /**
     * Shared HashMap from a String key to a list of SystemType, created empty and not filled by
     * this class. HashMap accepts a null key and is not synchronised, so concurrent writers need
     * outside locking.
     */
    public static Map<String, List<SystemType>> mPartList = new HashMap<>();

    /**
     * Thirty-six building-information captions with no key array in this class. Values shown
     * beside them must follow this order, from building name through building unit.
     */
    public static String[] mTitle = {context.getString(R.string.b_s_name), context.getString(R.string.b_s_type),
            context.getString(R.string.build_date), context.getString(R.string.use_type),
            context.getString(R.string.fire_dangerous), context.getString(R.string.fire_proof),
            context.getString(R.string.structure_type), context.getString(R.string.build_height),
            context.getString(R.string.build_area), context.getString(R.string.place_area),
            context.getString(R.string.standard_area), context.getString(R.string.ground_floor_area),
            context.getString(R.string.underground_floor), context.getString(R.string.underground_floor_area),
            context.getString(R.string.tunnel_height), context.getString(R.string.tunnel_length),
            context.getString(R.string.control_location), context.getString(R.string.refuge_floor),
            context.getString(R.string.refuge_floor_area), context.getString(R.string.refuge_floor_location),
            context.getString(R.string.exit_num), context.getString(R.string.exit_form),
            context.getString(R.string.exit_location), context.getString(R.string.fire_elevator_num),
            context.getString(R.string.fire_elevator_total_weight), context.getString(R.string.routine_people_num),
            context.getString(R.string.maximum_capacity), context.getString(R.string.storage_name),
            context.getString(R.string.storage_quantity), context.getString(R.string.nature_of_storage),
            context.getString(R.string.storage_form), context.getString(R.string.storage_volume),
            context.getString(R.string.main_raw_materials), context.getString(R.string.main_products),
            context.getString(R.string.adjacent_buildings), context.getString(R.string.building_unit)};
    /**
     * Twelve literal identifiers rather than resource lookups, so they do not change with the
     * device language. The array fixes their order for any code that iterates it.
     */
    public static String[] mLunXunLabel = {"alarm1", "alarm26", "alarm27", "alarm29",
            "fault1", "fault19", "fault2", "fault26", "fault27", "fault28", "fault29", "fault30"};
    /**
     * Returns the maintenance-order caption table for a type code. Its length and order match what
     * setMainList appends for the same code. Codes "1" and "7" share one table, as do "5" and "8".
     * For example, "7" returns mMainPartLabels, whose 24 captions line up with the 24 values
     * setPartList adds. Switching on a null String throws NullPointerException.
     */
    public static String[] getWeiLabel(String type) {
        switch (type) {
            case "1":
            case "7":
                // Returning private arrays declared further down works because this method can
                // only run after the whole static initialiser has finished. The caller gets the
                // shared array itself, so writing into it changes the captions for every later
                // call.
                return mMainPartLabels;
            case "2":
                return mMainSystemLabels;
            case "3":
                return mMainNetLabels;
            case "4":
                return mMainCameraLabels;
            case "5":
            case "8":
                return fieLabel;
            case "6":
                return lianLabel;
            // Any other code, "8.1" included, falls back to the 17 device-part captions.
            // setMainList has no branch for such codes and appends nothing, so these captions come
            // with no values.
            default:
                return mDevicePartLabels;
        }
    }

    /**
     * Twenty-four captions for a part maintenance order, used for codes "1" and "7". Index i names
     * the value setPartList adds at position i. For example, index 2 system_type_c goes with
     * getSystemItype() and index 6 slave_address_c with getViceController().
     */
    private static String[] mMainPartLabels = {context.getString(R.string.order_number_c), context.getString(R.string.transfer_id_c),
            context.getString(R.string.system_type_c), context.getString(R.string.part_type_c),
            context.getString(R.string.part_num_c), context.getString(R.string.host_address_c),
            context.getString(R.string.slave_address_c), context.getString(R.string.loop_number_c),
            context.getString(R.string.address_number_c), context.getString(R.string.location_area_c),
            context.getString(R.string.trouble_m_c), context.getString(R.string.repair_man_c), context.getString(R.string.repair_man_tel_c),
            context.getString(R.string.repair_time_c), context.getString(R.string.dispatch_time_c), context.getString(R.string.fault_handling_time_c),
            context.getString(R.string.maintenance_completed_time_c), context.getString(R.string.complainant_name_c),
            context.getString(R.string.complainant_tel_c), context.getString(R.string.complaint_time_c),
            context.getString(R.string.repair_personnel_c), context.getString(R.string.rejected_person_c),
            context.getString(R.string.rejection_time_c), context.getString(R.string.rejection_reason_c)
    };

    /**
     * Thirty-one captions for a system-device maintenance order (code "2"), one for each value
     * setSystemDevice adds. Index 2 belong_company_c lines up with getNetWorkingCompany(), and
     * index 27 maintain_people_c with getToRepairUser().
     */
    private static String[] mMainSystemLabels = {context.getString(R.string.order_number_c), context.getString(R.string.transfer_id_c),
            context.getString(R.string.belong_company_c), context.getString(R.string.system_type_c),
            context.getString(R.string.device_num_c), context.getString(R.string.device_type_c),
            context.getString(R.string.host_address_c), context.getString(R.string.slave_address_c),
            context.getString(R.string.system_capacity_c), context.getString(R.string.loop_total_c),
            context.getString(R.string.bus_disks_c), context.getString(R.string.special_line_c),
            context.getString(R.string.source_c), context.getString(R.string.radio_c),
            context.getString(R.string.power_amplifier_c), context.getString(R.string.location_area_c),
            context.getString(R.string.is_important_position_c), context.getString(R.string.trouble_m_c),
            context.getString(R.string.repair_man_c), context.getString(R.string.repair_man_tel_c),
            context.getString(R.string.repair_time_c), context.getString(R.string.dispatch_time_c),
            context.getString(R.string.fault_handling_time_c), context.getString(R.string.maintenance_completed_time_c),
            context.getString(R.string.complainant_name_c), context.getString(R.string.complainant_tel_c),
            context.getString(R.string.complaint_time_c), context.getString(R.string.maintain_people_c),
            context.getString(R.string.rejected_person_c), context.getString(R.string.rejection_time_c),
            context.getString(R.string.rejection_reason_c)
    };

    /**
     * Appends one maintenance order's values to list in the caption order of getWeiLabel(type), so
     * element i of the appended block belongs under caption i. The list must accept add, for
     * example an ArrayList; a list from Arrays.asList throws UnsupportedOperationException. Values
     * go after anything the list already holds, so a non-empty list shifts every value away from
     * its caption. A null type throws at the switch, and a null info throws once a branch calls
     * its first getter.
     */
    public static void setMainList(List<String> list, String type, OrderDetail.InfoInfo info) {
        switch (type) {
            // Codes "1" and "7" fill the same 24-value part layout, matching mMainPartLabels.
            case "1":
            case "7":
                setPartList(list, info);
                break;
            case "2":
                setSystemDevice(list, info);
                break;
            case "3":
                setNetList(list, info);
                break;
            case "4":
                setCameraList(list, info);
                break;
            // Codes "5" and "8" share the 20-value layout of fieLabel, which starts with the
            // company rather than an order number.
            case "5":
            case "8":
                setNoSysList(list, info);
                break;
            // Code "6" uses the 22-value linkage layout. There is no default branch, so any
            // unlisted code adds nothing, while getWeiLabel still returns 17 default captions for
            // it.
            case "6":
                setLianList(list, info);
                break;
        }
    }

    /**
     * Builds the 20 values for codes "5" and "8", aligned with fieLabel. Every getter result in
     * the six fill methods is passed through Constants.orNone before being added, so the list
     * holds whatever that helper returns for each raw value.
     */
    private static void setNoSysList(List<String> list, OrderDetail.InfoInfo info) {
        // Position 0 is the networking company, not an order number, because fieLabel opens with
        // belong_company_c.
        list.add(Constants.orNone(info.getNetWorkingCompany()));
        list.add(Constants.orNone(info.getTransferId()));
        list.add(Constants.orNone(info.getMachineNum()));
        list.add(Constants.orNone(info.getAddreeCode()));
        list.add(Constants.orNone(info.getItype()));
        list.add(Constants.orNone(info.getModel()));
        // getFaultIstatus() at position 6 goes under trouble_status_c, and getBelongDistrict()
        // next under belong_area_c.
        list.add(Constants.orNone(info.getFaultIstatus()));
        list.add(Constants.orNone(info.getBelongDistrict()));
        list.add(Constants.orNone(info.getRepairTime()));
        list.add(Constants.orNone(info.getDistributeTime()));
        list.add(Constants.orNone(info.getConfirmTime()));
        list.add(Constants.orNone(info.getFinishTime()));
        list.add(Constants.orNone(info.getComplaintUserName()));
        list.add(Constants.orNone(info.getComplaintUserTel()));
        list.add(Constants.orNone(info.getComplainTime()));
        list.add(Constants.orNone(info.getToRepairUser()));
        // getBackup() at position 16 supplies backup_c, a row no other layout here has. It must
        // stay between the repair-user and rejected-person values to keep the captions above it
        // aligned.
        list.add(Constants.orNone(info.getBackup()));
        list.add(Constants.orNone(info.getRejectUser()));
        list.add(Constants.orNone(info.getRejectDate()));
        list.add(Constants.orNone(info.getRejectReason()));
    }

    /**
     * Builds the 25 values for code "4", aligned with mMainCameraLabels. The camera block, from
     * production company through the cloud flag, fills positions 2 to 8, ahead of the location and
     * importance rows.
     */
    private static void setCameraList(List<String> list, OrderDetail.InfoInfo info) {
        list.add(Constants.orNone(info.getOrderNum()));
        list.add(Constants.orNone(info.getNetWorkingCompany()));
        list.add(Constants.orNone(info.getProductionCompany()));
        list.add(Constants.orNone(info.getDeviceName()));
        list.add(Constants.orNone(info.getModel()));
        list.add(Constants.orNone(info.getSerialNum()));
        // getIp() and getPortNum() at positions 6 and 7 go under camera_ip_c and camera_port_c.
        list.add(Constants.orNone(info.getIp()));
        list.add(Constants.orNone(info.getPortNum()));
        list.add(Constants.orNone(info.getIsCloud()));
        list.add(Constants.orNone(info.getDistrictCode()));
        list.add(Constants.orNone(info.getIsMain()));
        list.add(Constants.orNone(info.getContent()));
        list.add(Constants.orNone(info.getRepairUser()));
        list.add(Constants.orNone(info.getTel()));
        list.add(Constants.orNone(info.getRepairTime()));
        list.add(Constants.orNone(info.getDistributeTime()));
        list.add(Constants.orNone(info.getConfirmTime()));
        list.add(Constants.orNone(info.getFinishTime()));
        list.add(Constants.orNone(info.getComplaintUserName()));
        list.add(Constants.orNone(info.getComplaintUserTel()));
        list.add(Constants.orNone(info.getComplainTime()));
        list.add(Constants.orNone(info.getToRepairUser()));
        list.add(Constants.orNone(info.getRejectUser()));
        list.add(Constants.orNone(info.getRejectDate()));
        list.add(Constants.orNone(info.getRejectReason()));
    }

    /**
     * Builds the 23 values for code "3", aligned with mMainNetLabels. Position 3 takes getItype()
     * under system_type_c, and positions 5 and 6 take the network mode and communication protocol.
     */
    private static void setNetList(List<String> list, OrderDetail.InfoInfo info) {
        list.add(Constants.orNone(info.getOrderNum()));
        list.add(Constants.orNone(info.getNetWorkingCompany()));
        list.add(Constants.orNone(info.getTransferId()));
        list.add(Constants.orNone(info.getItype()));
        list.add(Constants.orNone(info.getProductionCompany()));
        list.add(Constants.orNone(info.getNetworkMode()));
        list.add(Constants.orNone(info.getCommunicationProtocol()));
        list.add(Constants.orNone(info.getDistrictCode()));
        list.add(Constants.orNone(info.getIsMain()));
        list.add(Constants.orNone(info.getContent()));
        list.add(Constants.orNone(info.getRepairUser()));
        list.add(Constants.orNone(info.getTel()));
        list.add(Constants.orNone(info.getRepairTime()));
        list.add(Constants.orNone(info.getDistributeTime()));
        list.add(Constants.orNone(info.getConfirmTime()));
        list.add(Constants.orNone(info.getFinishTime()));
        list.add(Constants.orNone(info.getComplaintUserName()));
        list.add(Constants.orNone(info.getComplaintUserTel()));
        list.add(Constants.orNone(info.getComplainTime()));
        list.add(Constants.orNone(info.getToRepairUser()));
        list.add(Constants.orNone(info.getRejectUser()));
        list.add(Constants.orNone(info.getRejectDate()));
        list.add(Constants.orNone(info.getRejectReason()));
    }

    /**
     * Builds the 24 values for codes "1" and "7", aligned with mMainPartLabels. getSystemItype()
     * at position 2 and getItype() at position 3 go under the system type and part type captions,
     * and getModel() under part_num_c.
     */
    private static void setPartList(List<String> list, OrderDetail.InfoInfo info) {
        list.add(Constants.orNone(info.getOrderNum()));
        list.add(Constants.orNone(info.getTransferId()));
        list.add(Constants.orNone(info.getSystemItype()));
        list.add(Constants.orNone(info.getItype()));
        list.add(Constants.orNone(info.getModel()));
        list.add(Constants.orNone(info.getMachineNum()));
        list.add(Constants.orNone(info.getViceController()));
        list.add(Constants.orNone(info.getLoopCode()));
        list.add(Constants.orNone(info.getAddreeCode()));
        list.add(Constants.orNone(info.getDistrictCode()));
        // getContent() fills the trouble_m_c row at position 10, followed by the repair user and
        // that user's phone.
        list.add(Constants.orNone(info.getContent()));
        list.add(Constants.orNone(info.getRepairUser()));
        list.add(Constants.orNone(info.getTel()));
        list.add(Constants.orNone(info.getRepairTime()));
        // The four times from repair time to finish time go under the repair, dispatch, handling
        // and completion time captions. Every layout built by these fill methods carries this
        // four-value block in the same order.
        list.add(Constants.orNone(info.getDistributeTime()));
        list.add(Constants.orNone(info.getConfirmTime()));
        list.add(Constants.orNone(info.getFinishTime()));
        list.add(Constants.orNone(info.getComplaintUserName()));
        list.add(Constants.orNone(info.getComplaintUserTel()));
        list.add(Constants.orNone(info.getComplainTime()));
        // getToRepairUser() goes under repair_personnel_c here, while the other layouts caption
        // the same getter with maintain_people_c.
        list.add(Constants.orNone(info.getToRepairUser()));
        list.add(Constants.orNone(info.getRejectUser()));
        list.add(Constants.orNone(info.getRejectDate()));
        list.add(Constants.orNone(info.getRejectReason()));
    }

    /**
     * Builds the 22 values for code "6", aligned with lianLabel. The device type and device number
     * come from getItype() and getModel() at positions 2 and 3.
     */
    private static void setLianList(List<String> list, OrderDetail.InfoInfo info) {
        list.add(Constants.orNone(info.getOrderNum()));
        list.add(Constants.orNone(info.getTransferId()));
        list.add(Constants.orNone(info.getItype()));
        list.add(Constants.orNone(info.getModel()));
        list.add(Constants.orNone(info.getMachineNum()));
        list.add(Constants.orNone(info.getLoopCode()));
        list.add(Constants.orNone(info.getAddreeCode()));
        list.add(Constants.orNone(info.getDistrictCode()));
        list.add(Constants.orNone(info.getContent()));
        list.add(Constants.orNone(info.getRepairUser()));
        list.add(Constants.orNone(info.getTel()));
        list.add(Constants.orNone(info.getRepairTime()));
        list.add(Constants.orNone(info.getDistributeTime()));
        list.add(Constants.orNone(info.getConfirmTime()));
        list.add(Constants.orNone(info.getFinishTime()));
        list.add(Constants.orNone(info.getComplaintUserName()));
        list.add(Constants.orNone(info.getComplaintUserTel()));
        list.add(Constants.orNone(info.getComplainTime()));
        list.add(Constants.orNone(info.getToRepairUser()));
        list.add(Constants.orNone(info.getRejectUser()));
        list.add(Constants.orNone(info.getRejectDate()));
        list.add(Constants.orNone(info.getRejectReason()));
    }

    /**
     * Builds the 31 values for code "2", aligned with mMainSystemLabels. Positions 8 to 14 hold
     * the system counts, from capacity through amplifier number, in the same order as the
     * system_capacity_c to power_amplifier_c captions. A new count has to be inserted at the same
     * position in both.
     */
    private static void setSystemDevice(List<String> list, OrderDetail.InfoInfo info) {
        list.add(Constants.orNone(info.getOrderNum()));
        list.add(Constants.orNone(info.getTransferId()));
        list.add(Constants.orNone(info.getNetWorkingCompany()));
        list.add(Constants.orNone(info.getSystemItype()));
        list.add(Constants.orNone(info.getModel()));
        list.add(Constants.orNone(info.getItype()));
        list.add(Constants.orNone(info.getMachineNum()));
        list.add(Constants.orNone(info.getViceController()));
        list.add(Constants.orNone(info.getSystemCapacity()));
        list.add(Constants.orNone(info.getLoopNum()));
        list.add(Constants.orNone(info.getSumlineNum()));
        list.add(Constants.orNone(info.getZlineNum()));
        list.add(Constants.orNone(info.getPowerlineNum()));
        list.add(Constants.orNone(info.getRadioNum()));
        list.add(Constants.orNone(info.getAmplifierNum()));
        // getDistrictCode() and getIsMain() at positions 15 and 16 go under the location area and
        // important-position captions.
        list.add(Constants.orNone(info.getDistrictCode()));
        list.add(Constants.orNone(info.getIsMain()));
        list.add(Constants.orNone(info.getContent()));
        list.add(Constants.orNone(info.getRepairUser()));
        list.add(Constants.orNone(info.getTel()));
        list.add(Constants.orNone(info.getRepairTime()));
        list.add(Constants.orNone(info.getDistributeTime()));
        list.add(Constants.orNone(info.getConfirmTime()));
        list.add(Constants.orNone(info.getFinishTime()));
        list.add(Constants.orNone(info.getComplaintUserName()));
        list.add(Constants.orNone(info.getComplaintUserTel()));
        list.add(Constants.orNone(info.getComplainTime()));
        list.add(Constants.orNone(info.getToRepairUser()));
        list.add(Constants.orNone(info.getRejectUser()));
        list.add(Constants.orNone(info.getRejectDate()));
        list.add(Constants.orNone(info.getRejectReason()));

    }

    /**
     * Twenty-three captions for a network-device maintenance order (code "3"), one for each value
     * setNetList adds.
     */
    private static String[] mMainNetLabels = {context.getString(R.string.order_number_c), context.getString(R.string.belong_company_c),
            context.getString(R.string.transfer_id_c), context.getString(R.string.system_type_c), context.getString(R.string.production_company_c),
            context.getString(R.string.network_mode_c), context.getString(R.string.internal_communication_protocol_c),
            context.getString(R.string.location_area_c), context.getString(R.string.is_important_position_c),
            context.getString(R.string.trouble_m_c), context.getString(R.string.repair_man_c),
            context.getString(R.string.repair_man_tel_c), context.getString(R.string.repair_time_c), context.getString(R.string.dispatch_time_c),
            context.getString(R.string.fault_handling_time_c), context.getString(R.string.maintenance_completed_time_c), context.getString(R.string.complainant_name_c),
            context.getString(R.string.complainant_tel_c), context.getString(R.string.complaint_time_c), context.getString(R.string.maintain_people_c),
            context.getString(R.string.rejected_person_c), context.getString(R.string.rejection_time_c), context.getString(R.string.rejection_reason_c)
    };

    //ip摄像机
    private static String[] mMainCameraLabels = {context.getString(R.string.order_number_c), context.getString(R.string.belong_company_c),
            context.getString(R.string.produce_c), context.getString(R.string.camera_name_c),
            context.getString(R.string.camera_model_c), context.getString(R.string.camera_serial_number_c),
            context.getString(R.string.camera_ip_c), context.getString(R.string.camera_port_c),
            context.getString(R.string.cloud_platform_c), context.getString(R.string.location_area_c),
            context.getString(R.string.is_important_position_c), context.getString(R.string.trouble_m_c),
            context.getString(R.string.repair_man_c), context.getString(R.string.repair_man_tel_c),
            context.getString(R.string.repair_time_c), context.getString(R.string.dispatch_time_c),
            context.getString(R.string.fault_handling_time_c), context.getString(R.string.maintenance_completed_time_c),
            context.getString(R.string.complainant_name_c), context.getString(R.string.complainant_tel_c),
            context.getString(R.string.complaint_time_c), context.getString(R.string.maintain_people_c),
            context.getString(R.string.rejected_person_c), context.getString(R.string.rejection_time_c),
            context.getString(R.string.rejection_reason_c)
    };

    /**
     * Twenty captions for codes "5" and "8", one for each value setNoSysList adds. This table has
     * no order number row and is the only one with backup_c.
     */
    private static String[] fieLabel = {context.getString(R.string.belong_company_c), context.getString(R.string.transfer_id_c),
            context.getString(R.string.machine_number_c), context.getString(R.string.address_number_c),
            context.getString(R.string.type_c), context.getString(R.string.model_c),
            context.getString(R.string.trouble_status_c), context.getString(R.string.belong_area_c),
            context.getString(R.string.repair_time_c), context.getString(R.string.dispatch_time_c),
            context.getString(R.string.fault_handling_time_c), context.getString(R.string.maintenance_completed_time_c),
            context.getString(R.string.complainant_name_c), context.getString(R.string.complainant_tel_c),
            context.getString(R.string.complaint_time_c), context.getString(R.string.maintain_people_c),
            context.getString(R.string.backup_c),
            context.getString(R.string.rejected_person_c), context.getString(R.string.rejection_time_c),
            context.getString(R.string.rejection_reason_c)
    };

    //消防联动
    private static String[] lianLabel = {context.getString(R.string.order_number_c), context.getString(R.string.transfer_id_c),
            context.getString(R.string.device_type_c), context.getString(R.string.device_num_c),
            context.getString(R.string.machine_number_c), context.getString(R.string.loop_number_c),
            context.getString(R.string.address_number_c), context.getString(R.string.location_area_c),
            context.getString(R.string.trouble_m_c), context.getString(R.string.repair_man_c),
            context.getString(R.string.repair_man_tel_c), context.getString(R.string.repair_time_c),
            context.getString(R.string.dispatch_time_c), context.getString(R.string.fault_handling_time_c),
            context.getString(R.string.maintenance_completed_time_c), context.getString(R.string.complainant_name_c),
            context.getString(R.string.complainant_tel_c), context.getString(R.string.complaint_time_c),
            context.getString(R.string.maintain_people_c), context.getString(R.string.rejected_person_c),
            context.getString(R.string.rejection_time_c), context.getString(R.string.rejection_reason_c)
    };

    /**
     * Returns the device-detail caption table for a type code. getKeys uses the same cases, so
     * getLabel(t)[i] captions the field getKeys(t)[i]. For example, "8.1" yields
     * mDevicePowerBoxLabels and mDevicePowerBoxKeys, 12 entries each. "6" has no case in either
     * method and falls to the part tables, like any other unknown code. A null code throws
     * NullPointerException.
     */
    public static String[] getLabel(String type) {
        switch (type) {
            case "1":
                return mDevicePartLabels;
            case "2":
                return mDeviceSystemLabels;
            case "3":
                return mDeviceNetLabels;
            case "4":
                return mDeviceCameraLabel;
            case "5":
                return mDeviceChannelLabels;
            case "7":
                return mDeviceWisdomLabels;
            case "8":
                return mDeviceLampLabels;
            // "8.1" is matched as a whole string with equals. A code such as "8.10" or " 8.1" does
            // not match it and falls to the default part tables.
            case "8.1":
                return mDevicePowerBoxLabels;
            default:
                return mDevicePartLabels;
        }
    }

    /**
     * The key counterpart of getLabel, with the same set of cases and the same fallback. Changing
     * a case in one method without the other breaks the index pairing between captions and keys.
     */
    public static String[] getKeys(String type) {
        switch (type) {
            case "1":
                return mDevicePartKeys;
            case "2":
                return mDeviceSystemKeys;
            case "3":
                return mDeviceNetKeys;
            case "4":
                return mDeviceCameraKeys;
            case "5":
                return mDeviceChannelKeys;
            case "7":
                return mDeviceWisdomKeys;
            case "8":
                return mDeviceLampKeys;
            case "8.1":
                return mDevicePowerBoxKeys;
            default:
                return mDevicePartKeys;
        }
    }

    /**
     * Seventeen captions for code "7", aligned with mDeviceWisdomKeys, with owner and owner phone
     * rows after the system row.
     */
    public static String[] mDeviceWisdomLabels = {context.getString(R.string.belong_company_c), context.getString(R.string.system_c),
            context.getString(R.string.owner_c), context.getString(R.string.owner_tel_c),
            context.getString(R.string.device_type_c), context.getString(R.string.device_num_c),
            context.getString(R.string.device_id_c), context.getString(R.string.address_number_c),
            context.getString(R.string.sub_device_address_c), context.getString(R.string.district_number_c),
            context.getString(R.string.location_area_c), context.getString(R.string.is_important_position_c),
            context.getString(R.string.leader_name_c), context.getString(R.string.phone_c),
            context.getString(R.string.serial_number_c), context.getString(R.string.position_c),
            context.getString(R.string.id_card_c)
    };

    /**
     * Fourteen captions for code "8", aligned with mDeviceLampKeys. Here the address number comes
     * before the loop number, matching the key order.
     */
    public static String[] mDeviceLampLabels = {context.getString(R.string.belong_company_c), context.getString(R.string.transfer_id_c),
            context.getString(R.string.system_c), context.getString(R.string.device_type_c),
            context.getString(R.string.host_address_c), context.getString(R.string.power_supply_num_c),
            context.getString(R.string.address_number_c), context.getString(R.string.loop_number_c),
            context.getString(R.string.rotation_angle_c), context.getString(R.string.device_status_c),
            context.getString(R.string.location_area_c), context.getString(R.string.phone_c),
            context.getString(R.string.serial_number_c), context.getString(R.string.is_important_position_c)
    };

    /**
     * Twelve captions for code "8.1": mDeviceLampLabels without the address number and loop number
     * rows.
     */
    public static String[] mDevicePowerBoxLabels = {context.getString(R.string.belong_company_c), context.getString(R.string.transfer_id_c),
            context.getString(R.string.system_c), context.getString(R.string.device_type_c),
            context.getString(R.string.host_address_c), context.getString(R.string.power_supply_num_c),
            context.getString(R.string.rotation_angle_c), context.getString(R.string.device_status_c),
            context.getString(R.string.location_area_c), context.getString(R.string.phone_c),
            context.getString(R.string.serial_number_c), context.getString(R.string.is_important_position_c)
    };

    /**
     * Keys for mDeviceWisdomLabels. Index 7 "deviceValue" pairs with address_number_c, 9
     * "districtCode" with district_number_c and 10 "districtCodeString" with location_area_c. In
     * the other device tables "districtCode" sits under the location caption.
     */
    public static String[] mDeviceWisdomKeys = {"companyName", "systemTypeLabel", "realname", "mobile", "itypeLabel", "model",
            "deviceCode", "deviceValue", "subDev", "districtCode", "districtCodeString", "isMain", "leaderName",
            "tel", "userCode", "duties", "idCard"
    };

    /**
     * Keys for mDeviceLampLabels. phone_c pairs with "leaderTel" and is_important_position_c with
     * "mainDistrict", instead of the "tel" and "isMain" used by the part tables.
     */
    public static String[] mDeviceLampKeys = {"companyName", "deviceCode", "belongSysName", "itype", "mainController", "powerBoxCode",
            "addreeCode", "loopCode", "angle", "realtimeStatus", "districtCode", "leaderTel", "userCode", "mainDistrict"
    };

    /**
     * Keys for mDevicePowerBoxLabels: mDeviceLampKeys without "addreeCode" and "loopCode".
     */
    public static String[] mDevicePowerBoxKeys = {"companyName", "deviceCode", "belongSysName", "itype", "mainController",
            "powerBoxCode", "angle", "realtimeStatus", "districtCode", "leaderTel", "userCode", "mainDistrict"
    };

    /**
     * Seventeen captions used for code "1" and for every code that getLabel or getWeiLabel does
     * not match; aligned with mDevicePartKeys.
     */
    public static String[] mDevicePartLabels = {context.getString(R.string.belong_company_c), context.getString(R.string.transfer_id_c),
            context.getString(R.string.system_c), context.getString(R.string.device_num_c),
            context.getString(R.string.device_type_c), context.getString(R.string.host_address_c),
            context.getString(R.string.slave_address_c), context.getString(R.string.loop_number_c),
            context.getString(R.string.address_number_c), context.getString(R.string.channel_total_c),
            context.getString(R.string.location_area_c), context.getString(R.string.is_important_position_c),
            context.getString(R.string.leader_name_c), context.getString(R.string.phone_c),
            context.getString(R.string.serial_number_c), context.getString(R.string.position_c),
            context.getString(R.string.id_card_c)
    };

    /**
     * Keys for mDevicePartLabels. Index 3 "model" pairs with device_num_c and index 4 "itype" with
     * device_type_c, the reverse of their order in deviceKeys.
     */
    public static String[] mDevicePartKeys = {"companyName", "deviceCode", "systemItype", "model", "itype",
            "mainController", "viceController", "loopCode", "addreeCode", "passNum", "districtCode", "isMain",
            "leaderName", "tel", "userCode", "duties", "idCard"
    };

    //通道设备
    public static String[] mDeviceChannelLabels = {context.getString(R.string.belong_company_c), context.getString(R.string.channel_name_c),
            context.getString(R.string.location_area_c),
            context.getString(R.string.is_important_position_c), context.getString(R.string.leader_name_c),
            context.getString(R.string.phone_c), context.getString(R.string.serial_number_c),
            context.getString(R.string.position_c), context.getString(R.string.id_card_c)
    };

    /**
     * Keys for the nine channel captions used by code "5". "passName" pairs with channel_name_c
     * and "districtCode" with location_area_c.
     */
    public static String[] mDeviceChannelKeys = {"companyName", "passName", "districtCode",
            "isMain", "leaderName", "tel", "userCode", "duties", "idCard"
    };

    //网络设备
    public static String[] mDeviceNetLabels = {context.getString(R.string.belong_company_c), context.getString(R.string.transfer_id_c),
            context.getString(R.string.transfer_model_c), context.getString(R.string.transfer_name_c),
            context.getString(R.string.system_c), context.getString(R.string.production_company_c),
            context.getString(R.string.network_mode_c), context.getString(R.string.internal_communication_protocol_c),
            context.getString(R.string.location_area_c), context.getString(R.string.is_important_position_c),
            context.getString(R.string.leader_name_c), context.getString(R.string.phone_c),
            context.getString(R.string.serial_number_c), context.getString(R.string.position_c),
            context.getString(R.string.id_card_c)
    };

    /**
     * Keys for the fifteen network captions used by code "3". "model" at index 2 pairs with
     * transfer_model_c and "deviceAlias" at index 3 with transfer_name_c.
     */
    public static String[] mDeviceNetKeys = {"companyName", "deviceCode", "model", "deviceAlias", "itype", "productionCompany",
            "networkMode", "communicationProtocol", "districtCode", "isMain", "leaderName", "tel", "userCode",
            "duties", "idCard"
    };

    //ip摄像机
    public static String[] mDeviceCameraLabel = {context.getString(R.string.belong_company_c), context.getString(R.string.produce_c),
            context.getString(R.string.camera_name_c), context.getString(R.string.camera_model_c),
            context.getString(R.string.camera_serial_number_c), context.getString(R.string.camera_ip_c),
            context.getString(R.string.camera_port_c), context.getString(R.string.cloud_platform_c),
            context.getString(R.string.location_area_c), context.getString(R.string.is_important_position_c),
            context.getString(R.string.leader_name_c), context.getString(R.string.phone_c),
            context.getString(R.string.serial_number_c), context.getString(R.string.position_c),
            context.getString(R.string.id_card_c)
    };

    /**
     * Keys for the fifteen camera captions used by code "4". "producer" pairs with produce_c,
     * "name" with camera_name_c and "isCloud" with cloud_platform_c.
     */
    public static String[] mDeviceCameraKeys = {"companyName", "producer", "name", "model", "serialNum", "ip", "portNum", "isCloud",
            "districtCode", "isMain", "leaderName", "tel", "userCode", "duties", "idCard"
    };

    //系统设备
    public static String[] mDeviceSystemLabels = {context.getString(R.string.belong_company_c), context.getString(R.string.transfer_id_c),
            context.getString(R.string.system_c), context.getString(R.string.device_num_c),
            context.getString(R.string.device_type_c), context.getString(R.string.host_address_c),
            context.getString(R.string.slave_address_c), context.getString(R.string.system_capacity_c),
            context.getString(R.string.loop_total_c), context.getString(R.string.bus_disks_c),
            context.getString(R.string.special_line_c), context.getString(R.string.source_c),
            context.getString(R.string.radio_c), context.getString(R.string.power_amplifier_c),
            context.getString(R.string.location_area_c), context.getString(R.string.is_important_position_c),
            context.getString(R.string.leader_name_c), context.getString(R.string.phone_c),
            context.getString(R.string.serial_number_c), context.getString(R.string.position_c),
            context.getString(R.string.id_card_c)
    };

    /**
     * Keys for the 21 system captions used by code "2". Positions 7 to 13 hold the counts from
     * "systemCapacity" to "amplifierNum", in the same order setSystemDevice reads them from an
     * order.
     */
    public static String[] mDeviceSystemKeys = {"companyName", "deviceCode", "systemItype", "model", "itype", "mainController",
            "viceController", "systemCapacity", "loopNum", "sumlineNum", "zlineNum", "powerlineNum", "radioNum", "amplifierNum",
            "districtCode", "isMain", "leaderName", "tel", "userCode", "duties", "idCard"
    };
}
