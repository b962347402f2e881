/*
 * Loads the app's stored settings, device details and user profile from SharedPreferences into one
 * process-wide object whose public fields then serve as the in-memory copy. getInstance builds it
 * on first use, and the constructor reads every key once, each with its own default when the key
 * is absent. Only setGpsType, setLocation and setBribeViaData write back to storage. Assigning any
 * other field changes just this copy, and that change is gone when the process restarts.
 * App.instance must exist before the first getInstance call, because the constructor passes it to
 * every read and calls getSharedPreferences on it directly.
 */
package app.data;

import com.fentevia.funkeep.main.App;

import app.fragment.SharedPrefsUtil;
import com.fentevia.funkeep.utils.BtPactUtil;

public final class AppSettings {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object: a
     * thread that sees a non-null reference also sees the field values the constructor set.
     */
    public static volatile AppSettings instance;
    public int pendingIndex;
    public boolean isEdit;
    public String codePath;
    public String clockDialPicture;
    public String bleUiVersion;
    public String bleFirmwareVersion;
    public String blePactVersion;
    public String equalsFirmwareVersion;
    public int editDialCount;
    public int dialEditState;
    public int dialWidth;
    public int dialHeight;
    public int deviceFunction;
    /**
     * Final, so the value read at construction (69 when no "user_step_size" key is stored) can't
     * be changed later through this object, and nothing here writes it back.
     */
    public final int userStepSize;
    public int bleSportMode;
    public int bleContactsTotal;
    public int bleDeviceBattery;
    public int bleSerialNumber;
    public int bleGoalStep;
    public int bleFunctionConfig;
    public int notifyState;
    public String themePictureData;
    public boolean isFirst;
    public String weDeviceId;
    public String weQrTicket;
    /**
     * Index 0 is loaded from "location_lat" and index 1 from "location_lon"; setLocation may
     * replace it with an array of any length, or with null.
     */
    public String[] locationLatLon;
    public String locationCity;
    /**
     * The 0 initializer runs first and is then overwritten by the constructor, which reads
     * "GPS_type" with the same default of 0.
     */
    public int gpsType = 0;
    public int dialCount;
    public int dialIndex;
    public boolean autoLocation;
    public String functionSerial;
    public String functionSerial1;
    public int dialType;
    public boolean bleMetricSystem;
    public boolean bleHourSystem;
    public boolean bleDrink;
    public boolean bleRaiseHand;
    public int oldBleSerialNumber;
    public int bribeVia;
    public boolean showBribeVia;
    public int dialSupportEdit;
    public boolean googleFitOpen;
    public boolean prodMode;
    public boolean connectCallByBluetooth;
    public boolean deviceBound;
    public String deviceName;
    public String deviceAddress;
    public boolean deviceSupportHid;
    public int userAge;
    public String userName;
    public int userGender;
    public int userHeight;
    public int userWeight;
    public String userPortraitPath;
    public int homeModule;
    public int sharedCodeIndex;
    public boolean sharedShowCode;
    public int mensesCycle;
    public long mensesLast;
    public int mensesLength;
    public boolean menstrualSwitch;
    public boolean ovulationShow;
    public boolean privacyPolicyAccepted;

