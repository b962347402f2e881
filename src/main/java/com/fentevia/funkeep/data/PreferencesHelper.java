/*
 * Keeps app, user and paired-device settings in memory, backed by key-value preferences read and
 * written through PreferencesUtils, behind one lazily created shared instance. Building that
 * instance loads the cached values: the field initializers run first, in declaration order, and
 * then the constructor body fills in the GPS, menstrual, night, location, weather and ovulation
 * fields. Most setters update the cached field and then write the same key, so most getters return
 * the cache without touching storage. getPlatform, getBDToken, getMoreDiaUrl and getDormantTime
 * read storage on every call instead. All storage access goes through getContext, so App.instance
 * must be set before the first getInstance call.
 */
package com.fentevia.funkeep.data;

import android.content.Context;

import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.utils.BtPactUtil;
import com.tool.library.PreferencesUtils;

/**
 * Only getInstance can create an instance, because the constructor is private, so every caller
 * shares one set of cached values.
 */
public class PreferencesHelper {

    /**
     * volatile matters for the double-checked locking in getInstance: without it, a thread could
     * see a non-null reference before the constructor has finished filling the fields.
     */
    private static volatile PreferencesHelper instance;

    private String platform;
    private String token;
    /**
     * The 0 here is only temporary, because the constructor body runs after all field initializers
     * and replaces it with the stored "GPS_type" value.
     */
    private int GPSType = 0;
    /**
     * Loaded here although its setter and getter sit near the end of the class; like every
     * initializer it runs before the constructor body, with 0 when "dial_height" was never stored.
     */
    private int dialHeight = PreferencesUtils.getInt(getContext(), "dial_height", 0);

    /**
     * These fields have no initializers, so the values read here are the ones that remain. Giving
     * one of them an initializer would have no effect, because the constructor overwrites it. A
     * default of -1 is what the menses getters return until the matching setter has stored a
     * value.
     */
    private PreferencesHelper() {
         GPSType = PreferencesUtils.getInt(getContext(), "GPS_type",0);
         mensesCycle = PreferencesUtils.getInt(getContext(), "menses_cycle",-1);
         mensesLast = PreferencesUtils.getLong(getContext(), "menses_last",-1);
         mensesLength = PreferencesUtils.getInt(getContext(), "menses_length", -1);
         nightStatus = PreferencesUtils.getBoolean(getContext(), "night_status", false);
         autLocation = PreferencesUtils.getBoolean(getContext(), "aut_location", true);
         weatherType = PreferencesUtils.getInt(getContext(),"WEATHER_TYPE",0);
         mensesStatus = PreferencesUtils.getBoolean(getContext(),"MENSTRUAL_SWITCH", true);
         showOvulation = PreferencesUtils.getBoolean(getContext(),"OVULATION_SHOW", false);
     }
    /**
     * The outer null check skips locking once the instance exists. The inner check, made while
     * holding the class lock, stops two threads that both saw null from each building an instance,
     * with one overwriting the other.
     */
    public static PreferencesHelper getInstance() {
        if (instance == null) {
            synchronized (PreferencesHelper.class) {
                if (instance == null) {
                    instance = new PreferencesHelper();
                }
            }
        }
        return instance;
    }



    /**
     * Loaded in the constructor, so it is true until setAutLocation(false) has been stored;
     * weatherType below likewise starts from the stored "WEATHER_TYPE" value or 0.
     */
    private boolean autLocation;
    private int weatherType;
    public boolean isShowOvulation() {
        return showOvulation;
    }
    /**
     * The field is set before storage is written, so a later isShowOvulation on this instance sees
     * the new value however the write goes. The setters below follow the same order.
     */
    public void setShowOvulation(boolean showOvulation) {
        this.showOvulation = showOvulation;
        PreferencesUtils.putBoolean(getContext(), "OVULATION_SHOW", showOvulation);
    }

    private boolean showOvulation;
    public boolean isMensesStatus() {
        return mensesStatus;
    }
    public void setMensesStatus(boolean mensesStatus) {
        this.mensesStatus = mensesStatus;
        PreferencesUtils.putBoolean(getContext(), "MENSTRUAL_SWITCH", mensesStatus);
    }

    /**
     * Loaded in the constructor from "MENSTRUAL_SWITCH", so the switch counts as on (true) until
     * it is explicitly set off.
     */
    private boolean mensesStatus;
    public int getWeatherType() {
        return weatherType;
    }

