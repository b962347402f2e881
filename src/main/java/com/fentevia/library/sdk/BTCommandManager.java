/*
 * Builds binary command frames for a paired band and hands them to the shared BTBluetoothManager;
 * it also passes incoming bytes to a lazily created ReceiveCommandParse. Each public command_a2d_*
 * method packs its arguments into a little-endian payload and calls one of three private senders.
 * Each sender wraps the payload as [0xAE, checksum, flag, key, lenLo, lenHi, payload] and takes a
 * flag byte from getFlagStatus, which embeds a 4-bit serial counter shared by all senders. While
 * the updating flag is set, every sender and the parser return early, so firmware-update traffic
 * is not interleaved with command frames.
 */
package com.fentevia.library.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import com.fentevia.library.bean.AlarmClockReturn;
import com.fentevia.library.bean.CustomTheme;
import com.fentevia.library.bean.DeviceContacts;
import com.fentevia.library.bean.DisturbReturn;
import com.fentevia.library.bean.FunctionReturn;
import com.fentevia.library.bean.HRAlarmReturn;
import com.fentevia.library.bean.AlmeMexReturn;
import com.fentevia.library.bean.MenstrualBean;
import com.fentevia.library.bean.BribeVia;
import com.fentevia.library.bean.SedentaryReturn;
import com.fentevia.library.bean.TempDetectReturn;
import com.fentevia.library.bean.Theme;
import com.fentevia.library.bean.UserReturn;
import com.fentevia.library.bean.Weather;
import com.fentevia.library.command.ReceiveCommandParse;
import com.fentevia.library.utils.DateTools;
import com.fentevia.library.utils.TLog;
import com.fentevia.library.utils.TypeConversion;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * 指令管理
 */
public class BTCommandManager {
    private final static String TAG = "[SendCommandManager]";
    /**
     * Lazily created in getInstance; the constructor is private, so callers reach this class only
     * through that method.
     */
    private static BTCommandManager instance = null;
    /**
     * Captured once in the constructor; every sender checks it for null before building a frame.
     */
    private BTBluetoothManager mBluetoothManager = null;
    /**
     * Created on the first non-null context passed to command_d2a_parse and reused afterwards, so
     * later contexts are not picked up.
     */
    private ReceiveCommandParse receiveCommandParse = null;
    /**
     * Read and advanced only in getFlagStatus; it cycles 0..15 and lands in bits 3-6 of each
     * frame's flag byte.
     */
    private int serialNumber = 0;//计数器
    /**
     * When true, command_d2a_parse, the three senders and command_a2d_sendNFC log and return
     * without sending.
     */
    private boolean updating = false;//是否正在更新固件
    /**
     * Fetching the Bluetooth manager here means every sender uses the same instance for the
     * lifetime of the singleton.
     */
    private BTCommandManager() {
        mBluetoothManager = BTBluetoothManager.getInstance();
    }

    /**
     * The outer null check skips locking once the instance exists; the inner check inside the
     * class lock stops two threads that both saw null from building two instances.
     */
    public static BTCommandManager getInstance() {
        if (instance == null) {
            synchronized (BTCommandManager.class) {
                if (instance == null)
                    instance = new BTCommandManager();
            }
        }
        return instance;
    }

    /**
     * 固件更新模式
     *
     * @param updating true更新固件
     */
    void setFirmwareUpdateMode(boolean updating) {
        // Package-private, so only code in this package can switch the guard on or off.
        this.updating = updating;
    }

    /**
     * Protocol version of the connected band: values above 0x18 make command_a2d_setDeviceFunction
     * send a 4-byte function field, and values below 0x17 make command_a2d_setNotifySwitch send
     * only two bytes.
     */
    private int pactVersion = 0x17;

    public void setPactVersion(int pactVersion) {
        this.pactVersion = pactVersion;
    }

    /***********************************D2A********************************************************/
    public void command_d2a_parse(Context context, byte[] value, IReceiveListener receiveListener) {
        // Incoming data is dropped, not queued, while a firmware update runs.
        if (updating) {
            Log.d(TAG, "command_d2a_parse: Updating firmware.");
            return;
        }
        //解析D2A的命令
        if (context != null && value != null && receiveListener != null) {
            // Null context, value or listener are ignored without logging.
            if (receiveCommandParse == null) {
                receiveCommandParse = new ReceiveCommandParse(context);
            }
            receiveCommandParse.commandParse(value, receiveListener);
        }
    }

    /***********************************A2D********************************************************/