    /**
     * Each field takes the stored value or the literal default given beside its key. String keys
     * with a null default, such as "user_name" and "user_portrait_path", leave the field null
     * until a value is saved, while most other strings fall back to "".
     */
    public AppSettings() {
        this.privacyPolicyAccepted = SharedPrefsUtil.getBoolean2(App.instance, "privacy_policy_fkp", false);
        this.connectCallByBluetooth = SharedPrefsUtil.getBoolean2(App.instance, "connect_call_bt", true);
        this.prodMode = SharedPrefsUtil.getBoolean2(App.instance, "prod_mode", true);
        this.deviceBound = SharedPrefsUtil.getBoolean2(App.instance, "device_bind", false);
        this.deviceName = SharedPrefsUtil.getString2(App.instance, "device_name", "");
        this.deviceAddress = SharedPrefsUtil.getString2(App.instance, "device_address", "");
        this.deviceSupportHid = SharedPrefsUtil.getBoolean2(App.instance, "device_support_hid", false);
        this.blePactVersion = SharedPrefsUtil.getString2(App.instance, "ble_pact_version", "");
        this.bleFirmwareVersion = SharedPrefsUtil.getString2(App.instance, "ble_firmwa_version", "");
        this.bleUiVersion = SharedPrefsUtil.getString2(App.instance, "ble_ui_version", "");
        // getInt2 takes the default before the key, unlike getString2 and getBoolean2. A default
        // of -1 here makes the more-dial key "bribevia---1" until a serial is stored.
        this.bleSerialNumber = SharedPrefsUtil.getInt2(App.instance, -1, "ble_serial_number");
        this.oldBleSerialNumber = SharedPrefsUtil.getInt2(App.instance, -1, "old_ble_serial_number");
        this.bleFunctionConfig = SharedPrefsUtil.getInt2(App.instance, 1048575, "ble_function_config");
        SharedPrefsUtil.getString2(App.instance, "bribevia--" + this.bleSerialNumber, null);
        this.deviceFunction = SharedPrefsUtil.getInt2(App.instance, -1, "device_function");
        this.functionSerial = SharedPrefsUtil.getString2(App.instance, "function_serial", "");
        this.functionSerial1 = SharedPrefsUtil.getString2(App.instance, "function_serial1", "");
        this.userPortraitPath = SharedPrefsUtil.getString2(App.instance, "user_portrait_path", null);
        this.userName = SharedPrefsUtil.getString2(App.instance, "user_name", null);
        this.userGender = SharedPrefsUtil.getInt2(App.instance, 0, "user_gender");
        this.userAge = SharedPrefsUtil.getInt2(App.instance, 20, "user_age");
        this.userStepSize = SharedPrefsUtil.getInt2(App.instance, 69, "user_step_size");
        this.userHeight = SharedPrefsUtil.getInt2(App.instance, 170, "user_height");
        this.userWeight = SharedPrefsUtil.getInt2(App.instance, 60, "user_weight");
        this.bleGoalStep = SharedPrefsUtil.getInt2(App.instance, 8000, "ble_goal_step");
        this.homeModule = SharedPrefsUtil.getInt2(App.instance, 63, "home_module");
        this.bleHourSystem = SharedPrefsUtil.getBoolean2(App.instance, "ble_hour_system", false);
        this.bleMetricSystem = SharedPrefsUtil.getBoolean2(App.instance, "ble_metric_system", true);
        this.bleRaiseHand = SharedPrefsUtil.getBoolean2(App.instance, "ble_raise_hand", false);
        this.bleDrink = SharedPrefsUtil.getBoolean2(App.instance, "ble_drink", false);
        this.bleDeviceBattery = SharedPrefsUtil.getInt2(App.instance, 0, "ble_device_battery");
        this.bleContactsTotal = SharedPrefsUtil.getInt2(App.instance, 50, "ble_contacts_total");
        this.bleSportMode = SharedPrefsUtil.getInt2(App.instance, 15, "ble_sport_mode");
        this.dialCount = SharedPrefsUtil.getInt2(App.instance, 0, "dial_count");
        SharedPrefsUtil.getInt2(App.instance, 0, "first_dial_count");
        this.editDialCount = SharedPrefsUtil.getInt2(App.instance, 0, "edit_dial_count");
        this.dialIndex = SharedPrefsUtil.getInt2(App.instance, 0, "dial_index");
        this.dialSupportEdit = SharedPrefsUtil.getInt2(App.instance, 0, "dial_support_edit");
        this.dialEditState = SharedPrefsUtil.getInt2(App.instance, 0, "dial_edit_state");
        this.dialWidth = SharedPrefsUtil.getInt2(App.instance, 0, "dial_width");
        this.dialHeight = SharedPrefsUtil.getInt2(App.instance, 0, "dial_height");
        this.bribeVia = SharedPrefsUtil.getInt2(App.instance, 0, "more_dial");
        SharedPrefsUtil.getInt2(App.instance, 0, "code_width");
        SharedPrefsUtil.getInt2(App.instance, 0, "code_width");
        // With nothing stored, codePath is the text of a JSON array holding two empty strings; it
        // is kept as text and nothing here parses it.
        this.codePath = SharedPrefsUtil.getString2(App.instance, "codePath", "[\"\",\"\"]");
        this.googleFitOpen = SharedPrefsUtil.getBoolean2(App.instance, "googlefit_open", false);
        this.notifyState = SharedPrefsUtil.getInt2(App.instance, 0, "notify_state");
        App.instance.getSharedPreferences("SDK_user", 0).getLong("weather_timestamp", 0L);
        // Built from two separate keys; a missing key gives "" at that index, so right after
        // construction the array always has length 2.
        String[] latLon = new String[2];
        latLon[0] = SharedPrefsUtil.getString2(App.instance, "location_lat", "");
        latLon[1] = SharedPrefsUtil.getString2(App.instance, "location_lon", "");
        this.locationLatLon = latLon;
        this.locationCity = SharedPrefsUtil.getString2(App.instance, "location_city", "");
        SharedPrefsUtil.getString2(App.instance, "location_cityid", "");
        SharedPrefsUtil.getString2(App.instance, "location_update", "");
        this.weDeviceId = SharedPrefsUtil.getString2(App.instance, "we_device_id", "");
        this.weQrTicket = SharedPrefsUtil.getString2(App.instance, "we_qrticket", "");
        this.themePictureData = SharedPrefsUtil.getString2(App.instance, "themePictureData", "");
        this.clockDialPicture = SharedPrefsUtil.getString2(App.instance, "ClockdialPicture", "");
        this.isEdit = SharedPrefsUtil.getBoolean2(App.instance, "isedit", false);
        SharedPrefsUtil.getBoolean2(App.instance, "ismoredial", false);
        // isFirst defaults to true, so it reads true until a false value is stored under
        // "IsFirst".
        this.isFirst = SharedPrefsUtil.getBoolean2(App.instance, "IsFirst", true);
        this.dialType = SharedPrefsUtil.getInt2(App.instance, 0, "dial_type");
        this.showBribeVia = SharedPrefsUtil.getBoolean2(App.instance, "show_more_dial", false);
        this.equalsFirmwareVersion = SharedPrefsUtil.getString2(App.instance, "equals_firmwa_version", "");
        this.sharedCodeIndex = SharedPrefsUtil.getInt2(App.instance, 0, "shared_code_index");
        this.sharedShowCode = SharedPrefsUtil.getBoolean2(App.instance, "shared_show_code", false);
        SharedPrefsUtil.getString2(App.instance, "now_today", BtPactUtil.getCurDateStr());
        this.gpsType = SharedPrefsUtil.getInt2(App.instance, 0, "GPS_type");
        // The three menstrual values default to -1 when not stored. mensesLast is a long, so it is
        // read with getLong on the "SDK_user" preferences file opened with mode 0
        // (Context.MODE_PRIVATE) instead of through the int helper.
        this.mensesCycle = SharedPrefsUtil.getInt2(App.instance, -1, "menses_cycle");
        this.mensesLast = App.instance.getSharedPreferences("SDK_user", 0).getLong("menses_last", -1L);
        this.mensesLength = SharedPrefsUtil.getInt2(App.instance, -1, "menses_length");
        SharedPrefsUtil.getBoolean2(App.instance, "night_status", false);
        this.autoLocation = SharedPrefsUtil.getBoolean2(App.instance, "aut_location", true);
        SharedPrefsUtil.getInt2(App.instance, 0, "WEATHER_TYPE");
        this.menstrualSwitch = SharedPrefsUtil.getBoolean2(App.instance, "MENSTRUAL_SWITCH", true);
        this.ovulationShow = SharedPrefsUtil.getBoolean2(App.instance, "OVULATION_SHOW", false);
    }