    /**
     * The key is upper case and must match the constructor's read exactly, because preference keys
     * are case-sensitive.
     */
    public void setWeatherType(int weatherType) {
        this.weatherType = weatherType;
        PreferencesUtils.putInt(getContext(), "WEATHER_TYPE", weatherType);
    }
    public boolean isAutLocation() {
        return autLocation;
    }
    public void setAutLocation(boolean autLocation) {
        this.autLocation = autLocation;
        PreferencesUtils.putBoolean(getContext(), "aut_location", autLocation);
    }

    private boolean nightStatus;
    public boolean isNightStatus() {
        return nightStatus;
    }

    public void setNightStatus(boolean nightStatus) {
        this.nightStatus = nightStatus;
        PreferencesUtils.putBoolean(getContext(), "night_status", nightStatus);
    }
    private int mensesLength;
    public int getMensesLength() {
        return mensesLength;
    }

    public void setMensesLength(int mensesLength) {
        this.mensesLength = mensesLength;
        PreferencesUtils.putInt(getContext(), "menses_length", mensesLength);
    }


    /**
     * Stored with putLong and read with getLong, so the key must always keep a long value; -1 is
     * what the constructor loads when nothing was stored.
     */
    private long mensesLast;
    public long getMensesLast() {
        return mensesLast;
    }
    public void setMensesLast(long mensesLast) {
        this.mensesLast = mensesLast;
        PreferencesUtils.putLong(getContext(), "menses_last", mensesLast);
    }


    private int mensesCycle;
    public int getMensesCycle() {
        return mensesCycle;
    }

    public void setMensesCycle(int mensesCycle) {
        this.mensesCycle = mensesCycle;
        PreferencesUtils.putInt(getContext(), "menses_cycle", mensesCycle);
    }

    public int getGPSType() {
        return GPSType;
    }

    public void setGPSType(int GPSType) {
        this.GPSType = GPSType;
        PreferencesUtils.putInt(getContext(), "GPS_type", GPSType);
    }