    /**
     * 发送绑定数据
     * 第0字节: bit1:语言 bit2:时间制式，后接两段时间戳
     */
    public void command_a2d_bindRequest(Context context, long timeZone) {
        String language = Locale.getDefault().getLanguage();
        // The language bit is 1 unless the default locale reports an empty language code.
        int languageInt = language.equals("") ? 0 : 1;
        // 0 means 24-hour display and 1 means 12-hour, so the bit is set only for 12-hour clocks.
        int hourSystem = DateFormat.is24HourFormat(context) ? 0 : 1;
        // Layout: one flag byte, then two 6-byte slots at offsets 1 and 7. Example: language "en"
        // in 24-hour mode gives byte 0 = (1<<1 | 0<<2) = 0x02.
        byte[] bindValue = new byte[13];
        //　bit1:语言 bit2:时间制式
        bindValue[0] = (byte) ((languageInt << 1 | hourSystem << 2) & 0xFF);
        TLog.error("bindValue[0]==" + bindValue[0] + "  languageInt+=" + languageInt + "  hourSystem==" + hourSystem);
        // Both slots are filled from the same timeZone argument.
        byte[] by = TypeConversion.longToBytes(timeZone);
        byte[] timeZoneBy = TypeConversion.longToBytes(timeZone);//时区时间戳
        System.arraycopy(by, 0, bindValue, 1, by.length);
        // Copying at offset 7 fits in the 13-byte array only if longToBytes returns at most 6
        // bytes.
        System.arraycopy(timeZoneBy, 0, bindValue, 7, timeZoneBy.length);
        TLog.error("bindValue==" + TypeConversion.bin2HexStr(bindValue));
        //发送
        sendCommandData((byte) 0x60, bindValue);
    }

    /**
     * 发送解除绑定命令
     */
    public void command_a2d_unbindRequest() {
        // An empty payload still yields a 6-byte frame, with length bytes 0 and 0.
        sendCommandData((byte) 0x62, new byte[]{});
    }

    /**
     * 查找手环
     */
    public void command_a2d_findDevice() {
        //发送
        sendCommandData((byte) 0x80, new byte[1]);
    }

    /**
     * 控制拍照（其它控制指令参考此处）
     */
    public void command_a2d_camera(int oper) {
        // Only the low byte of oper is sent. The two-argument sender asks the band for a reply,
        // while command_a2d_hangPhone below uses the four-argument form with the reply bit
        // cleared.
        sendCommandData((byte) 0x81, new byte[]{(byte) (oper & 0xFF)});
    }

    /**
     * @param oper 0x00:退出拍照，0x01:使能拍照, 0x04:退出通话，0x05:使能通话
     */
    public void command_a2d_hangPhone(int oper) {
        // status=false clears the reply-requested bit and isRp=false leaves the response-command
        // bit clear, so the flag carries only the serial and the split bit.
        sendCommandData((byte) 0x83, new byte[]{(byte) (oper & 0xFF)}, false, false);
    }

    /**
     * 设置手环实时上报数据
     */
    public void command_a2d_setSynchRealData(int enable) {
        // Byte 0 is left at zero and the enable value goes into byte 1.
        byte[] value = new byte[2];
        value[1] = (byte) (enable & 0xFF);
        //发送
        sendCommandData((byte) 0x20, value);
    }

    /**
     * 请求手环端数据
     */
    public void command_a2d_requestData(int daySpace) {
        // daySpace is sent as a single byte, so values above 255 wrap.
        sendCommandData((byte) 0x29, new byte[]{(byte) (daySpace & 0xFF)});
    }

    /**
     * 请设置同步血氧、血压、心率(Set sync Blood oxygen、blood pressure)
     */
    public void command_a2d_healthDetect() {
        sendCommandData((byte) 0x2A, new byte[1]);
    }

    /**
     * 下发天气
     * 1字节文本长度 + 文本 + 1字节天气条数 + 每条6字节天气数据
     *
     * @param info
     * @param items
     */
    public void command_a2d_sendWeather(String info, ArrayList<Weather> items) {
        // A null list is not checked here, and an empty list is rejected before any bytes are
        // built.
        if (items.isEmpty()){
            Log.e(TAG,"Weather data error.");
            return;
        }
        //下发天气
        if (TextUtils.isEmpty(info)) {
            // Empty or null text is replaced by one space, so the length byte is never zero.
            info = " ";
        }
        // Encoded with the platform default charset. The length field below holds one byte, so the
        // text is expected to stay within 255 bytes.
        byte[] infoValue = info.getBytes();
        int itemCount = items.size();
        int weatherByLen = 6; //每条天气字节数
        // Example: text "Sunny" (5 bytes) with 2 days gives 1+5+1+12 = 19 payload bytes. That
        // makes a 25-byte frame, so the split bit is set.
        byte[] weatherData = new byte[1 + infoValue.length
                + 1 + (itemCount * weatherByLen)];
        int index = 0;
        weatherData[index++] = (byte) (infoValue.length & 0xFF);
        System.arraycopy(infoValue, 0, weatherData, index, infoValue.length);
        index += infoValue.length;
        weatherData[index++] = (byte) (itemCount & 0xFF);
        for (int i = 0; i < itemCount; i++) {
            Weather weather = items.get(i);

            // Each day takes six bytes: state, pollution as a 16-bit little-endian value, then
            // current, low and high temperature.
            weatherData[index++] = weather.getDayState();
            weatherData[index++] = (byte) (weather.getPollution() & 0xFF);
            weatherData[index++] = (byte) (weather.getPollution() >> 8 & 0xFF);

            // The temperatures are cast to a signed byte, so -5 is sent as 0xFB and values outside
            // -128..127 wrap.
            weatherData[index++] = (byte) (weather.getTemp());
            weatherData[index++] = (byte) (weather.getLowTemp());
            weatherData[index++] = (byte) (weather.getHighTemp());
        }
        sendCommandData((byte) 0x2B, weatherData);
    }

