/*
 * Central string keys for SharedPreferences entries, integer event codes for an event bus, the
 * app's package name and FileProvider authority, and application ids of third-party apps. The key
 * strings are what gets written to storage, so changing one leaves values saved under the old key
 * unreadable by new code. Loading the class calls ResourceUtils.getContext() to read the package
 * name, so the class must not be touched before that context exists.
 */
package com.fentevia.funkeep.utils;

import app.util.ResourceUtils;

/**
 * 常量
 */
public class Constants {

    //SharedPreference
    public static final String SHARED_IsFirst = "IsFirst";

    public static final String SHARED_BribeVia = "bribevia";

    public static final String SHARED_DEVICE_NAME = "device_name";

    public static final String SHARED_DEVICE_ADDRESS = "device_address";

    /**
     * These are three separate keys for function data, and the serial and serial1 variants hold
     * independent values.
     */
    public static final String SHARED_FUNCTION ="device_function";
    public static final String SHARED_FUNCTION_SERIAL ="function_serial";
    public static final String SHARED_FUNCTION_SERIAL1 ="function_serial1";

    //设备是否支持相机拍照
    public static final String SHARED_DEVICE_SUPPORT_HID = "device_support_hid";

    //设备是否绑定成功
    public static final String SHARED_DEVICE_BIND = "device_bind";

    //表盘数据
    public static final String SHARED_DIAL_INDEX = "dial_index";

    /**
     * Each dial setting below uses its own key, so the widths and heights of the dial and of the
     * code image are four independent entries.
     */
    public static final String SHARED_DIAL_COUNT = "dial_count";

    public static final String SHARED_DIAL_SUPPORT_EDIT = "dial_support_edit";
    public static final String SHARED_DIAL_WIDTH = "dial_width";
    public static final String SHARED_DIAL_HEIGHT = "dial_height";
    public static final String SHARED_CODE_WIDTH = "code_width";
    public static final String SHARED_CODE_HEIGHT = "code_height";
    public static final String SHARED_FIRST_DIAL_COUNT = "first_dial_count";
    public static final String SHARED_EDIT_DIAL_COUNT = "edit_dial_count";
    /**
     * This key keeps the shared_ prefix inside its string, unlike its neighbours, and must be
     * written exactly so.
     */
    public static final String SHARED_CODE_INDEX = "shared_code_index";
    /**
     * The stored key is camel case codePath, and lookups are case-sensitive.
     */
    public static final String SHARED_CODE_PATH = "codePath";
    public static final String SHARED_SHOW_CODE = "shared_show_code";
    /**
     * "more_dial" is a different key from "bribevia" above and "ismoredial" below. Each holds its
     * own value.
     */
    public static final String SHARED_MORE_DIAL = "more_dial";

    public static final String SHARED_ISMOREDIAL = "ismoredial";
    public static final String SHARED_ISEDIT = "isedit";
    /**
     * The stored key is the upper-case string, matching the constant name.
     */
    public static final String WEATHER_TYPE = "WEATHER_TYPE";
    /**
     * Mixed case GPS_type is the literal key, so a lower-case lookup would miss it.
     */
    public static final String GPS_TYPE = "GPS_type";
    public static final String DEVICES_PLATFORM = "devices_platform";
    public static final String MENSTRUAL_SWITCH = "MENSTRUAL_SWITCH";
    public static final String OVULATION_SHOW = "OVULATION_SHOW";
    public static final String SHOW_MORE_DIAL = "show_more_dial";
    public static final String AUT_LOCATION = "aut_location";
    public static final String NOW_TODAY = "now_today";
    public static final String MENSES_LAST = "menses_last";
    public static final String MENSES_CYCLE = "menses_cycle";
    public static final String MENSES_LENGTH = "menses_length";
    public static final String DIAL_TYPE = "dial_type";
    public static final String SHARED_HOME_MODULE = "home_module";
    /**
     * Both picture keys use camel-case strings rather than the snake case used elsewhere.
     */
    public static final String Clockdial_Picture = "ClockdialPicture";
    public static final String Theme_Picture_Data = "themePictureData";

    /**
     * The old and the current serial number are two keys, so both values can be kept side by side.
     */
    public static final String SHARED_OLD_BLE_SERIAL_NUMBER = "old_ble_serial_number";

    public static final String SHARED_BLE_SERIAL_NUMBER = "ble_serial_number";

    public static final String SHARED_BLE_UI_VERSION = "ble_ui_version";
    /**
     * The key keeps the spelling firmwa as written, and another spelling would stop reading values
     * already saved.
     */
    public static final String SHARED_BLE_FIRMWA_VERSION = "ble_firmwa_version";
    public static final String EQUALS_FIRMWA_VERSION = "equals_firmwa_version";

    public static final String SHARED_BLE_DEVICE_BATTERY = "ble_device_battery";

    public static final String SHARED_BLE_METRIC_SYSTEM = "ble_metric_system";
    public static final String SHARED_BLE_HOUR_SYSTEM = "ble_hour_system";


    public static final String SHARED_BLE_PACT_VERSION = "ble_pact_version";
    public static final String SHARED_BLE_FUNCTION_CONFIG = "ble_function_config";
    public static final String SHARED_BLE_DRINK = "ble_drink";
    public static final String SHARED_BLE_SPORT_MODE = "ble_sport_mode";
    public static final String SHARED_BLE_SPORT_MODE_DATE = "ble_sport_mode_date";
    public static final String SHARED_BLE_DORMANT = "ble_dormant";