    /**
     * The default is computed when the instance is built, so with no stored value it is the
     * current date string from that moment. That date is not written to storage until setToday is
     * called.
     */
    private String today = PreferencesUtils.getString(getContext(), "now_today", BtPactUtil.getCurDateStr());

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
        PreferencesUtils.putString(getContext(), "now_today", today);
    }

    /**
     * showCode and codeIndex persist under keys starting with "shared_", separate from the
     * codeWidth, codeHeight and codePath keys further down.
     */
    private boolean showCode = PreferencesUtils.getBoolean(getContext(), "shared_show_code", false);

    public boolean isShowCode() {
        return showCode;
    }

    public void setShowCode(boolean showCode) {
        this.showCode = showCode;
        PreferencesUtils.putBoolean(getContext(), "shared_show_code", showCode);
    }

    private int codeIndex = PreferencesUtils.getInt(getContext(), "shared_code_index", 0);


    public int getCodeIndex() {
        return codeIndex;
    }

    public void setCodeIndex(int codeIndex) {
        this.codeIndex = codeIndex;
        PreferencesUtils.putInt(getContext(), "shared_code_index", codeIndex);
    }


    /**
     * Kept under its own key, "equals_firmwa_version", apart from firmwaVersion's
     * "ble_firmwa_version"; writing one never changes the other.
     */
    private String eqFirmwaVersion = PreferencesUtils.getString(getContext(), "equals_firmwa_version", "");

    public String getEqFirmwaVersion() {
        return eqFirmwaVersion;
    }

    public void setEqFirmwaVersion(String eqFirmwaVersion) {
        this.eqFirmwaVersion = eqFirmwaVersion;
        PreferencesUtils.putString(getContext(), "equals_firmwa_version", eqFirmwaVersion);
    }

    /**
     * Persists under "show_more_dial", a boolean key distinct from the int key "more_dial" used by
     * bribeVia and the boolean "ismoredial" used by ISMOREDIAL.
     */
    private boolean showBribeVia = PreferencesUtils.getBoolean(getContext(), "show_more_dial", false);

    public boolean isShowBribeVia() {
        return showBribeVia;
    }

    public void setShowBribeVia(boolean showBribeVia) {
        this.showBribeVia = showBribeVia;
        PreferencesUtils.putBoolean(getContext(), "show_more_dial", showBribeVia);
    }

    /**
     * Writes the same two-empty-string array that codePath uses as its default back to storage.
     * Only storage changes; the cached codePath field keeps its value, so getCodePath still
     * returns the old path on this instance.
     */
    public void PreferencesHelperDelete(){
        PreferencesUtils.putString(getContext(), "codePath", "[\"\",\"\"]");
    }

    /**
     * Called from field initializers while the instance is being built, so App.instance has to be
     * non-null before getInstance is first called, or the first preference read receives a null
     * context.
     */
    private Context getContext() {
        return App.instance;
    }

    private boolean privacyPolicy = PreferencesUtils.getBoolean(getContext(), "privacy_policy_fkp", false);

    public void setPrivacyPolicy(boolean privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
        PreferencesUtils.putBoolean(getContext(), "privacy_policy_fkp", privacyPolicy);
    }

    /**
     * Defaults to true, so the feature counts as on until setConnectCallBT(false) is stored;
     * prodMode below defaults to true in the same way.
     */
    private boolean isConnectCallBT = PreferencesUtils.getBoolean(getContext(), "connect_call_bt", true);

    public void setConnectCallBT(boolean connectCallBT) {
        this.isConnectCallBT = connectCallBT;
        PreferencesUtils.putBoolean(getContext(), "connect_call_bt", connectCallBT);
    }

    private boolean prodMode = PreferencesUtils.getBoolean(getContext(), "prod_mode", true);

    public void setProdMode(boolean prodMode) {
        this.prodMode = prodMode;
        PreferencesUtils.putBoolean(getContext(), "prod_mode", prodMode);
    }

    /**
     * Binding state, name and address are three independent keys; each setter writes only its own,
     * so callers update them together.
     */
    private boolean deviceBind = PreferencesUtils.getBoolean(getContext(), "device_bind", false);

    public void setDeviceBind(boolean deviceBind) {
        this.deviceBind = deviceBind;
        PreferencesUtils.putBoolean(getContext(), "device_bind", deviceBind);
    }

    private String deviceName = PreferencesUtils.getString(getContext(), "device_name", "");

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        PreferencesUtils.putString(getContext(), "device_name", deviceName);
    }

    private String deviceAddress = PreferencesUtils.getString(getContext(), "device_address", "");

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
        PreferencesUtils.putString(getContext(), "device_address", deviceAddress);
    }

    private boolean supportHID = PreferencesUtils.getBoolean(getContext(), "device_support_hid", false);

    public void setSupportHID(boolean supportHID) {
        this.supportHID = supportHID;
        PreferencesUtils.putBoolean(getContext(), "device_support_hid", supportHID);
    }

    private String pactVersion = PreferencesUtils.getString(getContext(), "ble_pact_version", "");

    public void setPactVersion(String pactVersion) {
        this.pactVersion = pactVersion;
        PreferencesUtils.putString(getContext(), "ble_pact_version", pactVersion);
    }

    private String firmwaVersion = PreferencesUtils.getString(getContext(), "ble_firmwa_version", "");

    public void setFirmwaVersion(String firmwaVersion) {
        this.firmwaVersion = firmwaVersion;
        PreferencesUtils.putString(getContext(), "ble_firmwa_version", firmwaVersion);
    }

    private String uiVersion = PreferencesUtils.getString(getContext(), "ble_ui_version", "");

    public void setUiVersion(String uiVersion) {
        this.uiVersion = uiVersion;
        PreferencesUtils.putString(getContext(), "ble_ui_version", uiVersion);
    }

    /**
     * Updates the platform field and storage, but getPlatform reads storage rather than the field.
     */
    public void setPlatform(String platform) {
        this.platform = platform;
        PreferencesUtils.putString(getContext(),  "devices_platform", platform);
    }

    /**
     * Reads "devices_platform" on every call and returns "00" when nothing has been stored.
     */
    public String getPlatform() {
        return PreferencesUtils.getString(getContext(),  "devices_platform", "00");
    }

    /**
     * Must stay declared above diaurl: initializers run in textual order, so the serial number is
     * already loaded when diaurl's key is built. If it were moved below, serialNumber would still
     * be 0 at that point and the key would be "bribevia--0".
     */
    private int serialNumber = PreferencesUtils.getInt(getContext(), "ble_serial_number");

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
        PreferencesUtils.putInt(getContext(), "ble_serial_number", serialNumber);
    }
    private int oldserialNumber = PreferencesUtils.getInt(getContext(), "old_ble_serial_number");

    /**
     * Kept under its own key and never touched by setSerialNumber, so the old serial changes only
     * through this setter.
     */
    public void setOldSerialNumber(int oldSerialNumber) {
        this.oldserialNumber = oldSerialNumber;
        PreferencesUtils.putInt(getContext(), "old_ble_serial_number", oldSerialNumber);
    }



    /**
     * The key embeds the current serial number after a doubled dash: serialNumber 5 gives
     * "bribevia--5". Each serial number therefore has its own stored URL.
     */
    private String diaurl = PreferencesUtils.getString(getContext(), "bribevia-" + "-" + serialNumber);

    /**
     * The key uses serialNumber as it is at call time. A URL set while serialNumber is 5 stays
     * under "bribevia--5" after setSerialNumber(6), so set the serial number first when both
     * change.
     */
    public void setMoreDiaUrl(String diaurl) {
        this.diaurl = diaurl;
        PreferencesUtils.putString(getContext(), "bribevia-" + "-" +serialNumber, diaurl);
    }

    /**
     * The token field is written here but getBDToken reads storage, so the stored "bdtoken" value
     * is the one callers see.
     */
    public void setBDToken(String token) {
        this.token = token;
        PreferencesUtils.putString(getContext(), "bdtoken",  token);
    }

    /**
     * Reads storage on every call and returns an empty string when no token has been stored.
     */
    public String getBDToken() {
        return PreferencesUtils.getString(getContext(), "bdtoken", "");
    }

    /**
     * Builds the key from the current serialNumber and reads storage, so after setSerialNumber(6)
     * this returns whatever is stored under "bribevia--6", or an empty string. The diaurl field
     * keeps the value loaded at construction or last set.
     */
    public String getMoreDiaUrl() {
        return PreferencesUtils.getString(getContext(), "bribevia-" + "-" + serialNumber, "");
    }



    /**
     * The default literal sets the lowest twenty bits, which is 1048575 (2 to the 20th, minus 1).
     */
    private int functionConfig = PreferencesUtils.getInt(getContext(), "ble_function_config", 0b11111111111111111111);

    public void setFunctionConfig(int functionConfig) {
        this.functionConfig = functionConfig;
        PreferencesUtils.putInt(getContext(), "ble_function_config", functionConfig);
    }

    /**
     * Uses the PreferencesUtils overload without an explicit default, as serialNumber,
     * oldserialNumber, portraitPath, usrName, hourSystem and raiseHand do; the value for a missing
     * key is whatever that overload returns.
     */
    private int deviceFunction = PreferencesUtils.getInt(getContext(), "device_function");
    public void setDeviceFunction(int deviceFunction) {
        this.deviceFunction = deviceFunction;
        PreferencesUtils.putInt(getContext(), "device_function", deviceFunction);
    }
    /**
     * functionSerial and functionSerial1 are separate keys with separate setters; neither setter
     * changes the other.
     */
    private String functionSerial = PreferencesUtils.getString(getContext(), "function_serial", "");
    public void setFunctionSerial(String functionSerial) {
        this.functionSerial = functionSerial;
        PreferencesUtils.putString(getContext(), "function_serial", functionSerial);
    }
    private String functionSerial1 = PreferencesUtils.getString(getContext(), "function_serial1", "");
    public void setFunctionSerial1(String functionSerial1) {
        this.functionSerial1 = functionSerial1;
        PreferencesUtils.putString(getContext(), "function_serial1", functionSerial1);
    }


    private String portraitPath = PreferencesUtils.getString(getContext(), "user_portrait_path");

    public void setPortraitPath(String portraitPath) {
        this.portraitPath = portraitPath;
        PreferencesUtils.putString(getContext(), "user_portrait_path", portraitPath);
    }

    private String usrName = PreferencesUtils.getString(getContext(), "user_name");

    public void setUsrName(String usrName) {
        this.usrName = usrName;
        PreferencesUtils.putString(getContext(), "user_name", usrName);
    }

    /**
     * The user profile defaults (gender 0, age 20, step size 69, height 170, weight 60) apply only
     * while the key is absent; none of them is written to storage until its setter runs.
     */
    private int gender = PreferencesUtils.getInt(getContext(), "user_gender", 0);

    public void setGender(int gender) {
        this.gender = gender;
        PreferencesUtils.putInt(getContext(), "user_gender", gender);
    }

    private int age = PreferencesUtils.getInt(getContext(), "user_age", 20);

    public void setAge(int age) {
        this.age = age;
        PreferencesUtils.putInt(getContext(), "user_age", age);
    }

    private int stepSize = PreferencesUtils.getInt(getContext(), "user_step_size", 69);

    public void setStepSize(int stepSize) {
        this.stepSize = stepSize;
        PreferencesUtils.putInt(getContext(), "user_step_size", stepSize);
    }

    private int height = PreferencesUtils.getInt(getContext(), "user_height", 170);

    public void setHeight(int height) {
        this.height = height;
        PreferencesUtils.putInt(getContext(), "user_height", height);
    }

    private int weight = PreferencesUtils.getInt(getContext(), "user_weight", 60);

    public void setWeight(int weight) {
        this.weight = weight;
        PreferencesUtils.putInt(getContext(), "user_weight", weight);
    }

    /**
     * Defaults to 8000 when "ble_goal_step" was never stored.
     */
    private int goalSteps = PreferencesUtils.getInt(getContext(), "ble_goal_step", 8000);

    public void setGoalSteps(int goalSteps) {
        this.goalSteps = goalSteps;
        PreferencesUtils.putInt(getContext(), "ble_goal_step", goalSteps);
    }

    /**
     * Defaults to 63, binary 111111.
     */
    private int homeModule = PreferencesUtils.getInt(getContext(), "home_module", 63);

    public void setHomeModule(int homeModule) {
        this.homeModule = homeModule;
        PreferencesUtils.putInt(getContext(), "home_module", homeModule);
    }

    private boolean hourSystem = PreferencesUtils.getBoolean(getContext(), "ble_hour_system");

    public void setHourSystem(boolean hourSystem) {
        this.hourSystem = hourSystem;
        PreferencesUtils.putBoolean(getContext(), "ble_hour_system", hourSystem);
    }

    /**
     * Defaults to true, unlike hourSystem above, which relies on the overload without a default.
     */
    private boolean metricSystem = PreferencesUtils.getBoolean(getContext(), "ble_metric_system", true);

    public void setMetricSystem(boolean metricSystem) {
        this.metricSystem = metricSystem;
        PreferencesUtils.putBoolean(getContext(), "ble_metric_system", metricSystem);
    }

    private boolean raiseHand = PreferencesUtils.getBoolean(getContext(), "ble_raise_hand");

    public void setRaiseHand(boolean raiseHand) {
        this.raiseHand = raiseHand;
        PreferencesUtils.putBoolean(getContext(), "ble_raise_hand", raiseHand);
    }

    private boolean drinkEnable = PreferencesUtils.getBoolean(getContext(), "ble_drink", false);

    public void setDrinkEnable(boolean drinkEnable) {
        this.drinkEnable = drinkEnable;
        PreferencesUtils.putBoolean(getContext(), "ble_drink", drinkEnable);
    }

    /**
     * Holds the last battery value passed in; it is persisted, so after a restart the getter
     * returns that stored value until a new one is set.
     */
    private int deviceBattery = PreferencesUtils.getInt(getContext(), "ble_device_battery", 0);

    public void setDeviceBattery(int deviceBattery) {
        this.deviceBattery = deviceBattery;
        PreferencesUtils.putInt(getContext(), "ble_device_battery", deviceBattery);
    }

    private int contactsTotal = PreferencesUtils.getInt(getContext(), "ble_contacts_total", 50);

    public void setContactsTotal(int contactsTotal) {
        this.contactsTotal = contactsTotal;
        PreferencesUtils.putInt(getContext(), "ble_contacts_total", contactsTotal);
    }

    /**
     * The underscore in the binary literal is only a digit separator, so the default is binary
     * 1111, which is 15.
     */
    private int supportSportModes = PreferencesUtils.getInt(getContext(), "ble_sport_mode", 0b000001_111);

    public void setSupportSportModes(int supportSportModes) {
        this.supportSportModes = supportSportModes;
        PreferencesUtils.putInt(getContext(), "ble_sport_mode", supportSportModes);
    }

    /**
     * The default is the string "[15]", held and persisted as text; this class does not parse it.
     */
    private String supportSportModesDate = PreferencesUtils.getString(getContext(), "ble_sport_mode_date", "[15]");

    public void setSupportSportModesDate(String supportSportModesDate) {
        this.supportSportModesDate = supportSportModesDate;
        PreferencesUtils.putString(getContext(), "ble_sport_mode_date", supportSportModesDate);
    }

    /**
     * dial_count, first_dial_count and edit_dial_count are three independent keys, each written
     * only by its own setter.
     */
    private int dialCount = PreferencesUtils.getInt(getContext(), "dial_count", 0);

    public void setDialCount(int dialCount) {
        this.dialCount = dialCount;
        PreferencesUtils.putInt(getContext(), "dial_count", dialCount);
    }
    private int firstdialCount = PreferencesUtils.getInt(getContext(), "first_dial_count", 0);

    public void setFirstDialCount(int firstDialCount) {
        this.firstdialCount = firstDialCount;
        PreferencesUtils.putInt(getContext(), "first_dial_count", firstDialCount);
    }

    private int editdialCount = PreferencesUtils.getInt(getContext(), "edit_dial_count", 0);

    public void setEditDialCount(int editDialCount) {
        this.editdialCount = editDialCount;
        PreferencesUtils.putInt(getContext(), "edit_dial_count", editDialCount);
    }

    private int dialIndex = PreferencesUtils.getInt(getContext(), "dial_index", 0);

    public void setDialIndex(int dialIndex) {
        this.dialIndex = dialIndex;
        PreferencesUtils.putInt(getContext(), "dial_index", dialIndex);
    }

    private int dialSupportEdit = PreferencesUtils.getInt(getContext(), "dial_support_edit", 0);

    public void setDialSupportEdit(int dialSupportEdit) {
        this.dialSupportEdit = dialSupportEdit;
        PreferencesUtils.putInt(getContext(), "dial_support_edit", dialSupportEdit);
    }

    private int dialEditState = PreferencesUtils.getInt(getContext(), "dial_edit_state", 0);

    public void setDialEditState(int dialEditState) {
        this.dialEditState = dialEditState;
        PreferencesUtils.putInt(getContext(), "dial_edit_state", dialEditState);
    }

    private int dialWidth = PreferencesUtils.getInt(getContext(), "dial_width", 0);

    public void setDialWidth(int dialWidth) {
        this.dialWidth = dialWidth;
        PreferencesUtils.putInt(getContext(), "dial_width", dialWidth);
    }

    /**
     * Writes the dialHeight field declared near the top of the class, the only field here that is
     * loaded from storage before the constructor section.
     */
    public void setDialHeight(int dialHeight) {
        this.dialHeight = dialHeight;
        PreferencesUtils.putInt(getContext(), "dial_height", dialHeight);
    }

    private int codeWidth = PreferencesUtils.getInt(getContext(), "code_width", 0);

    public int getCodeWidth() {
        return codeWidth;
    }

    public void setCodeWidth(int codeWidth) {
        this.codeWidth = codeWidth;
        PreferencesUtils.putInt(getContext(), "code_width", codeWidth);
    }

    private int codeHeight = PreferencesUtils.getInt(getContext(), "code_height", 0);

    public int getCodeHeight() {
        return codeHeight;
    }

    public void setCodeHeight(int codeHeight) {
        this.codeHeight = codeHeight;
        PreferencesUtils.putInt(getContext(), "code_height", codeHeight);
    }

    /**
     * The default is a JSON-style array of two empty strings, the same literal
     * PreferencesHelperDelete writes back.
     */
    private String codePath = PreferencesUtils.getString(getContext(), "codePath", "[\"\",\"\"]");;

    public String getCodePath() {
        return codePath;
    }

    public void setCodePath(String codePath) {
        this.codePath = codePath;
        PreferencesUtils.putString(getContext(), "codePath",  codePath);
    }

    /**
     * An int under "more_dial", separate from the boolean showBribeVia stored under
     * "show_more_dial".
     */
    private int bribeVia = PreferencesUtils.getInt(getContext(), "more_dial", 0);

    public void setBribeVia(int bribeVia) {
        this.bribeVia = bribeVia;
        PreferencesUtils.putInt(getContext(), "more_dial", bribeVia);
    }

    private boolean googleFitOpen = PreferencesUtils.getBoolean(getContext(), "googlefit_open", false);

    public void setGoogleFitOpen(boolean googleFitOpen) {
        this.googleFitOpen = googleFitOpen;
        PreferencesUtils.putBoolean(getContext(), "googlefit_open", googleFitOpen);
    }

    private int notifyState = PreferencesUtils.getInt(getContext(), "notify_state", 0);

    public void setNotifyState(int notifyState) {
        this.notifyState = notifyState;
        PreferencesUtils.putInt(getContext(), "notify_state", notifyState);
    }

    /**
     * A long read with getLong and written with putLong; 0 when nothing has been stored.
     */
    private long weatherTimestamp = PreferencesUtils.getLong(getContext(), "weather_timestamp", 0);

    public void setWeatherTimestamp(long weatherTimestamp) {
        this.weatherTimestamp = weatherTimestamp;
        PreferencesUtils.putLong(getContext(), "weather_timestamp", weatherTimestamp);
    }

    /**
     * Built from two separate keys: latitude at index 0 and longitude at index 1, each an empty
     * string when absent.
     */
    private String[] location = new String[]{
            PreferencesUtils.getString(getContext(), "location_lat", ""),
            PreferencesUtils.getString(getContext(), "location_lon", "")};

    /**
     * Keeps the caller's array as the cached value, but writes storage only when it has exactly
     * two elements. Any other length changes the cache alone, so a restart brings back the last
     * stored pair. A null argument throws NullPointerException at the length check, after the
     * field has already been set to null.
     */
    public void setLocation(String[] location) {
        this.location = location;
        if (this.location.length == 2) {
            PreferencesUtils.putString(getContext(), "location_lat", location[0]);
            PreferencesUtils.putString(getContext(), "location_lon", location[1]);
        }
    }

    /**
     * City, city id and update string are separate keys; setting the location array does not
     * change any of them.
     */
    private String locationCity = PreferencesUtils.getString(getContext(), "location_city", "");

    public void setLocationCity(String locationCity) {
        this.locationCity = locationCity;
        PreferencesUtils.putString(getContext(), "location_city",  locationCity);
    }
    private String locationCityid = PreferencesUtils.getString(getContext(), "location_cityid", "");

    public void setLocationCityId(String locationCityid) {
        this.locationCityid = locationCityid;
        PreferencesUtils.putString(getContext(), "location_cityid",  locationCityid);
    }

    private String locationUpdate = PreferencesUtils.getString(getContext(), "location_update", "");

    public void setLocationUpdate(String locationUpdate) {
        this.locationUpdate = locationUpdate;
        PreferencesUtils.putString(getContext(), "location_update",  locationUpdate);
    }

    /**
     * weDeviceId and weQrticket are independent keys, each written only by its own setter.
     */
    private String weDeviceId = PreferencesUtils.getString(getContext(), "we_device_id", "");

    public void setWeDeviceId(String weDeviceId) {
        this.weDeviceId = weDeviceId;
        PreferencesUtils.putString(getContext(), "we_device_id", weDeviceId);
    }

    private String weQrticket = PreferencesUtils.getString(getContext(), "we_qrticket", "");

    public void setWeQrticket(String weQrticket) {
        this.weQrticket = weQrticket;
        PreferencesUtils.putString(getContext(), "we_qrticket", weQrticket);
    }

    public boolean isPrivacyPolicy() {
        return privacyPolicy;
    }

    public boolean isConnectCallBT() {
        return isConnectCallBT;
    }

    public boolean isProdMode() {
        return prodMode;
    }

    public boolean isDeviceBind() {
        return deviceBind;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public boolean isSupportHID() {
        return supportHID;
    }

    public String getPactVersion() {
        return pactVersion;
    }

    public String getFirmwaVersion() {
        return firmwaVersion;
    }

    public String getUiVersion() {
        return uiVersion;
    }

    public int getSerialNumber() {
        return serialNumber;
    }
    public int getOldSerialNumber() {
        return oldserialNumber;
    }
    public int getFunctionConfig() {
        return functionConfig;
    }
    public int getDeviceFunction() {
        return deviceFunction;
    }
    public String getFunctionSerial() {
        return functionSerial;
    }

    public String getFunctionSerial1() {
        return functionSerial1;
    }

    public String getUsrName() {
        return usrName;
    }

    public String getPortraitPath() {
        return portraitPath;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public int getStepSize() {
        return stepSize;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public int getGoalSteps() {
        return goalSteps;
    }

    public int getHomeModule() {
        return homeModule;
    }

    public boolean isHourSystem() {
        return hourSystem;
    }

    public boolean isMetricSystem() {
        return metricSystem;
    }

    public boolean isRaiseHand() {
        return raiseHand;
    }

    public boolean isDrinkEnable() {
        return drinkEnable;
    }

    public int getDeviceBattery() {
        return deviceBattery;
    }

    public int getContactsTotal() {
        return contactsTotal;
    }

    public int getSupportSportModes() {
        return supportSportModes;
    }

    public String getSupportSportModesDate() {
        return supportSportModesDate;
    }

    public int getDialCount() {
        return dialCount;
    }

    public int getDialIndex() {
        return dialIndex;
    }

    public int getDialSupportEdit() {
        return dialSupportEdit;
    }

    public int getDialEditState() {
        return dialEditState;
    }

    public int getDialWidth() {
        return dialWidth;
    }

    public int getDialHeight() {
        return dialHeight;
    }

    public int getBribeVia() {
        return bribeVia;
    }

    public boolean isGoogleFitOpen() {
        return googleFitOpen;
    }

    public int getNotifyState() {
        return notifyState;
    }

    public long getWeatherTimestamp() {
        return weatherTimestamp;
    }

    /**
     * Returns the cached array itself, so writing into it changes what later callers see without
     * changing storage.
     */
    public String[] getLocation() {
        return location;
    }

    public String getLocationCity() {
        return locationCity;
    }

    public String getLocationUpdate() {
        return locationUpdate;
    }

    public String getLocationCityid() {
        return locationCityid;
    }

    public String getWeDeviceId() {
        return weDeviceId;
    }

    public String getWeQrticket() {
        return weQrticket;
    }

    /**
     * Has no cached field: reads "ble_dormant" on every call and returns 2 when nothing has been
     * stored.
     */
    public int getDormantTime() {
        return PreferencesUtils.getInt(getContext(), "ble_dormant", 2);
    }

    /**
     * Writes storage only, and the next getDormantTime call reads it back.
     */
    public void setDormantTime(int dormantTime) {
        PreferencesUtils.putInt(getContext(), "ble_dormant", dormantTime);
    }

    /**
     * Stored as a string under "themePictureData", with an empty string when absent;
     * ClockdialPicture below works the same way under its own key.
     */
    private String themePictureData = PreferencesUtils.getString(getContext(), "themePictureData", "");
    public void setthemePictureData(String themePictureData) {
        this.themePictureData = themePictureData;
        PreferencesUtils.putString(getContext(), "themePictureData", themePictureData);
    }
    public String getthemePictureData() {
        return themePictureData;
    }

    private String  ClockdialPicture = PreferencesUtils.getString(getContext(), "ClockdialPicture", "");

    public void setClockdialPicture(String theme) {
        this.ClockdialPicture = theme;
        PreferencesUtils.putString(getContext(), "ClockdialPicture", theme);

    }
    public String getClockdialPicture() {
        return ClockdialPicture;
    }

    /**
     * Persisted under "isedit", defaulting to false when absent.
     */
    private boolean isEdit = PreferencesUtils.getBoolean(getContext(), "isedit", false);

    public void setIsEdit(boolean ISedit) {
        this.isEdit = ISedit;
        PreferencesUtils.putBoolean(getContext(), "isedit", ISedit);
    }


    public boolean getIsEdit() {
        return isEdit;
    }

    /**
     * Persisted under "ismoredial"; the setter and getter names do not match the field or key
     * names, so search by key when tracing uses.
     */
    private boolean ISMOREDIAL = PreferencesUtils.getBoolean(getContext(), "ismoredial", false);
    public void setIsBribevia(boolean IsiSMOREDIAL) {
        this.ISMOREDIAL = IsiSMOREDIAL;
        PreferencesUtils.putBoolean(getContext(), "ismoredial", IsiSMOREDIAL);
    }
    public boolean getIsBribevia() {
        return ISMOREDIAL;
    }

    /**
     * Defaults to true, so it reads true until setIsFirst(false) has been stored; it then stays
     * false across restarts.
     */
    private boolean IsFirst = PreferencesUtils.getBoolean(getContext(), "IsFirst", true);
    public void setIsFirst(boolean isFirst) {
        this.IsFirst = isFirst;
        PreferencesUtils.putBoolean(getContext(), "IsFirst", isFirst);
    }
    public boolean getIsFirst() {
        return IsFirst;
    }

    /**
     * Defaults to 0 when "dial_type" is absent, and is read once when the instance is built.
     */
    private int dialType = PreferencesUtils.getInt(getContext(), "dial_type", 0);

    public int getDialType() {
        return dialType;
    }

    public void setDialType(int dialType) {
        this.dialType = dialType;
        PreferencesUtils.putInt(getContext(), "dial_type", dialType);
    }
}