    /**
     * 发送NFC指令到手环
     *
     * @param value
     */
    public void command_a2d_sendNFC(byte[] value) {
        // This method repeats the guards of sendCommandData but builds its frame by hand instead
        // of calling that sender.
        if (mBluetoothManager == null) {
            Log.d(TAG, "mBluetoothManager is null ");
            return;
        }
        if (updating) {
            Log.d(TAG, "sendCommandData: Updating firmware.");
            return;
        }

        // The frame has the same layout as the senders produce, with a fixed flag of 0x02 (reply
        // requested, serial 0, split bit never set) and key 0x35. getFlagStatus is not called, so
        // the serial counter does not advance.
        byte[] flagValue = new byte[value.length + 6];
        byte[] checkValue = new byte[value.length + 4];
        checkValue[0] = 0x02;
        checkValue[1] = 0x35;
        checkValue[2] = (byte) (value.length & 0xFF);
        checkValue[3] = (byte) (value.length >> 8 & 0xFF);
        System.arraycopy(value, 0, checkValue, 4, value.length);

        flagValue[0] = (byte) 0xAE;
        // The checksum covers flag, key, both length bytes and payload, but not the 0xAE header.
        flagValue[1] = getCheck(checkValue);
        System.arraycopy(checkValue, 0, flagValue, 2, checkValue.length);
        // Sent through the same path as ordinary write commands, not the request path.
        mBluetoothManager.sendCommand_a2d(flagValue);
        Log.d(TAG, "sendCommandData: sendValue = " + TypeConversion.bin2HexStr(flagValue));
    }

    /**
     * 请求历史运动数据
     *
     * @param type 0x00:标识服务端终端数据
     */
    public void command_a2d_requestSportData(int type) {
        //发送
        sendCommandData((byte) 0x2D, new byte[]{(byte) (type & 0xFF)});
    }

    /**
     * 向设备设置用户信息或修改用户信息(性别，年龄，步长，身高，体重)
     */
    public void command_a2d_setUserInfo(UserReturn userReturn) {
        //发送
        sendCommandData((byte) 0x00, new byte[]{(byte) (userReturn.getSex() & 0xFF), (byte) (userReturn
                .getAge() & 0xFF), (byte) (userReturn.getStepSize() & 0xFF),(byte) (userReturn.getHeight() & 0xFF),
                (byte) (userReturn.getWeight() & 0xFF), (byte) (userReturn.getWeight() >> 8 & 0xFF)});
    }

    /**
     * 获取用户信息(性别，年龄，步长，身高，体重)
     */
    public void command_a2d_getUserInfo() {
        //发送
        sendRequestConfigCommandData((byte) 0x00, new byte[0]);
    }

    /**
     * 设置运动目标
     */
    public void command_a2d_setSportGoal(int goal) {
        //发送
        sendCommandData((byte) 0x01, TypeConversion.intToBytes(goal));
    }

    /**
     * 获取运动目标
     */
    public void command_a2d_getSportGoal() {
        //发送
        sendRequestConfigCommandData((byte) 0x01, new byte[0]);
    }

    /**
     * 发送系统时间
     */
    public void command_a2d_setTime() {
        // Every field is read from the same Date instance so they all describe one moment.
        Date date = DateTools.now();

        int year = DateTools.getYear(date);
        // Month, day and week are narrowed to single bytes. The year goes out below as two bytes,
        // low byte first.
        byte month = (byte) DateTools.getMonth(date);
        byte day = (byte) DateTools.getDay(date);
        byte week = (byte) DateTools.getWeek(date);
        //发送
        sendCommandData((byte) 0x02, new byte[]{(byte) (year & 0xFF), (byte) (
                year >> 8 & 0xFF), month, day, (byte) DateTools.getHour(date),
                (byte) DateTools.getMinute(date), (byte) DateTools.getSecond(date)});
    }

    /**
     * 设置闹钟信息
     */
    public void command_a2d_setAlarmClock(ArrayList<AlarmClockReturn> items) {
        // A null or empty list sends nothing, so this command cannot clear every alarm on the
        // band.
        if (items == null || items.isEmpty()) {
            Log.e(TAG, "No alarm clock");
            return;
        }
        int size = items.size();
        // One count byte plus five bytes per alarm. Two alarms give 11 payload bytes and a 17-byte
        // frame with no split bit; three alarms give 16 payload bytes and a 22-byte frame, which
        // sets the split bit.
        byte[] data = new byte[1 + (size * 5)];
        int index = 0;
        data[index++] = (byte) (size & 0xFF);
        for (int i = 0; i < size; i++) {
            AlarmClockReturn item = items.get(i);
            // Per alarm: type, enable (1/0), hour, minute and repeat mask, each one byte.
            data[index++] = (byte) (item.getType() & 0xFF);
            data[index++] = (byte) (item.isEnable() ? 1 : 0);
            data[index++] = (byte) (item.getHour() & 0xFF);
            data[index++] = (byte) (item.getMinute() & 0xFF);
            data[index++] = (byte) (item.getRepeat() & 0xFF);
        }
        //发送
        sendCommandData((byte) 0x03, data);
    }

    /**
     * 获取闹钟信息
     */
    public void command_a2d_getAlarmClock() {
        //发送
        sendRequestConfigCommandData((byte) 0x03, new byte[0]);
    }

