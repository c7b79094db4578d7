/*
 * Holds app-wide role, type and key constants plus static state shared across screens: the user,
 * two record slots, the push registration id, a code token and the current activity. The user and
 * the mRecord slot are cached in memory and saved through FileUtil under the path set by initPath,
 * so initPath must run first or they use the empty initial path. The record slot set by setMRecord
 * lives only in memory. parseInt and orNone are small helpers for parsing and showing text.
 */
package com.norbenix.firemen.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.norbenix.firemen.MyApplication;
import com.norbenix.firemen.R;
import com.norbenix.firemen.module.Record;
import com.norbenix.firemen.module.User;
import com.norbenix.util.general.FileUtil;

public class Constants {
    public static int mUserRole; //ユーザーのロール
    /**
     * Empty until initPath runs.
     */
    private static String mSettingPath = ""; // ユーザーデータとレコードのストレージパス

    public static final int ROLE_TC_T = 0;
    public static final int ROLE_MONITOR_T = 1;//コントロール
    public static final int ROLE_MAINTAIN_T = 2;//メンテナンス
    public static final int ROLE_FIRE_T = 3;//消防
    public static final int ROLE_NET_COMPANY_T = 4;//インターネット会社

    public static final int FIRE_M_TYPE = 1;
    public static final int TROUBLE_M_TYPE = 2;
    public static final int MAINTENANCE_M_TYPE = 3;
    public static final int SIMULATE_M_TYPE = 4;
    public static final int MESSAGE_M_TYPE = 5;

    public static final int COMPANY_TYPE = 6;//インターネット会社タイプ
    public static final int BUILD_TYPE = 7;//ビルタイプ
    public static final int FEEDBACK_TYPE = 8;//フィードバックタイプ
    public static final int RUNNING_TYPE = 9;//稼働タイプ
    public static final int STOP_TYPE = 10;//ストップタイプ
    public static final int BELONG_COMPANY_TYPE = 11;//所属会社
    public static final int BELONG_MONITOR_TYPE = 12;//所属モニター
    public static final int DEVICE_TYPE = 13;//デバイス管理
    public static final int NET_STATE_TYPE = 14;//ネットワークステータス
    public static final int CLOUD_TYPE = 15;//クラウドプラットフォーム
    public static final int STATISTIC_TYPE = 16;//統計
    public static final int SERVICE_TYPE = 17;//サービスプラットフォーム
    public static final int MAINTENANCE_M_R_TYPE = 18;//定期・臨時メンテナンス
    public static final int ADD_CAMERA_TYPE = 19;//カメラを追加
    public static final int ADD_NFC = 20;//NFC

    public static final int MAINTENANCE_M_ORDER = 21;//メンテナンス注文
    public static final int PATROL_INSPECTION = 22;//パトロール検査
    public static final int MAINTENANCE_M_MESSAGE = 23;//メンテナンスメッセージ
    public static final int LAMP_STATUS = 24;//消防照明状態
    public static final int LINKAGE_MANAGE = 25;//消防連携
    public static final int UWB_LOCATION = 26;//UWBポジショニング
    public static final int LINKAGE_M_TYPE = 27;//リンクアラームビル
    public static final int BLE_DEVICE = 28;//BLEデバイスをリンクします

    public static final int SCAN_CODE = 1000;//スキャンコード

    public static final String SYS_TYPE = "systype";
    public static final String BELONG_SYSTEM_KEY = "mBelongSystem";//所属監視システム
    public static final String SYSTEM_OPTIONS_KEY = "system_options";//オプションを設定
    public static final String STATE_KEY = "state";
    public static final String IS_KEY = "is";
    public static final String TITLE_KEY = "title";
    public static final String CONTENT_KEY = "content";
    public static final String SYSTEM_TYPE = "realalarm_systype";
    public static final String CODE_KEY = "code";
    public static final String PASSWORD_KEY = "password";
    public static final String DATA_KEY = "data";
    public static final String PHONE_KEY = "phone";
    public static final String TYPE_KEY = "type";
    public static final String VALUE_KEY = "value";
    public static final String ID_KEY = "id";
    public static final String INDEX_KEY = "index";
    public static final String NAME_KEY = "name";
    public static final String CHECK = "check";
    public static final String PRIVACY = "privacy";
    public static final String DEFAULT_CUSTOMER_ACCOUNT = "YOUR_CUSTOMER_SERVICE_IM_ID";//カスタマーサービスアカウント
    public static final String NETWORK_UNIT_KEY = "network_unit";
    public static final String PART_KEY = "assembly_unit";
    public static final String COMPANY_KEY = "company";//会社
    public static final String SHOW_KEY = "show";
    public static final String SUB_TYPE_KEY = "subType";
    public static final String RECORD_ID = "record";//エントリ