    // 来电接通说话中
    public static final String SHARED_CONNECT_CALL_BT = "connect_call_bt";

    // 抬手亮屏
    public static final String SHARED_BLE_RAISE_HAND = "ble_raise_hand";

    public static final String SHARED_NOTIFY_OTHER = "notify_other";

    // 消息通知开关
    public static final String SHARED_NOTIFY_STATE = "notify_state";

    // 白天黑夜状态
    public static final String NIGHT_STATUS = "night_status";

    // 天气请求自纬度
    public static final String SHARED_LOCATION_LAT = "location_lat";
    /**
     * Latitude and longitude are separate keys, so a reader needs both stored to form a position.
     */
    public static final String SHARED_LOCATION_LON = "location_lon";
    public static final String SHARED_LOCATION_UPDATE = "location_update";

    public static final String SHARED_LOCATION_CITY = "location_city";
    public static final String SHARED_LOCATION_CITYID = "location_cityid";
    public static final String SHARED_WEATHER_TIMESTAMP = "weather_timestamp";


    // 用户个人信息
    public static final String SHARED_USER_NAME = "user_name";
    /**
     * Each profile field has its own key, so a missing one reads as whatever default the caller
     * passes to the getter.
     */
    public static final String SHARED_USER_PORTRAIT_PATH = "user_portrait_path";
    public static final String SHARED_USER_GENDER = "user_gender";
    public static final String SHARED_USER_AGE = "user_age";
    public static final String SHARED_USER_HEIGHT = "user_height";
    public static final String SHARED_USER_WEIGHT = "user_weight";

    public static final String SHARED_USER_STEP_SIZE = "user_step_size";
    /**
     * The constant says USER but the stored key is ble_goal_step, so search by that string when
     * tracing it.
     */
    public static final String SHARED_USER_GOAL_STEP = "ble_goal_step";
    public static final String SHARED_BLE_CONTACTS_TOTAL = "ble_contacts_total";
    public static final String SHARED_PROD_MODE = "prod_mode";

    public static final String SHARED_GOOGLEFIT_OPEN = "googlefit_open";

    /**
     * The stored key carries the fkp suffix, so it is distinct from any plain privacy_policy key.
     */
    public static final String SHARED_PRIVACY_POLICY = "privacy_policy_fkp";

//    ---------------个人的 bdToken---------------------- start

    public static final String SHARED_BDTOKEN = "bdtoken";

//    ---------------个人的 bdToken---------------------- end

//    ---------------- WE企业福利 ------------------- start
    public static final String SHARED_WE_DEVICE_ID = "we_device_id";
    /**
     * The device id and the qrticket for the WE section are kept under separate keys.
     */
    public static final String SHARED_WE_QRTICKET = "we_qrticket";
//    ---------------- WE企业福利 ------------------- end

    // Application package name
    public static String PACKAGE_NAME = ResourceUtils.getContext().getPackageName();
//     Android FileProvider
    public static String URI_FOR_FILE = Constants.PACKAGE_NAME + ".fileprovider";

    // event bus
    public static final int EVENT_GPS_GET_COUNT = 10000 + 1;
    /**
     * Event codes run from 10001 to 10005 and must stay distinct, so a new one would take 10000 +
     * 6.
     */
    public static final int EVENT_OVULATION_SETT = 10000 + 2;
    public static final int EVENT_HOME_WEATHER = 10000 + 3;
    public static final int EVENT_SETT_HOME_WEATHER = 10000 + 4;
    public static final int EVENT_SETT_METRIC = 10000 + 5;
    //    App 包名
    public final static String APP_PACKAGE_NAME_FACEBOOK = "com.facebook.katana";
    /**
     * These are exact Android application ids of third-party apps, and case matters, as in
     * com.eg.android.AlipayGphone.
     */
    public final static String APP_PACKAGE_NAME_WECHAT = "com.tencent.mm";
    public final static String APP_PACKAGE_NAME_TWITTER = "com.twitter.android";
    public final static String APP_PACKAGE_NAME_WHATSAPP = "com.whatsapp";
    public final static String APP_PACKAGE_NAME_SNAPCHAT = "com.snapchat.android";
    public final static String APP_PACKAGE_NAME_ALIPAY = "com.eg.android.AlipayGphone";
    public final static String APP_PACKAGE_NAME_GMAIL = "com.google.android.gm";
    public final static String APP_PACKAGE_NAME_LINKEDIN = "com.linkedin.android";
    public final static String APP_PACKAGE_NAME_TAOBAO = "com.taobao.taobao";
    public final static String APP_PACKAGE_NAME_QQ = "com.tencent.mobileqq";
    public final static String APP_PACKAGE_NAME_INSTAGRAM = "com.instagram.android";
    public final static String APP_PACKAGE_NAME_LINE = "jp.naver.line.android";
    public final static String APP_PACKAGE_NAME_KAKAO = "com.kakao.talk";
    public final static String APP_PACKAGE_NAME_SKYPE = "com.skype.raider";
    /**
     * Messenger has its own id, distinct from the Facebook app's com.facebook.katana.
     */
    public final static String APP_PACKAGE_NAME_MESSENGER = "com.facebook.orca";
}