    /**
     * 设置久坐信息
     */
    public void command_a2d_setSedentary(SedentaryReturn sedentary) {
        // A null argument sends nothing. Otherwise the 8-byte payload ends with the interval as a
        // 16-bit little-endian value.
        if (sedentary == null) {
            return;
        }
        //发送
        sendCommandData((byte) 0x04, new byte[]{
                (byte) (sedentary.isEnable() ? 1 : 0),
                (byte) (sedentary.getStartHour() & 0xFF),
                (byte) (sedentary.getStartMinute() & 0xFF),
                (byte) (sedentary.getEndHour() & 0xFF),
                (byte) (sedentary.getEndMinute() & 0xFF),
                (byte) (sedentary.getRepeat() & 0xFF),
                (byte) (sedentary.getTime() & 0xFF),
                (byte) ((sedentary.getTime() >> 8) & 0xFF)
        });
    }

    /**
     * 获取久坐信息
     */
    public void command_a2d_getSedentary() {
        //发送
        sendRequestConfigCommandData((byte) 0x04, new byte[0]);
    }

    /**
     * 设置勿扰模式信息
     */
    public void command_a2d_setDisturb(DisturbReturn disturbReturn) {
        // A null argument sends nothing. The payload is enable, start hour, start minute, end hour
        // and end minute, one byte each.
        if (disturbReturn == null) {
            return;
        }
        //发送
        sendCommandData((byte) 0x05, new byte[]{
                (byte) (disturbReturn.isEnable() ? 1 : 0),
                (byte) (disturbReturn.getStartHour() & 0xFF),
                (byte) (disturbReturn.getStartMinute() & 0xFF),
                (byte) (disturbReturn.getEndHour() & 0xFF),
                (byte) (disturbReturn.getEndMinute() & 0xFF)
        });
    }

    /**
     * 获取勿扰模式信息
     */
    public void command_a2d_getDisturb() {
        //发送
        sendRequestConfigCommandData((byte) 0x05, new byte[0]);
    }

    /**
     * 设置抬手时间
     */
    public void command_a2d_setRaiseHand(boolean isEnable) {
        // Enabling sends 0x03, not 1, and disabling sends 0x00.
        sendCommandData((byte) 0x08, new byte[]{(byte) (isEnable ? 0x03 : 0x00)});
    }

    /**
     * 获取抬手时间
     */
    public void command_a2d_getRaiseHand() {
        sendRequestConfigCommandData((byte) 0x08, new byte[0]);
    }

    /**
     * 设置手环系统
     */
    public void command_a2d_setSystem(int oper) {
        //发送
        sendCommandData((byte) 0x09, new byte[]{(byte) (oper & 0xFF)});
    }

    /**
     * 设置心率预警值
     */
    public void command_a2d_setHRAlert(HRAlarmReturn alarm) {
        // A null argument sends nothing. The low and high thresholds are one byte each, so values
        // above 255 wrap.
        if (alarm == null) {
            return;
        }

        //发送
        sendCommandData((byte) 0x0A, new byte[]{
                (byte) (alarm.isEnable() ? 1 : 0),
                (byte) (alarm.getLowValue() & 0xFF),
                (byte) (alarm.getHighValue() & 0xFF)
        });
    }

    /**
     * 获取心率预警值
     */
    public void command_a2d_getHRAlert() {
        //发送
        sendRequestConfigCommandData((byte) 0x0A, new byte[0]);
    }

    /**
     * 设置心率检测
     */
    public void command_a2d_setAlmeMex(AlmeMexReturn detect) {
        // A null argument sends nothing. The interval is a single byte.
        if (detect == null) {
            return;
        }
        //发送
        sendCommandData((byte) 0x0B, new byte[]{
                (byte) (detect.isEnable() ? 1 : 0),
                (byte) (detect.getInterval() & 0xFF)
        });
    }

    /**
     * 获取心率检测
     */
    public void command_a2d_getAlmeMex() {
        //发送
        sendRequestConfigCommandData((byte) 0x0B, new byte[0]);
    }

    /**
     * 设置体温检测
     */
    public void command_a2d_setTempDetect(TempDetectReturn detect) {
        // A null argument sends nothing. It shares the enable-plus-interval layout of
        // command_a2d_setAlmeMex under key 0x1D.
        if (detect == null) {
            return;
        }
        //发送
        sendCommandData((byte) 0x1D, new byte[]{
                (byte) (detect.isEnable() ? 1 : 0),
                (byte) (detect.getInterval() & 0xFF)
        });
    }

    /**
     * 获取体温检测
     */
    public void command_a2d_getTempDetect() {
        //发送
        sendRequestConfigCommandData((byte) 0x1D, new byte[0]);
    }