    public static final String SELECT_POSITION_KEY = "select_position";
    public static String GATEWAYADD = "android.intent.action.GATEWAYADD";
    public static String s = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1497447466417&di=48907ab412d43d7fb310b7914f1272ea&imgtype=0&src=http%3A%2F%2Fcdnq.duitang.com%2Fuploads%2Fitem%2F201501%2F05%2F20150105212909_3RfTJ.jpeg";

    private static String codeTaken;
    private static String registrationID;
    private static User mUser;
    private static Record mRecord;
    private static Record record;

    /**
     * Static reference to whichever activity last stored itself here.
     */
    public static Activity mCurrentContext;   //現在のアクティビティ

    public static void initPath(Context context) {
        // Points at the app's internal files directory, where the user and record files are kept.
        mSettingPath = context.getFilesDir().getPath();
        Log.e("存储路径", mSettingPath);
    }

    /**
     * Asks JPush only while the cached id is empty; if JPush also returns an empty id, a fixed
     * fallback is cached, so later calls return that fallback without asking again unless
     * setRegistrationID replaces it.
     */
    public static String getRegistrationID(Context context) {
        if (TextUtils.isEmpty(registrationID)) {
            registrationID = JPushInterface.getRegistrationID(context);
        }
        Log.d("register", "getRegistrationID: " + registrationID);
        if (TextUtils.isEmpty(registrationID)) {
            registrationID = "YOUR_DEFAULT_REGISTRATION_ID";
        }
        return registrationID;
    }


    public static String getCodeTaken() {
        return codeTaken;
    }

    public static void setCodeTaken(String codeTaken) {
        Constants.codeTaken = codeTaken;
    }

    public static void setRegistrationID(String registrationID) {
        Constants.registrationID = registrationID;
    }

    /**
     * 优先返回内存中的用户，否则从文件读取
     */
    public static User getUser() {
        // When neither memory nor file has a user, a new empty User is returned but not cached, so
        // each such call yields a separate object.
        if (mUser != null) return mUser;
        Object user = FileUtil.getObjectFromFile(mSettingPath, "user");
        if (user == null) return new User();
        mUser = (User) user;
        return mUser;
    }

    /**
     * Null clears both the cache and the saved file; any other user is cached and written to the
     * file.
     */
    public static void setUser(User user) {
        mUser = user;
        if (mUser == null)
            FileUtil.deleteFile(mSettingPath, "user");
        else
            FileUtil.saveObjectToFile(mSettingPath, "user", mUser);
    }

    /**
     * Separate from mRecord: this slot is never written to a file.
     */
    public static void setMRecord(Record r) {
        record = r;
    }

    public static Record getMRecord() {
        return record;
    }

    /**
     * Same order as getUser: memory first, then the file, then an uncached empty Record.
     */
    public static Record getRecord() {
        if (mRecord != null) return mRecord;
        Object obj = FileUtil.getObjectFromFile(mSettingPath, "record");
        if (obj == null) return new Record();
        mRecord = (Record) obj;
        return mRecord;
    }

    public static void setRecord(Record record) {
        mRecord = record;
        if (mRecord == null) {
            FileUtil.deleteFile(mSettingPath, "record");
        } else {
            FileUtil.saveObjectToFile(mSettingPath, "record", mRecord);
        }
    }

    /**
     * Null or empty text becomes the localized "nothing" string from the application context.
     */
    public static String orNone(String str) {
        return TextUtils.isEmpty(str) ? MyApplication.getContext().getString(R.string.nothing) : str;
    }

    /**
     * Examples: "42" gives 42; null, "" or "4x" gives defaultValue; "3000000000" overflows int,
     * throws, and also gives defaultValue.
     */
    public static int parseInt(String s, int defaultValue) {
        if (s == null || s.length() <= 0) return defaultValue;
        try {
            defaultValue = Integer.parseInt(s);
        } catch (NumberFormatException e) {
            // 解析失敗時はデフォルト値を返す
        }
        return defaultValue;
    }
}