    /**
     * The outer null test skips the lock once the object exists, and the inner test stops two
     * threads that both passed the outer test from each building one. The object is built once per
     * process and never reloaded, so its fields don't reflect preference changes made without
     * going through it.
     */
    public static AppSettings getInstance() {
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppSettings();
                }
            }
        }
        return instance;
    }

    /**
     * The key is built at call time from the current bleSerialNumber, so each serial has its own
     * stored string: for serial 1234 this reads "bribevia--1234", and a missing key returns "".
     */
    public final String getBribeViaData() {
        return SharedPrefsUtil.getString2(App.instance, "bribevia--" + this.bleSerialNumber, "");
    }

    /**
     * Returns the value read at construction; no method here changes the field, so an acceptance
     * saved later under "privacy_policy_fkp" shows up only if the field is assigned directly or
     * the process restarts.
     */
    public final boolean isPrivacyPolicyAccepted() {
        return this.privacyPolicyAccepted;
    }

    /**
     * Updates the field and persists it; putInt takes the value before the key, the same argument
     * order as getInt2.
     */
    public final void setGpsType(int gpsType) {
        this.gpsType = gpsType;
        App context = App.instance;
        SharedPrefsUtil.putInt(context, gpsType, "GPS_type");
    }

    /**
     * The field is always replaced, but storage is written only for exactly two entries. {"1.5",
     * "2.5"} writes both keys, while a three-entry array changes only the in-memory value, so the
     * stored pair comes back on the next process start. A null array throws NullPointerException
     * at the length check after the field has already been set to null.
     */
    public final void setLocation(String[] latLon) {
        this.locationLatLon = latLon;
        if (latLon.length == 2) {
            App app = App.instance;
            SharedPrefsUtil.putString(app, "location_lat", latLon[0]);
            App application = App.instance;
            SharedPrefsUtil.putString(application, "location_lon", latLon[1]);
        }
    }

    /**
     * Saving for serial 1234 writes "bribevia--1234"; changing bleSerialNumber first changes which
     * stored slot is written.
     */
    public final void setBribeViaData(String data) {
        // Written under the same serial-dependent key that getBribeViaData reads.
        SharedPrefsUtil.putString(App.instance, "bribevia--" + this.bleSerialNumber, data);
    }
}