    /**
     * 请发送体温校准值
     */
    public void command_a2d_startTempTest(int value) {
        // Only the low byte of value is sent.
        sendCommandData((byte) 0x33, new byte[]{(byte) (value & 0xFF)});
    }
    /**
     * 设置市场版功能开关
     */
    public void command_a2d_setDeviceFunction(FunctionReturn function) {
        // The array is sized from serial.length, but the count byte written later comes from
        // getSerialLength, so the two must agree.
        int[] serial = function.getSerial();
        int length = 0;
        int index = 0;
        byte[] value = null;
        // With the default pactVersion of 0x17 the else branch runs and the function field takes
        // two little-endian bytes. Versions 0x19 and up send all four.
        if (pactVersion > 0x18) {
            length = 4;
            value = new byte[length + 1 + serial.length];
            value[index++] = (byte) (function.getFunction() & 0xFF);
            value[index++] = (byte) (function.getFunction() >> 8 & 0xFF);
            value[index++] = (byte) (function.getFunction() >> 16 & 0xFF);
            value[index++] = (byte) (function.getFunction() >> 24 & 0xFF);
        } else {
            // Example: function 0x1234 with serial {5, 6} gives payload 34 12 02 05 06 when
            // getSerialLength returns 2.
            length = 2;
            value = new byte[length + 1 + serial.length];
            value[index++] = (byte) (function.getFunction() & 0xFF);
            value[index++] = (byte) (function.getFunction() >> 8 & 0xFF);
        }
        // Each serial entry is then written as one byte, keeping only its low 8 bits.
        value[index++] = (byte) (function.getSerialLength() & 0xFF);
        for (int b : serial) {
            value[index++] = (byte) (b & 0xFF);
        }
        //发送
        sendCommandData((byte) 0x0C, value);
    }

    /**
     * 获取功能开关
     */
    public void command_a2d_getDeviceFunction() {
        //发送
        sendRequestConfigCommandData((byte) 0x0C, new byte[0]);
    }

    /**
     * 设置公英制
     */
    public void command_a2d_setMetricSystem(boolean oper) {
        //发送
        int value = 0;
        // The value is inverted: true (metric) sends 0 and false sends 1.
        if (oper) {
            value = 0;
        } else {
            value = 1;
        }
        sendCommandData((byte) 0x13, new byte[]{(byte) (value & 0xFF)});
    }

    /**
     * 获取公英制信息
     */
    public void command_a2d_getMetricSystem() {
        //发送
        sendRequestConfigCommandData((byte) 0x13, new byte[0]);
    }

    /**
     * 设置喝水提醒
     * 开关: 1开 0关
     */
    public void command_a2d_setDrinkEnable(boolean oper) {
        //发送
        sendCommandData((byte) 0x14, new byte[]{(byte) (oper ? 1 : 0)});
    }

    /**
     * 获取喝水提醒
     */
    public void command_a2d_getDrinkEnable() {
        //发送
        sendRequestConfigCommandData((byte) 0x14, new byte[0]);
    }

    /**
     * 获取时制
     */
    public void command_a2d_getHourSystem() {
        //发送
        sendRequestConfigCommandData((byte) 0x15, new byte[0]);
    }

    /**
     * 配置时制
     */
    public void command_a2d_set24HourSystem(boolean isOpen) {
        //发送
        int value = 0;
        // As with the metric setting, true (24-hour) sends 0 and false sends 1.
        if (isOpen) {
            value = 0;
        } else {
            value = 1;
        }
        sendCommandData((byte) 0x15, new byte[]{(byte) (value & 0xFF)});
    }

    /**
     * 设置语言
     * 0:英文 2:简体中文 3:其它
     */
    public void command_a2d_setLanguage(int oper) {
        //发送
        sendCommandData((byte) 0x16, new byte[]{(byte) (oper & 0xFF)});
    }

    /**
     * 获取主题
     */
    public void command_a2d_getThemeData() {
        //发送
        sendRequestConfigCommandData((byte) 0x19, new byte[0]);
    }

    /**
     * 设置主题
     */
    public void command_a2d_setThemeData(Theme theme) {
        //发送
        sendCommandData((byte) 0x19, new byte[]{
                (byte) (theme.getCount() & 0xFF),
                (byte) (theme.getDialIndex() & 0xFF)
        });
    }

    /**
     * 获取自定义主题
     */
    public void command_a2d_getCustomThemeData() {
        //发送
        sendRequestConfigCommandData((byte) 0x1A, new byte[0]);
    }

    /**
     * 设置自定义主题
     */
    public void command_a2d_setCustomThemeData(CustomTheme customTheme) {
        //发送
        sendCommandData((byte) 0x1A, new byte[]{
                (byte) (customTheme.getWidth() & 0xFF),
                (byte) (customTheme.getWidth() >> 8 & 0xFF),
                (byte) (customTheme.getHeight() & 0xFF),
                (byte) (customTheme.getHeight() >> 8 & 0xFF),
                (byte) (customTheme.getSupportCustom() & 0xFF),
                (byte) (customTheme.getSupportCustom() >> 8 & 0xFF),
                (byte) (customTheme.getCustomState() & 0xFF),
                (byte) (customTheme.getCustomState() >> 8 & 0xFF)
        });
    }

    /**
     * 获取新表盘推送信息
     */
    public void command_a2d_getPushDialInfo() {
        //发送
        sendRequestConfigCommandData((byte) 0x1C, new byte[0]);
    }

    /**
     * 设置新表盘推送信息
     */
    public void command_a2d_setPushDialInfo(BribeVia dial) {
        //发送
        sendCommandData((byte) 0x1C, new byte[]{
                (byte) (dial.getType() & 0xFF),
                (byte) (dial.getTotalDial() & 0xFF),
                (byte) (dial.getIsShow() & 0xFF),
                (byte) (dial.getShowDial() & 0xFF)
        });
    }

    /**
     * 获取休眠状态
     */
    public void command_a2d_getDormant() {
        //发送
        sendRequestConfigCommandData((byte) 0x1B, new byte[0]);
    }

    /**
     * 设置休眠状态
     */
    public void command_a2d_setDormant(int oper) {
        //发送
        sendCommandData((byte) 0x1B, new byte[]{(byte) (oper & 0xFF)});
    }

    /**
     * 获取运动模式
     */
    public void command_a2d_getSportMode() {
        //发送
        sendRequestConfigCommandData((byte) 0x1E, new byte[0]);
    }

    /**
     * 获取通知开关配置(Get notification switch Configure)
     */
    public void command_a2d_getNotifySwitch() {
        //发送
        sendRequestConfigCommandData((byte) 0x40, new byte[0]);
    }
    /**
     * 设置通知开关配置(Set notification switch Configure)
     */
    public void command_a2d_setNotifySwitch(int value) {
        // Bands below protocol 0x17 get only the first two bytes of intToBytes(value). The default
        // 0x17 and later versions get the full array.
        if (pactVersion < 0x17) {
            sendCommandData((byte) 0x40, Arrays.copyOf(TypeConversion.intToBytes(value), 2));
        } else {
            sendCommandData((byte) 0x40, TypeConversion.intToBytes(value));
        }

    }

    /**
     * 发送通知栏数据
     *
     * @param deviceNotificationValue
     * @param msg
     */
    public void command_a2d_sendNotification(byte deviceNotificationValue, String msg) {
        //通知推送
        byte[] infoValue = null;
        // Null or empty text sends nothing, so no frame carries an empty body.
        if (TextUtils.isEmpty(msg)) {
            Log.d(TAG, "command_a2d_sendNotification: 消息内容为空");
            return;
        }
        // The text is encoded with the platform default charset. The length is written as two
        // bytes, so the text may run to 65535 bytes.
        infoValue = msg.getBytes();
        // Payload: type byte, 16-bit little-endian length, then the text. "Hi" with type 3 gives
        // 03 02 00 48 69.
        byte[] data = new byte[3 + infoValue.length];
        data[0] = deviceNotificationValue;
        data[1] = (byte) (infoValue.length & 0xFF);
        data[2] = (byte) (infoValue.length >> 8 & 0xFF);
        System.arraycopy(infoValue, 0, data, 3, infoValue.length);

        // The reply-requested bit is cleared, so the band is not asked to answer each
        // notification.
        sendCommandData((byte) 0x41, data, false, false);
    }

    /**
     * 获取通讯录条目数
     */
    public void command_a2d_getTotalContacts() {
        //发送
        sendRequestConfigCommandData((byte) 0x52, new byte[0]);
    }

    /**
     * 通讯录 该命令要注意，推送数据的时候要分批次推送。
     * 这一次推送多少个就说明是有多少个 【N】总数    index 【n】当前更新启始位置
     * 300条数据   NAME1 0-10    300     1   index
     * NAME1 11-20  300         11      index
     * NAME1 21-30  300         21      index
     *
     * @param deviceContacts
     */
    public void command_a2d_sendContacts(DeviceContacts deviceContacts) {
        TLog.error("" + deviceContacts.toString());
        // total and index are each sent as one byte, so values above 255 keep only their low 8
        // bits.
        int total = deviceContacts.getTotal();
        int index = deviceContacts.getIndex();
        String names = deviceContacts.getName();
        String phone = deviceContacts.getPhoneNum();
        // Both strings go out as UTF-8. A null name or phone is not checked and fails here.
        byte[] nameBy = names.getBytes(StandardCharsets.UTF_8);
        byte[] phoneBy = phone.getBytes(StandardCharsets.UTF_8);
        int namesLen = nameBy.length;
        int phoneLen = phoneBy.length;
        // The name is cut to 50 bytes and the phone to 20 bytes, counted in bytes, not characters.
        if (nameBy.length > 50)
            namesLen = 50;
        if (phoneBy.length > 20)
            phoneLen = 20;
        // Layout: total, index, name length, name, phone length, phone. Name "Tom" and phone
        // "12345" give 4+3+5 = 12 payload bytes, an 18-byte frame with no split bit.
        byte[] names_phone_by = new byte[4 + namesLen + phoneLen];
        names_phone_by[0] = (byte) (total & 0xFF);
        names_phone_by[1] = (byte) (index & 0xFF);
        names_phone_by[2] = (byte) (namesLen & 0xFF);
        System.arraycopy(nameBy, 0, names_phone_by, 3, namesLen);
        names_phone_by[3 + namesLen] = (byte) (phoneLen & 0xFF);
        System.arraycopy(phoneBy, 0, names_phone_by, 4 + namesLen, phoneLen);
        sendCommandData((byte) 0x50, names_phone_by);
    }


    /**
     * 获取平台内存记忆长度(Get Platform Memory Length)
     */
    public void command_a2d_getMemory() {
        // Builds a 6-byte payload for a configuration request with bytes 1 and 4 set and the rest
        // zero.
        byte[] data = new byte[6];
        data[1] = 2;
        data[4] = 0x10;
        sendRequestConfigCommandData((byte)0xA9, data);
    }

    /**
     * 请求开启或关闭自动测试平台
     */
    public void command_a2d_testRequest(int value) {
        // Only byte 0 carries the on/off value; byte 1 stays zero.
        byte[] data = new byte[2];
        //00：关闭，01：开启
        data[0] = (byte) (value & 0xFF);
        sendCommandData((byte) 0xB8, data);
    }

    /**
     * 启动震动马达
     */
    public void command_a2d_testMotor() {
        sendCommandData((byte) 0xA1, new byte[]{});
    }

    /**
     * 启动屏幕测试
     */
    public void command_a2d_testOLED() {
        sendCommandData((byte) 0xA2, new byte[]{});
    }

    /**
     * 开始温度校准测试
     * 0：所有，01：开启普通，02：开启高温,03:开启低温,04:结束校准
     */
    public void command_a2d_testTempCalibrate(int value) {
        // The value is masked to its low 5 bits, so 0x24 is sent as 0x04.
        sendCommandData((byte) 0xBA, new byte[]{(byte) (value & 0x1F)});
    }
    /**
     * 关机
     */
    public void command_a2d_close() {
        // Sent with an empty payload, so the frame is only the 6 header bytes.
        sendCommandData((byte) 0xA6, new byte[]{});
    }
    /**
     * 恢复出厂设置
     */
    public void command_a2d_restore() {
        // Like the power-off command, this carries no payload.
        sendCommandData((byte) 0xA5, new byte[]{});
    }

    /**
     * 期临时的测试，类似查找手环功能type @255为震动，type @ 120位屏幕刷新
     *
     * @param type
     */
    public void command_a2d_deleteCode(int type) {
        // Only the low byte of type is sent, so 255 and 120 from the comment above fit unchanged.
        sendCommandData((byte) 0x1f, new byte[]{(byte) (type & 0xFF)});
    }

    /**
     * Sends five single-byte fields under key 0x37. The plain byte casts keep only the low 8 bits
     * of each getter's value.
     */
    public void sendSettingMenstrual(MenstrualBean menstrual) {
        sendCommandData((byte) 0x37, new byte[]{(byte) menstrual.getCheckStatues(),
                (byte) menstrual.getCycleLength(), (byte) menstrual.getMenstrualLength(),
                (byte) menstrual.getMonth(), (byte) menstrual.getDay()
        });
    }

    /**
     * 响应数据
     *
     * @param dataIndex 响应命令标识符
     * @param isOk      响应状态 ==>true:成功响应 esle:失败响应
     */
    public void command_a2d_sendResponse(byte dataIndex, boolean isOk) {
        //响应数据
        sendCommandData((byte) 0xFF,
                new byte[]{dataIndex, (byte) (isOk ? 0x00 : 0x01)}, false, true);
    }


    //*****************************************************************************************/
    //***************************************私有方法*******************************************/
    //*****************************************************************************************/


    /**
     * 发送写数据命令
     *
     * @param key
     * @param value
     */
    private void sendCommandData(byte key, byte[] value) {
        // This sender always asks for a reply and never marks the frame as a response command.
        // Both guards return before the serial counter advances, so a skipped command uses no
        // serial number.
        if (mBluetoothManager == null) {
            Log.d(TAG, "mBluetoothManager is null ");
            return;
        }
        if (updating) {
            Log.d(TAG, "sendCommandData: Updating firmware.");
            return;
        }
        //Flag_status	Fun_key	Num_Data	check_value	data_value
        //人机交互模式 是否需要分包 是否需要回复 是响应命令还是发出去的命令
        TLog.error("key ++" + key + "data++" + (value.length > 0 ? String.valueOf(value[0]) : ""));
        // The split bit is set when the whole frame, payload plus 6 header bytes, passes 20 bytes,
        // i.e. when the payload exceeds 14 bytes. The payload is still passed whole to
        // sendCommand_a2d.
        boolean packageBoolean = value.length + 6 > 20;
        byte[] checkValue = new byte[value.length + 4];
        // getFlagStatus must be called only once per frame, because each call advances the shared
        // serial counter.
        checkValue[0] = getFlagStatus(false, packageBoolean, true, false);
        checkValue[1] = key;
        checkValue[2] = (byte) (value.length & 0xFF);
        checkValue[3] = (byte) (value.length >> 8 & 0xFF);
        TLog.error("checkValue = " + TypeConversion.bin2HexStr(checkValue));
        System.arraycopy(value, 0, checkValue, 4, value.length);
        TLog.error("data = " + TypeConversion.bin2HexStr(value));
        TLog.error("checkValue = " + TypeConversion.bin2HexStr(checkValue));
        // The frame is two bytes longer than checkValue: header 0xAE and checksum come first, then
        // checkValue is copied from offset 2.
        byte[] flagValue = new byte[value.length + 6];
        flagValue[0] = (byte) 0xAE;
        //计算校验和，检测数据的正确性，在接收端反向操作也能验证校验和的合理性
        flagValue[1] = getCheck(checkValue);
        System.arraycopy(checkValue, 0, flagValue, 2, checkValue.length);
        // Send path for write commands; configuration reads go through sendCommand_a2d_Request
        // instead.
        mBluetoothManager.sendCommand_a2d(flagValue);
        Log.d(TAG, "sendCommandData: sendValue = " + TypeConversion.bin2HexStr(flagValue));
    }

    /**
     * Same framing as the two-argument sender, but the caller chooses the reply-requested bit
     * (status) and the response-command bit (isRp). command_a2d_sendResponse passes false and true
     * so the band sees an acknowledgement, not a new request.
     */
    private void sendCommandData(byte key, byte[] value, boolean status, boolean isRp) {
        if (mBluetoothManager == null) {
            Log.d(TAG, "mBluetoothManager is null ");
            return;
        }

        if (updating) {
            Log.d(TAG, "sendCommandData: Updating firmware.");
            return;
        }

        //Flag_status	Fun_key	Num_Data	check_value	data_value
        boolean split = value.length + 6 > 20;
        // Example: a response with payload {key, 0x00} is 2 bytes long, so the frame is 8 bytes
        // and is not split.
        byte[] checkValue = new byte[value.length + 4];
        // With serial 3, status false and isRp true, the flag byte is (3<<3) | 1 = 0x19.
        checkValue[0] = getFlagStatus(false, split, status, isRp);

        checkValue[1] = key;
        checkValue[2] = (byte) (value.length & 0xFF);
        checkValue[3] = (byte) (value.length >> 8 & 0xFF);
        System.arraycopy(value, 0, checkValue, 4, value.length);

        byte[] flagValue = new byte[value.length + 6];
        flagValue[0] = (byte) 0xAE;
        flagValue[1] = getCheck(checkValue);
        System.arraycopy(checkValue, 0, flagValue, 2, checkValue.length);
        mBluetoothManager.sendCommand_a2d(flagValue);
        TLog.error("sendCommandData: sendValue = " + TypeConversion.bin2HexStr(flagValue));
        Log.d(TAG, "sendCommandData: sendValue = " + TypeConversion.bin2HexStr(flagValue));
    }

    /**
     * Marks the frame as a configuration read by setting bit 7 of the flag and requesting a reply.
     * Every command_a2d_get* method and command_a2d_getMemory come through here.
     */
    private void sendRequestConfigCommandData(byte key, byte[] value) {
        if (mBluetoothManager == null) {
            Log.d(TAG, "mBluetoothManager is null ");
            return;
        }
        if (updating) {
            Log.d(TAG, "sendRequestConfigCommandData: Updating firmware.");
            return;
        }

        //Flag_status	Fun_key	Num_Data	check_value	data_value
        boolean split = value.length + 6 > 20;
        // With serial 5 and no split the flag is 0x80 | (5<<3) | 0x02 = 0xAA.
        byte[] checkValue = new byte[value.length + 4];
        //boolean configuration, boolean split, boolean response, boolean responseCommand
        checkValue[0] = getFlagStatus(true, split, true, false);
        checkValue[1] = key;
        checkValue[2] = (byte) (value.length & 0xFF);
        checkValue[3] = (byte) (value.length >> 8 & 0xFF);
        System.arraycopy(value, 0, checkValue, 4, value.length);

        byte[] flagValue = new byte[value.length + 6];
        flagValue[0] = (byte) 0xAE;
        flagValue[1] = getCheck(checkValue);
        System.arraycopy(checkValue, 0, flagValue, 2, checkValue.length);
        // Unlike the other senders, this one hands the frame to sendCommand_a2d_Request.
        mBluetoothManager.sendCommand_a2d_Request(flagValue);
        TLog.error("sendRequestConfigCommandData==" + TypeConversion.bin2HexStr(flagValue));
        Log.d(TAG, "sendCommandData: sendValue = " + TypeConversion.bin2HexStr(flagValue));
    }

    /**
     * Returns the 8-bit sum of every byte in data, with the sum wrapping at 256. Callers pass the
     * flag, key, length and payload, leaving out the 0xAE header and the checksum byte itself.
     * Example: {0x02, 0x80, 0x01, 0x00, 0x00} sums to 0x83.
     */
    private byte getCheck(byte[] data) {
        byte rs = data[0];
        for (int i = 1; i < data.length; i++) {
            // The & ~0 mask is all ones and changes nothing; the cast to byte is what drops the
            // carry.
            rs = (byte) (rs + data[i] & ~0);
        }
        return rs;
    }

    /**
     * 生成发出去的数据 协议头数据
     *
     * @param configuration 配置属性
     * @param split         数据分包
     * @param response      是否响应数据
     * @param responseCmd   是否响应命令
     */
    private byte getFlagStatus(boolean configuration, boolean split, boolean response, boolean responseCmd) {
        //Flag_status	Fun_key	Num_Data	check_value	data_value
        TLog.error("serialNumber==" + serialNumber);
        // Resetting before use keeps the counter within 0..15, so serialNumber << 3 reaches at
        // most 0x78 and never touches the configuration bit 7.
        if (serialNumber == 0x10) {
            serialNumber = 0;
        }
        // Bit layout: 7 configuration, 6-3 serial, 2 split, 1 reply requested, 0 response command.
        byte setInt = (byte) ((configuration ? 1 : 0) << 7);
        byte packetsInt = (byte) ((split ? 1 : 0) << 2);
        byte replyInt = (byte) ((response ? 1 : 0) << 1);
        byte typeInt = (byte) (responseCmd ? 1 : 0);
        // Example: serial 2, a plain write needing a reply and no split gives (2<<3) | 0x02 =
        // 0x12.
        byte flagStatus = (byte) (serialNumber << 3 | setInt | packetsInt | replyInt | typeInt);
        TLog.error("setInt=="+setInt+" packetsInt++"+packetsInt+" replyInt++"+replyInt+" typeInt=="+
                typeInt+" flagStatus++"+flagStatus);
        // Advanced after every call, whichever sender made it, so consecutive frames carry serials
        // 0, 1, ... 15, 0.
        serialNumber++;
        return flagStatus;
    }
}
