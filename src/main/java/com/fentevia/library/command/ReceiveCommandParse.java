/*
 * Decodes framed packets from a Bluetooth wearable and acts on them. commandParse and bleCallback
 * drop a six-byte header, take the command id from header byte 3, and pass the remaining content
 * to parseContent. parseContent sends each id to a static parser for that payload layout; ids with
 * no parser keep the raw content bytes. commandParse only hands the result to a listener.
 * bleCallback also advances the bind manager's queue and timeout, stores settings and database
 * rows, handles phone-control requests, and sends an acknowledgement when the header asks for one.
 * protocolVersion is the one state shared across calls: parseBindEvent writes it and
 * parseFunctionInfo reads it, so a bind reply must be parsed before function info can be read in
 * the wider format.
 */
package com.fentevia.library.command;

import com.fentevia.library.utils.MusicPlayControl;
import app.findphone.RingCompletionListener;
import app.findphone.RingErrorListener;
import app.findphone.RingPlayer;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.bluetooth2.CommandSender;
import app.data.DataBoxManager;
import app.device.background.BindTimeoutTask;
import app.device.background.DataReturnHandler;
import app.device.background.DelayedSend;
import app.device.background.DeviceBindManager;
import app.device.background.ResetFlagTask;
import app.device.background.NotificationSender;
import app.fragment.DateUtil;
import app.fragment.LogUtil;
import app.fragment.SharedPrefsUtil;
import app.util.log.LogHelper;

import com.fentevia.funkeep.utils.BtPactUtil;
import com.fentevia.library.utils.TypeConversion;
import com.fentevia.funkeep.thread.CachedThreadProxy;

import com.fentevia.data.bean.Remind;
import com.fentevia.data.bean.Remind_;
import com.fentevia.data.bean.Sport;
import com.fentevia.data.bean.SportHeartRate;
import com.fentevia.funkeep.bean.HeartRateEvent;
import com.fentevia.funkeep.bean.ModialeventService;
import com.fentevia.funkeep.bean.RemindEvent;
import com.fentevia.funkeep.function.camera.CameraActivity;
import com.fentevia.funkeep.main.App;

import device.data.AlarmClockReturn;
import device.data.BatteryReturn;
import device.data.BindResponse;
import device.data.CustomTheme;
import device.data.DisturbReturn;
import device.data.FunctionReturn;
import device.data.HRAlarmReturn;
import device.data.AlmeMexReturn;
import device.data.HeartRatesReturn;
import device.data.BribeVia;
import device.data.OxygensReturn;
import device.data.PressuresReturn;
import device.data.ResponseState;
import device.data.SedentaryReturn;
import device.data.SleepsReturn;
import device.data.SportHeartRateReturn;
import device.data.SportReturn;
import device.data.SportSpeedReturn;
import device.data.StepsReturn;
import device.data.TempDetectReturn;
import device.data.TempsReturn;
import device.data.Theme;
import device.data.UserReturn;
import device.data.VersionReturn;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;

import com.fentevia.funkeep.inteface.IDeviceCommandListener;
import com.fentevia.funkeep.inteface.IRealTimeDataListener;
import org.greenrobot.eventbus.EventBus;
import com.fentevia.library.sdk.IReceiveListener;

// 蓝牙数据解析
public class ReceiveCommandParse {
    /**
     * Protocol version as a number with the dots removed. It stays 23 until parseBindEvent reads a
     * version string, and parseFunctionInfo compares it with 24 to choose between a 2-byte and a
     * 4-byte function field.
     */
    public int protocolVersion = 23;
    /**
     * Shared sender that bleCallback uses for automatic acknowledgements. parseBindEvent also
     * copies the parsed protocol version into its clockHours field.
     */
    public final CommandSender bleSender = CommandSender.getInstance();

    /**
     * The context argument is neither used nor stored, so any context can be passed.
     */
    public ReceiveCommandParse(Context context) {
    }

    /**
     * parseContent uses this for ids 48 and 49, and bleCallback saves the result as run or ride
     * speeds. Bytes 0–3 are a start timestamp read with bytes4ToLong and byte 4 is an entry count,
     * followed by that many 2-byte little-endian values. Every entry carries the same start
     * timestamp. The length must be exactly 5 + 2 × count, so a count of 3 needs 11 bytes. Fewer
     * than 5 bytes or a length mismatch gives an empty list, never null.
     */
    public static ArrayList parseStepRecords(byte[] data) {
        ArrayList<SportSpeedReturn> list = new ArrayList<>();
        if (data.length >= 5) {
            byte[] nextBytes = new byte[4];
            System.arraycopy(data, 0, nextBytes, 0, nextBytes.length);
            long startTimestamp = TypeConversion.bytes4ToLong(nextBytes);
            int times = data[4] & 0xFF;
            if (data.length == 5 + times * 2) {
                int index = 5;
                for (int i = 0; i < times; i++) {
                    SportSpeedReturn sportSpeedReturn = new SportSpeedReturn();
                    // Java evaluates the two index++ reads left to right, so the first byte is the
                    // low byte. For example, bytes 0x2C, 0x01 give 0x012C = 300.
                    int packageSpeed = data[index++] & 0xFF | (data[index++] & 0xFF) << 8;
                    sportSpeedReturn.startTimestamp = startTimestamp;
                    sportSpeedReturn.times = packageSpeed;
                    list.add(sportSpeedReturn);
                }
            }
        }
        return list;
    }

    /**
     * Used for id 34. Bytes 0–2 are year, month and day, byte 3 is the record count, and fixed
     * 17-byte records follow. Because the length must be greater than 4, a day with zero records
     * (exactly 4 bytes) returns null, not an empty summary. Any length that does not match the
     * count also returns null.
     */
    public static StepsReturn parseRecordBatch(byte[] data) {
        if (data.length > 4) {
            int nextYear = (data[0] & 0xFF);
            int nextMonth = (data[1] & 0xFF);
            int nextDay = (data[2] & 0xFF);
            // Each record is 2 timestamp + 1 mode + 2 time + 4 steps + 4 distance + 4 calories =
            // 17 bytes, so two records need 4 + 34 = 38 bytes.
            int numberStep = (data[3] & 0xFF);
            // 每条记录17字节
            if (data.length == 4 + numberStep * 17) {
                StepsReturn stepsReturn = new StepsReturn();
                int index = 4;
                stepsReturn.year = nextYear;
                stepsReturn.month = nextMonth;
                stepsReturn.day = nextDay;
                ArrayList<StepsReturn.Step> steps = new ArrayList<>();
                for (int i = 0; i < numberStep; i++) {
                    StepsReturn.Step step = new StepsReturn.Step();
                    // The timestamp and the time field are 2-byte little-endian values read
                    // inline. The three 4-byte fields below are decoded by bytes2Int instead.
                    int nextTimestamp = data[index++] & 0xFF | (data[index++] & 0xFF) << 8;
                    int nextMode = data[index++] & 0xFF;
                    int nextTime = data[index++] & 0xFF | (data[index++] & 0xFF) << 8;
                    byte[] nextStep = new byte[4];
                    byte[] nextDistance = new byte[4];
                    byte[] nextCal = new byte[4];
                    // Each 4-byte field is copied into its own array because bytes2Int takes a
                    // whole array. Advancing index after every copy keeps the cursor on the next
                    // field of the same record.
                    System.arraycopy(data, index, nextStep, 0, nextStep.length);
                    index += nextStep.length;
                    System.arraycopy(data, index, nextDistance, 0, nextDistance.length);
                    index += nextDistance.length;
                    System.arraycopy(data, index, nextCal, 0, nextCal.length);
                    index += nextCal.length;

                    int nextStepValue = TypeConversion.bytes2Int(nextStep);
                    int nextDistanceValue = TypeConversion.bytes2Int(nextDistance);
                    int nextCalValue = TypeConversion.bytes2Int(nextCal);

                    step.timestamp = nextTimestamp;
                    step.mode = nextMode;
                    step.time = nextTime;
                    step.step = nextStepValue;
                    step.distance = nextDistanceValue;
                    step.cal = nextCalValue;
                    steps.add(step);
                }
                stepsReturn.stepList = steps;
                return stepsReturn;
            }
        }
        return null;
    }

    /**
     * Used for id 29, which bleCallback stores as remind type 29. A payload that is not exactly 2
     * bytes still returns an object, holding its default field values, so bleCallback's instanceof
     * test passes and those defaults are stored. Detection is enabled only when the first byte is
     * exactly 1.
     */
    public static TempDetectReturn parseRemindInterval(byte[] data) {
        TempDetectReturn tempDetectReturn = new TempDetectReturn();
        if (data.length == 2) {
            boolean enable = data[0] == 1;
            int interval = data[1] & 0xFF;
            tempDetectReturn.enable = enable;
            tempDetectReturn.interval = interval;
        }
        return tempDetectReturn;
    }

    /**
     * Used for id 50, which bleCallback passes to receiveTemperatures. It has the same
     * year/month/day/count header as the other day lists, with 8-byte records. Each record holds a
     * 4-byte value decoded by bytes2Int into timestamp, then two 2-byte little-endian values into
     * surfaceValue and value. dataStr keeps the hex of the whole content. A count of 0 or a length
     * mismatch gives null.
     */
    public static TempsReturn parseChannelList(byte[] data) {
        if (data.length > 4) {
            int nextYear = (data[0] & 0xFF);
            int nextMonth = (data[1] & 0xFF);
            int nextDay = (data[2] & 0xFF);
            int numberStep = (data[3] & 0xFF);
            // 每条记录8字节
            if (data.length == 4 + numberStep * 8) {
                String dataString = TypeConversion.getHexString(data);
                TempsReturn tempsReturn = new TempsReturn();
                int index = 4;
                tempsReturn.year = nextYear;
                tempsReturn.month = nextMonth;
                tempsReturn.day = nextDay;
                tempsReturn.dataStr = dataString;
                ArrayList<TempsReturn.Temp> heartRate2List = new ArrayList<>();
                for (int i = 0; i < numberStep; i++) {
                    TempsReturn.Temp temp = new TempsReturn.Temp();
                    byte[] rhythmByte = new byte[4];
                    System.arraycopy(data, index, rhythmByte, 0, 4);
                    index += 4;
                    int rhythm = TypeConversion.bytes2Int(rhythmByte);
                    // The casts to short make both readings signed. Raw 0xFFF6 becomes -10, and
                    // anything above 0x7FFF is stored as a negative number.
                    short nextTimestamp = (short) (data[index++] & 0xFF | (data[index++] & 0xFF) << 8);
                    short nextValue = (short) (data[index++] & 0xFF | (data[index++] & 0xFF) << 8);
                    temp.timestamp = rhythm;
                    temp.surfaceValue = nextTimestamp;
                    temp.value = nextValue;
                    heartRate2List.add(temp);
                }
                tempsReturn.tempList = heartRate2List;
                return tempsReturn;
            }
        }
        return null;
    }

    /**
     * Used for id 26. It reads four 16-bit little-endian values in order: width, height,
     * custom-support flag and custom state. The payload must be exactly 8 bytes, otherwise the
     * result is null and bleCallback stores nothing.
     */
    public static CustomTheme parseCustomTheme(byte[] data) {
        if (data.length == 8) {
            CustomTheme customTheme = new CustomTheme();
            int width = data[0] & 0xFF | (data[1] & 0xFF) << 8;
            int height = data[2] & 0xFF | (data[3] & 0xFF) << 8;
            int supportCustom = data[4] & 0xFF | (data[5] & 0xFF) << 8;
            int customState = data[6] & 0xFF | (data[7] & 0xFF) << 8;
            customTheme.height = height;
            customTheme.width = width;
            customTheme.supportCustom = supportCustom;
            customTheme.customState = customState;

            return customTheme;
        }
        return null;
    }

    /**
     * Used for id 25. Byte 0 is the dial count and byte 1 the current dial index, both unsigned.
     * Any length other than 2 gives null.
     */
    public static Theme parseDialInfo(byte[] data) {
        if (data.length == 2) {
            Theme theme = new Theme();
            int count = data[0] & 0xFF;
            int dialIndex = data[1] & 0xFF;
            theme.count = count;
            theme.dialIndex = dialIndex;
            return theme;
        }
        return null;
    }

    /**
     * Used for id 0. Sex, age, step size and height are single unsigned bytes, and weight is 2
     * bytes little-endian; for example, bytes 0xBC, 0x02 give 700. The payload must be exactly 6
     * bytes. bleCallback only logs the result.
     */
    public static UserReturn parseUserInfo(byte[] data) {
        if (data.length == 6) {
            UserReturn userReturn = new UserReturn();
            int nextSex = data[0] & 0xFF;
            int nextAge = data[1] & 0xFF;
            int nextStepSize = data[2] & 0xFF;
            int nextHeight = data[3] & 0xFF;
            int nextWeight = data[4] & 0xFF | (data[5] & 0xFF) << 8;
            userReturn.sex = nextSex;
            userReturn.age = nextAge;
            userReturn.stepSize = nextStepSize;
            userReturn.height = nextHeight;
            userReturn.weight = nextWeight;
            return userReturn;
        }
        return null;
    }

    /**
     * Used for id 40. The 28 bytes hold four fixed-width text fields of 3, 10, 5 and 10 bytes at
     * offsets 0, 3, 13 and 18. bytesToAsciiString strips the zero bytes that pad the end of each
     * field.
     */
    public static VersionReturn parseVersionInfo(byte[] data) {
        if (data.length == 28) {
            VersionReturn versionReturn = new VersionReturn();
            byte[] pactBytes = new byte[3];
            byte[] firmwareBytes = new byte[10];
            byte[] uiBytes = new byte[5];
            byte[] timeBytes = new byte[10];
            System.arraycopy(data, 0, pactBytes, 0, pactBytes.length);
            System.arraycopy(data, 3, firmwareBytes, 0, firmwareBytes.length);
            System.arraycopy(data, 13, uiBytes, 0, uiBytes.length);
            System.arraycopy(data, 18, timeBytes, 0, timeBytes.length);
            String pactVersion = bytesToAsciiString(pactBytes);
            String firmwareVersion = bytesToAsciiString(firmwareBytes);
            String uiVersion = bytesToAsciiString(uiBytes);
            String releaseDate = bytesToAsciiString(timeBytes);
            versionReturn.pactVersion = pactVersion;
            versionReturn.firmwareVersion = firmwareVersion;
            versionReturn.uiVersion = uiVersion;
            versionReturn.releaseDate = releaseDate;
            return versionReturn;
        }
        return null;
    }

    /**
     * Used for id 3. Byte 0 is the alarm count, and each alarm takes 5 bytes: type, on flag (true
     * only for 1), hour, minute and repeat. The length must be 1 + 5 × count, so two alarms need
     * 11 bytes. A mismatch gives null. A count of 0 in a 1-byte payload gives an empty list, which
     * bleCallback treats as "delete every stored alarm".
     */
    public static ArrayList parseAlarmClocks(byte[] data) {
        if (data.length >= 1) {
            int counts = data[0] & 0xFF;
            if (data.length == 1 + counts * 5) {
                ArrayList<AlarmClockReturn> list = new ArrayList<>();
                int index = 1;
                for (int i = 0; i < counts; i++) {
                    int nextType = data[index++] & 0xFF;
                    boolean on = data[index++] == 1;
                    int nextHour = data[index++] & 0xFF;
                    int nextMinute = data[index++] & 0xFF;
                    int nextRepeat = data[index++] & 0xFF;
                    AlarmClockReturn alarmClockReturn = new AlarmClockReturn();
                    alarmClockReturn.type = nextType;
                    alarmClockReturn.enable = on;
                    alarmClockReturn.hour = nextHour;
                    alarmClockReturn.minute = nextMinute;
                    alarmClockReturn.repeat = nextRepeat;
                    list.add(alarmClockReturn);
                }
                return list;
            }
        }
        return null;
    }

    /**
     * Used for id 39. Byte 0 is a status and byte 1 the battery level. The payload must be exactly
     * 2 bytes, otherwise the result is null.
     */
    public static BatteryReturn parseBattery(byte[] data) {
        if (data.length == 2) {
            BatteryReturn batteryReturn = new BatteryReturn();
            int nextStatus = data[0] & 0xFF;
            int nextBattery = data[1] & 0xFF;
            batteryReturn.status = nextStatus;
            batteryReturn.battery = nextBattery;
            return batteryReturn;
        }
        return null;
    }

    /**
     * Used for id 12. This is an instance method because the layout depends on protocolVersion.
     * Above 24, bytes 0–3 are a bytes2Int function mask, byte 4 is the serial count and serial
     * bytes start at 5. Otherwise the mask is 2 bytes little-endian, the count is at byte 2 and
     * serials start at 3. For example, with version 23 and bytes 0x0F 0x01 0x02 0x05 0x07,
     * function = 0x010F = 271, count = 2 and serials = {5, 7}, because 3 + 2 equals the length 5.
     */
    public final FunctionReturn parseFunctionInfo(byte[] data) {
        FunctionReturn functionReturn;
        if (data.length > 3) {
            int function;
            int serialSize;
            int index;
            if (protocolVersion > 24) {
                byte[] functionBytes = new byte[4];
                System.arraycopy(data, 0, functionBytes, 0, functionBytes.length);
                function = TypeConversion.bytes2Int(functionBytes);
                serialSize = (data[4] & 0xFF);
                index = 5;
            } else {
                int byte0 = (data[0] & 0xFF);
                int byte1 = (data[1] & 0xFF);
                function = byte0 | byte1 << 8;
                serialSize = (data[2] & 0xFF);
                index = 3;
            }
            functionReturn = new FunctionReturn();
            // The header size plus the serial count must equal the payload length exactly.
            // Otherwise the object built above is discarded and null is returned.
            if (index + serialSize == data.length) {
                int[] serials = new int[serialSize];
                // The read position is chosen again from protocolVersion and starts at the same
                // offset as index, so the serial bytes directly follow the count byte.
                int j = (protocolVersion > 24) ? 5 : 3;
                for (int i = 0; i < serialSize; i++) {
                    serials[i] = (data[j++] & 0xFF);
                }
                functionReturn.function = function;
                functionReturn.serialLength = serialSize;
                functionReturn.serial = serials;
                // data keeps the hex text of the whole payload alongside the decoded fields.
                functionReturn.data = TypeConversion.getHexString(data);
                return functionReturn;
            } else return null;
        }
        return null;
    }

    /**
     * Writes two uppercase hex characters per byte, high nibble first; for example, {0x0A, 0xFF}
     * gives "0AFF". parseBindEvent uses it to build the serial and platform strings.
     */
    public static String toHexString(byte[] bytes) {
        final char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Used for id 82. It returns the single unsigned byte, or 50 when the payload is not exactly 1
     * byte. bleCallback stores the result as the contacts total.
     */
    public static int parseGoalStep(byte[] data) {
        if (data.length == 1) {
            return (data[0] & 0xFF);
        }
        return 50;
    }

    /**
     * Used for id 5. The five bytes are the enable flag (true only for 1), start hour, start
     * minute, end hour and end minute. Any other length gives null.
     */
    public static DisturbReturn parseRemindSchedule(byte[] data) {
        if (data.length == 5) {
            DisturbReturn disturbReturn = new DisturbReturn();
            boolean availability = data[0] == 1;
            int startTimeSlotsHour = (data[1] & 0xFF);
            int startTimeSlotsMinute = (data[2] & 0xFF);
            int endTimeSlotsHour = (data[3] & 0xFF);
            int endTimeSlotsMinute = (data[4] & 0xFF);
            disturbReturn.enable = availability;
            disturbReturn.startHour = startTimeSlotsHour;
            disturbReturn.startMinute = startTimeSlotsMinute;
            disturbReturn.endHour = endTimeSlotsHour;
            disturbReturn.endMinute = endTimeSlotsMinute;
            return disturbReturn;
        }
        return null;
    }

    /**
     * Used for id 27. It returns the single unsigned byte, or 2 for any other length.
     */
    public static int parseDormantState(byte[] data) {
        if (data.length == 1) {
            return (data[0] & 0xFF);
        }
        return 2;
    }

    /**
     * Used for id 20. The result is true only for a single byte equal to 1. Any other value or
     * length gives false.
     */
    public static boolean parseEnabledFlag(byte[] data) {
        if (data.length == 1) {
            return data[0] == 1;
        }
        return false;
    }

    /**
     * Used for id 21. The result is true only for a single byte equal to 0, and a wrong length
     * also gives false. bleCallback inverts this value before storing it as the hour-system
     * setting.
     */
    public static boolean parseDisabledFlag(byte[] data) {
        if (data.length == 1) {
            return data[0] == 0;
        }
        return false;
    }

    /**
     * Used for id 10. Byte 0 is the enable flag, and bytes 1 and 2 go into lowValue and highValue.
     * A wrong length still returns an object with default fields, which bleCallback then stores.
     */
    public static HRAlarmReturn parseTimeRangeRemind(byte[] data) {
        HRAlarmReturn hrAlarmReturn = new HRAlarmReturn();
        if (data.length == 3) {
            boolean enable = data[0] == 1;
            int startTimeIntervalDay = (data[1] & 0xFF);
            int endTimeIntervalDay = (data[2] & 0xFF);
            hrAlarmReturn.enable = enable;
            hrAlarmReturn.lowValue = startTimeIntervalDay;
            hrAlarmReturn.highValue = endTimeIntervalDay;
        }
        return hrAlarmReturn;
    }

    /**
     * Used for id 11. Byte 0 is the enable flag (true only for 1) and byte 1 the interval. A wrong
     * length returns an object with default fields rather than null.
     */
    public static AlmeMexReturn parseIntervalRemind(byte[] data) {
        AlmeMexReturn almeMexReturn = new AlmeMexReturn();
        if (data.length == 2) {
            boolean enable = data[0] == 1;
            int interval = (data[1] & 0xFF);
            almeMexReturn.enable = enable;
            almeMexReturn.interval = interval;
        }
        return almeMexReturn;
    }

    /**
     * Used for id 36. Records are read from data1, the content, while dataStr is the hex of data,
     * which parseContent passes as the full packet including the six header bytes. Each 3-byte
     * record is a 2-byte little-endian timestamp and a 1-byte value. A count of 0 or a length
     * mismatch gives null.
     */
    public static HeartRatesReturn parseNotification(byte[] data1, byte[] data) {
        if (data1.length > 4) {
            int nextYear = (data1[0] & 0xFF);
            int nextMonth = (data1[1] & 0xFF);
            int nextDay = (data1[2] & 0xFF);
            int numberHeart = (data1[3] & 0xFF);
            // 每条记录3字节
            if (data1.length == 4 + numberHeart * 3) {
                String dataString = TypeConversion.getHexString(data);
                HeartRatesReturn heartRatesReturn = new HeartRatesReturn();
                int index = 4;
                heartRatesReturn.year = nextYear;
                heartRatesReturn.month = nextMonth;
                heartRatesReturn.day = nextDay;
                heartRatesReturn.dataStr = dataString;
                ArrayList<HeartRatesReturn.HeartRate2> heartRate2List = new ArrayList<>();
                for (int i = 0; i < numberHeart; i++) {
                    HeartRatesReturn.HeartRate2 heartRate2 = new HeartRatesReturn.HeartRate2();
                    int nextTimestamp = data1[index++] & 0xFF | (data1[index++] & 0xFF) << 8;
                    int nextValue = data1[index++] & 0xFF;
                    heartRate2.timestamp = nextTimestamp;
                    heartRate2.value = nextValue;
                    heartRate2List.add(heartRate2);
                }
                heartRatesReturn.hrList = heartRate2List;
                return heartRatesReturn;
            }
        }
        return null;
    }

    /**
     * Used for id 19. The result is true only for a single byte equal to 0. Any other value or
     * length gives false.
     */
    public static boolean parseMetricFlag(byte[] data) {
        if (data.length == 1) {
            return data[0] == 0;
        }
        return false;
    }

    /**
     * A 2-byte payload is read low byte first; a 4-byte payload goes through TypeConversion.bytes2Int;
     * any other length gives 0.
     */
    public static int parseIntValue(byte[] data) {
        // The result stays 0 when neither length matches, so callers cannot tell a zero value from
        // a rejected payload.
        int value = 0;
        if (data.length == 2) {
            value = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8);
        } else if (data.length == 4) {
            byte[] dataBytes = new byte[4];
            System.arraycopy(data, 0, dataBytes, 0, dataBytes.length);
            value = TypeConversion.bytes2Int(dataBytes);
        }
        return value;
    }

    /**
     * Used for id 38. It has the same 3-byte record layout as the heart-rate list, a 2-byte
     * little-endian timestamp plus one value byte, but fills an OxygensReturn. Here dataStr is the
     * hex of the content only, not of the whole packet.
     */
    public static OxygensReturn parseWatchFaceList(byte[] data) {
        if (data.length > 4) {
            int nextYear = (data[0] & 0xFF);
            int nextMonth = (data[1] & 0xFF);
            int nextDay = (data[2] & 0xFF);
            int numberWatch = (data[3] & 0xFF);
            // 每条记录3字节
            if (data.length == 4 + numberWatch * 3) {
                String dataString = TypeConversion.getHexString(data);
                OxygensReturn heartRatesReturn = new OxygensReturn();
                int index = 4;
                heartRatesReturn.year = nextYear;
                heartRatesReturn.month = nextMonth;
                heartRatesReturn.day = nextDay;
                heartRatesReturn.dataStr = dataString;
                ArrayList<OxygensReturn.Oxygen2> heartRate2List = new ArrayList<>();
                for (int i = 0; i < numberWatch; i++) {
                    OxygensReturn.Oxygen2 heartRate2 = new OxygensReturn.Oxygen2();
                    int nextTimestamp = data[index++] & 0xFF | (data[index++] & 0xFF) << 8;
                    int nextValue = data[index++] & 0xFF;
                    heartRate2.timestamp = nextTimestamp;
                    heartRate2.value = nextValue;
                    heartRate2List.add(heartRate2);
                }
                heartRatesReturn.oxygenList = heartRate2List;
                return heartRatesReturn;
            }
        }
        return null;
    }

    /**
     * Used for id 37. Each 4-byte record is a 2-byte little-endian timestamp followed by a low
     * byte and a high byte, so a count of 2 needs 4 + 8 = 12 bytes. A count of 0 or a mismatch
     * gives null.
     */
    public static PressuresReturn parseMessageList(byte[] data) {
        if (data.length > 4) {
            int nextYear = (data[0] & 0xFF);
            int nextMonth = (data[1] & 0xFF);
            int nextDay = (data[2] & 0xFF);
            int numberComeMessage = (data[3] & 0xFF);
            // 每条记录4字节
            if (data.length == 4 + numberComeMessage * 4) {
                String dataString = TypeConversion.getHexString(data);
                int index = 4;
                PressuresReturn pressuresReturn = new PressuresReturn();
                pressuresReturn.year = nextYear;
                pressuresReturn.month = nextMonth;
                pressuresReturn.day = nextDay;
                pressuresReturn.dataStr = dataString;
                ArrayList<PressuresReturn.Pressure2> pressure2List = new ArrayList<>();
                for (int i = 0; i < numberComeMessage; i++) {
                    PressuresReturn.Pressure2 pressure2 = new PressuresReturn.Pressure2();
                    int nextTimestamp = (data[index++] & 0xFF) | (data[index++] & 0xFF) << 8;
                    int nextLow = (data[index++] & 0xFF);
                    int nextHigh = (data[index++] & 0xFF);
                    pressure2.timestamp = nextTimestamp;
                    pressure2.lowValue = nextLow;
                    pressure2.highValue = nextHigh;
                    pressure2List.add(pressure2);
                }
                pressuresReturn.pressureList = pressure2List;
                return pressuresReturn;
            }
        }
        return null;
    }

    /**
     * Only trailing zero bytes are dropped; a zero byte in the middle is kept in the string. Each
     * remaining byte is cast straight to char, so ASCII bytes map one to one; for example, {'2',
     * '.', '4', 0, 0} gives "2.4".
     */
    public static String bytesToAsciiString(byte[] bytes) {
        int count = 0;
        int i = bytes.length - 1;
        // The loop counts zero bytes backward from the end and stops at the first non-zero byte.
        while (i >= 0) {
            if (bytes[i] == 0) {
                count++;
                i--;
            } else {
                break;
            }
        }
        int length = bytes.length - count;
        byte[] newBytes = new byte[length];
        System.arraycopy(bytes, 0, newBytes, 0, length);
        char[] str = new char[length];
        for (int j = 0; j < length; j++) {
            // A byte is signed, so a value above 0x7F becomes a char in the 0xFF80–0xFFFF range
            // rather than its Latin-1 character.
            str[j] = (char) newBytes[j];
        }
        return String.valueOf(str);
    }

    /**
     * Used for id 28. The four bytes are type, total dial count, show flag and shown dial. Any
     * other length gives null.
     */
    public static BribeVia parseBribeVia(byte[] data) {
        if (data.length == 4) {
            BribeVia bribeVia = new BribeVia();
            byte nextType = data[0];
            // 类型1与类型4互换
            byte nextType1;
            // Types 1 and 4 trade places before storing, and every other type passes through
            // unchanged. A device type 1 is therefore stored as 4.
            if (nextType == 1) {
                nextType1 = 4;
            } else if (nextType == 4) {
                nextType1 = 1;
            } else {
                nextType1 = nextType;
            }
            // Logs the raw type byte as received, before the swap.
            Log.e("TAG", "content[0]--" + data[0]);
            int nextTotalDial = (data[1] & 0xFF);
            int nextIsShow = (data[2] & 0xFF);
            int nextShowDial = (data[3] & 0xFF);
            bribeVia.type = nextType1;
            bribeVia.totalDial = nextTotalDial;
            bribeVia.isShow = nextIsShow;
            bribeVia.showDial = nextShowDial;
            return bribeVia;
        }
        return null;
    }

    /**
     * Used for id 0xFF (-1 as a byte). It does no length check of its own; parseContent calls it
     * only when the content is exactly 2 bytes. The first byte is the command id the response
     * refers to, the same layout as the {commandId, 0} acknowledgement bleCallback sends. The
     * state is true only when the second byte is 0.
     */
    public static ResponseState parseResponseState(byte[] data) {
        byte id = data[0];
        boolean state = data[1] == 0;
        ResponseState responseState = new ResponseState(id, state);
        return responseState;
    }

    /**
     * Used for id 4. The eight bytes are the enable flag, start hour and minute, end hour and
     * minute, a repeat byte, and a 2-byte little-endian interval. For example, 0x3C, 0x00 gives an
     * interval of 60. Any other length gives null.
     */
    public static SedentaryReturn parsePeriodRemind(byte[] data) {
        if (data.length == 8) {
            SedentaryReturn sedentaryReturn = new SedentaryReturn();
            boolean availability = data[0] == 1;
            // 开始时间，小时
            int startHour = data[1] & 0xFF;
            // 开始时间，分钟
            int startMinute = data[2] & 0xFF;
            // 结束时间，小时
            int endHour = data[3] & 0xFF;
            // 结束时间，分钟
            int endMinute = data[4] & 0xFF;
            int nextRepeat = data[5] & 0xFF;
            //间隔时间
            int timeInterval = data[6] & 0xFF | (data[7] & 0xFF) << 8;
            sedentaryReturn.enable = availability;
            sedentaryReturn.startHour = startHour;
            sedentaryReturn.startMinute = startMinute;
            sedentaryReturn.endHour = endHour;
            sedentaryReturn.endMinute = endMinute;
            sedentaryReturn.repeat = nextRepeat;
            sedentaryReturn.time = timeInterval;
            return sedentaryReturn;
        }
        return null;
    }

    /**
     * Used for id 35. Each 3-byte record is a 2-byte little-endian timestamp and a mode byte. A
     * count of 0 or a length mismatch gives null.
     */
    public static SleepsReturn parseItemList(byte[] data) {
        if (data.length > 4) {
            int nextYear = (data[0] & 0xFF);
            int nextMonth = (data[1] & 0xFF);
            int nextDay = (data[2] & 0xFF);
            int numberSleep = (data[3] & 0xFF);
            //每一条记录的长度（时间2+模式1，共3字节）
            if (data.length == 4 + numberSleep * 3) {
                int index = 4;
                SleepsReturn sleepsReturn = new SleepsReturn();
                sleepsReturn.year = nextYear;
                sleepsReturn.month = nextMonth;
                sleepsReturn.day = nextDay;
                ArrayList<SleepsReturn.Sleep2> sleeps = new ArrayList<>();
                for (int i = 0; i < numberSleep; i++) {
                    SleepsReturn.Sleep2 sleep2 = new SleepsReturn.Sleep2();
                    int nextTimestamp = data[index++] & 0xFF | (data[index++] & 0xFF) << 8;
                    int nextMode = data[index++] & 0xFF;
                    // Only the first entry's detail gets the hex of the whole content, so the raw
                    // day data is stored once. The other entries leave detail unset.
                    if (i == 0) {
                        sleep2.detail = TypeConversion.getHexString(data);
                    }
                    sleep2.timestamp = nextTimestamp;
                    sleep2.mode = nextMode;
                    sleeps.add(sleep2);
                }
                sleepsReturn.sleepList = sleeps;
                return sleepsReturn;
            }
        }
        return null;
    }

    /**
     * Used for id 47. It has the same 5-byte header as parseStepRecords, but each entry takes 5
     * bytes: a 4-byte bytes2Int timestamp and a 1-byte rate. Two entries therefore need 15 bytes.
     * A short payload or a mismatch gives an empty list, not null.
     */
    public static ArrayList parseHeartRateList(byte[] data) {
        ArrayList<SportHeartRateReturn> list = new ArrayList<>();
        if (data.length >= 5) {
            byte[] nextBytes = new byte[4];
            System.arraycopy(data, 0, nextBytes, 0, nextBytes.length);
            long startTimestamp = TypeConversion.bytes4ToLong(nextBytes);
            int heartsSize = data[4] & 0xFF;
            if (data.length == 5 + heartsSize * 5) {
                int index = 5;
                for (int i = 0; i < heartsSize; i++) {
                    SportHeartRateReturn heartReturn = new SportHeartRateReturn();
                    byte[] timestampBytes = new byte[4];
                    System.arraycopy(data, index, timestampBytes, 0, timestampBytes.length);
                    index += timestampBytes.length;
                    int packageTime = TypeConversion.bytes2Int(timestampBytes);
                    int rate = data[index++] & 0xFF;
                    heartReturn.startTimestamp = startTimestamp;
                    heartReturn.timestamp = packageTime;
                    heartReturn.value = rate;
                    list.add(heartReturn);
                }
            }
        }
        return list;
    }

    /**
     * Used for id 30. It reads 2 bytes little-endian and returns 15 for any other length.
     * bleCallback stores the result as the sport mode.
     */
    public static int parseShortValue(byte[] data) {
        if (data.length == 2) {
            return (data[0] & 0xFF) | ((data[1] & 0xFF) << 8);
        }
        return 15;
    }

    /**
     * Used for id 46, and needs exactly 40 bytes. Bytes 0–3 are the start, byte 5 the mode, 6–9
     * the end, then duration, steps, distance, calories and time as consecutive 4-byte fields from
     * offset 10 to 29. Byte 4 is not read. The 4-byte fields are decoded by bytes4ToLong or
     * bytes2Int.
     */
    public static SportReturn parseSportRecord(byte[] data) {
        Log.d("[ReceiveParse]", "sportReturnParse: dataContent = " + data.length);
        if (data.length == 40) {
            byte[] startBytes = new byte[4];
            byte[] endBytes = new byte[4];
            byte[] durationBytes = new byte[4];
            byte[] stepBytes = new byte[4];
            byte[] distanceBytes = new byte[4];
            byte[] caloriesBytes = new byte[4];
            byte[] timeBytes = new byte[4];
            System.arraycopy(data, 0, startBytes, 0, 4);
            int mode = data[5] & 0xFF;
            System.arraycopy(data, 6, endBytes, 0, 4);
            System.arraycopy(data, 10, durationBytes, 0, 4);
            System.arraycopy(data, 14, stepBytes, 0, 4);
            System.arraycopy(data, 18, distanceBytes, 0, 4);
            System.arraycopy(data, 22, caloriesBytes, 0, 4);
            System.arraycopy(data, 26, timeBytes, 0, 4);
            long startTimestamp = TypeConversion.bytes4ToLong(startBytes);
            long endTimestamp = TypeConversion.bytes4ToLong(endBytes);
            int duration = TypeConversion.bytes2Int(durationBytes);
            int step = TypeConversion.bytes2Int(stepBytes);
            int distance = TypeConversion.bytes2Int(distanceBytes);
            int calories = TypeConversion.bytes2Int(caloriesBytes);
            int time = TypeConversion.bytes2Int(timeBytes);
            // Offsets 30–37 hold four 16-bit little-endian averages, and the last two bytes are
            // the maximum and average heart rate.
            int averageSpeed = data[30] & 0xFF | (data[31] & 0xFF) << 8;
            int averageEveryKMTime = data[32] & 0xFF | (data[33] & 0xFF) << 8;
            int averagePace = data[34] & 0xFF | (data[35] & 0xFF) << 8;
            int averageStride = data[36] & 0xFF | (data[37] & 0xFF) << 8;
            int maximumHeartRate = data[38] & 0xFF;
            int averageHeartRate = data[39] & 0xFF;
            SportReturn sportReturn = new SportReturn();
            sportReturn.startTimestamp = startTimestamp;
            sportReturn.endTimestamp = endTimestamp;
            sportReturn.mode = mode;
            sportReturn.duration = duration;
            sportReturn.step = step;
            sportReturn.distance = distance;
            sportReturn.calories = calories;
            sportReturn.time = time;
            sportReturn.averageSpeed = averageSpeed;
            sportReturn.averageEveryKMTime = averageEveryKMTime;
            sportReturn.averagePace = averagePace;
            sportReturn.averageStride = averageStride;
            sportReturn.averageHeartRate = averageHeartRate;
            sportReturn.maximumHeartRate = maximumHeartRate;
            return sportReturn;
        }
        return null;
    }

    /**
     * Used for id 97. This instance method updates protocolVersion from the payload as a side
     * effect. The layout is byte 0 state, 1–3 protocol version text, 4–13 firmware text, 14–15
     * serial, then a 2- or 4-byte function mask, then 5 bytes of UI version text.
     */
    public final BindResponse parseBindEvent(byte[] content) {
        LogHelper.log("数据绑定解析事件+" + TypeConversion.getHexString(content));
        BindResponse bindReturn = new BindResponse();
        // The state byte is set even when the payload is too short for the rest. In that case
        // protocolVersion is left unchanged.
        bindReturn.state = content[0];
        int version = 23;
        // 23 bytes is 1 + 3 + 10 + 2 + 2 + 5, the layout with the 2-byte function mask. The 4-byte
        // mask makes it 25 bytes.
        if (content.length >= 23) {
            byte[] pactBytes = new byte[3];
            byte[] firmwareBytes = new byte[10];
            byte[] uiBytes = new byte[5];

            System.arraycopy(content, 1, pactBytes, 0, pactBytes.length);
            String pactVersion = bytesToAsciiString(pactBytes);

            System.arraycopy(content, 4, firmwareBytes, 0, firmwareBytes.length);
            byte[] serialFirst = new byte[]{content[14]};

            // The serial is read big-endian, the reverse of the inline fields elsewhere. Bytes
            // 0x01, 0x2C give "012C", which becomes 300 below.
            String serial = toHexString(new byte[]{content[14], content[15]});
            if (!TextUtils.isEmpty(pactVersion)) {
                try {
                    // Removing the dots turns "2.4" into "24", which parses to 24. Text that is
                    // not a number leaves version at 23.
                    version = Integer.valueOf(pactVersion.replaceAll("\\.", ""));
                } catch (NumberFormatException e) {
                    Log.e("[ReceiveParse]", "Abnormal parameter.");
                }
            }
            // This runs even when parsing failed, so it can move protocolVersion back to 23. The
            // same number is copied into the shared sender.
            protocolVersion = version;
            bleSender.clockHours = version;
            // The 4-byte mask is used only when the version is at least 24 and the payload is
            // exactly 25 bytes. For example, version 24 with 23 bytes uses 2 bytes, and the UI
            // text then starts at offset 18 instead of 20.
            int functionIndex = version >= 24 && content.length == 25 ? 4 : 2;
            byte[] functionBytes = new byte[functionIndex];
            System.arraycopy(content, 16, functionBytes, 0, functionBytes.length);

            System.arraycopy(content, 16 + functionBytes.length, uiBytes, 0, uiBytes.length);

            String firmwareVersion = bytesToAsciiString(firmwareBytes);
            String uiVersion = bytesToAsciiString(uiBytes);

            int func;
            if (functionIndex == 2) {
                func = (functionBytes[0] & 0xFF) | ((functionBytes[1] & 0xFF) << 8);
            } else {
                func = TypeConversion.bytes2Int(functionBytes);
            }

            bindReturn.pactVersion = pactVersion;
            bindReturn.firmwareVersion = firmwareVersion;
            // Four hex digits never go past 0xFFFF, so intValue holds the number without loss. The
            // platform field below is the hex of byte 14 alone.
            bindReturn.serialNumber = (new BigInteger(serial, 16)).intValue();
            bindReturn.platform = toHexString(new byte[]{serialFirst[0]});
            bindReturn.functionConfig = func;
            bindReturn.uiVersion = uiVersion;
        }
        return bindReturn;
    }

    // 按命令ID解析数据包，返回解析结果
    public final Object parseContent(byte commandId, byte[] content, byte[] value) {
        // 未解析的命令保留原始数据包
        Object object = content;
        // Ids are compared as signed bytes, so 0xFF is -1 and 0x81, 0x82 and 0x83 are -127, -126
        // and -125. An id with no case, such as 33 or -128, keeps the raw content array, and
        // bleCallback relies on that for id 33.
        switch (commandId) {
            case -1:
                // The length is checked here because parseResponseState does not check it. Any
                // other length keeps the raw bytes.
                if (content.length == 2) {
                    object = parseResponseState(content);
                } else {
                    Log.e("[ReceiveParse]", "Abnormal data length");
                }
                break;
            case 0:
                object = parseUserInfo(content);
                break;
            case 1:
                // A 4-byte payload is decoded by bytes2Int. Any other length gives Integer 0,
                // which still passes bleCallback's instanceof test and is stored as the goal.
                object = content.length == 4 ? TypeConversion.bytes2Int(content) : 0;
                break;
            case 3:
                object = parseAlarmClocks(content);
                break;
            case 4:
                object = parsePeriodRemind(content);
                break;
            case 5:
                object = parseRemindSchedule(content);
                break;
            case 8:
                // A single non-zero byte gives true. A zero byte or a wrong length gives false.
                object = content.length == 1 && content[0] != 0;
                break;
            case 23:
                if (content.length == 2) {
                    // The second byte is cast without masking, so it is signed. A wrong length
                    // gives -1, which can never match the == 0 test in bleCallback.
                    object = (int) content[1];
                } else {
                    object = -1;
                }
                break;
            case 53:
                // For id 53 the result is the hex of the whole packet, header included, not of the
                // content alone.
                String dataHex = TypeConversion.getHexString(value);
                object = dataHex;
                break;
            case 64:
                object = parseIntValue(content);
                break;
            case 82:
                object = parseGoalStep(content);
                break;
            case 97:
                object = parseBindEvent(content);
                break;
            case -127:
            case -126:
            case -125:
                // The three phone-control ids take one unsigned byte, 0 to 255, or -1 for any
                // other length. -1 matches no action case in bleCallback.
                object = content.length == 1 ? content[0] & 0xFF : -1;
                break;
            case 10:
                object = parseTimeRangeRemind(content);
                break;
            case 11:
                object = parseIntervalRemind(content);
                break;
            case 12:
                object = parseFunctionInfo(content);
                break;
            case 19:
                object = parseMetricFlag(content);
                break;
            case 20:
                object = parseEnabledFlag(content);
                break;
            case 21:
                object = parseDisabledFlag(content);
                break;
            case 25:
                object = parseDialInfo(content);
                break;
            case 26:
                object = parseCustomTheme(content);
                break;
            case 27:
                object = parseDormantState(content);
                break;
            case 28:
                object = parseBribeVia(content);
                break;
            case 29:
                object = parseRemindInterval(content);
                break;
            case 30:
                object = parseShortValue(content);
                break;
            case 34:
                object = parseRecordBatch(content);
                break;
            case 35:
                object = parseItemList(content);
                break;
            case 36:
                // The full packet goes in as the second argument so the heart-rate result can keep
                // its raw hex with the header.
                object = parseNotification(content, value);
                break;
            case 37:
                object = parseMessageList(content);
                break;
            case 38:
                object = parseWatchFaceList(content);
                break;
            case 39:
                object = parseBattery(content);
                break;
            case 40:
                object = parseVersionInfo(content);
                break;
            case 46:
                object = parseSportRecord(content);
                break;
            case 47:
                object = parseHeartRateList(content);
                break;
            case 48:
                // Ids 48 and 49 share one parser. bleCallback tells them apart by the mode number
                // it passes to saveSportSpeeds.
                object = parseStepRecords(content);
                break;
            case 49:
                object = parseStepRecords(content);
                break;
            case 50:
                object = parseChannelList(content);
                break;
            default:
                break;
        }
        return object;
    }

    // 接收蓝牙返回的信息，解析结果交给 receiveListener
    public final void commandParse(byte[] value, IReceiveListener receiveListener) {
        // Packets of six bytes or fewer are ignored without a callback. A longer packet has at
        // least one content byte after the six-byte header, and header byte 3 is the command id.
        if (value.length > 6) {
            byte commandId = value[3];
            byte[] content = new byte[value.length - 6];
            System.arraycopy(value, 6, content, 0, content.length);
            // The listener receives null whenever a parser rejects the payload, and there are no
            // other side effects, unlike bleCallback.
            receiveListener.onReceiveData(commandId, parseContent(commandId, content, value));
        }
    }

    // 接收蓝牙返回的信息
    public final void bleCallback(byte[] value, DataReturnHandler dataReturnHandler) {
        // Logs every packet in hex, including ones rejected as too short.
        Log.d("[ReceiveParse]", "commandParse: data = " + TypeConversion.getHexString(value));
        if (value.length > 6) {
            //数据命令，比如绑定，获取电量等
            byte commandId = value[3];
            // 数据包
            byte[] content = new byte[value.length - 6];
            System.arraycopy(value, 6, content, 0, content.length);
            Object object = parseContent(commandId, content, value);
            // The bind queue handling below is skipped entirely when nothing is pending.
            DeviceBindManager bindManager = dataReturnHandler.bindSession;
            if (!bindManager.pendingQueue.isEmpty()) {
                switch (commandId) {
                    // Only acknowledgements for command types 2, 22, 43 and 45 release the next
                    // queued command. Other acknowledgements do not.
                    case -1:
                        if (object instanceof ResponseState) {
                            ResponseState responseState = (ResponseState) object;
                            byte type = responseState.type;
                            if (type == 2
                                    || type == 22
                                    || type == 43
                                    || type == 45) {
                                bindManager.sendNextQueued();
                            }
                        }
                        break;
                    case 33: {
                        // Id 33 has no parser, so object is the raw content array, and the length
                        // check above guarantees it has at least one byte. The queue moves on only
                        // when that byte is 1.
                        int i = ((byte[]) object)[0] & 0XFF;
                        if (i == 1) {
                            bindManager.sendNextQueued();
                        }
                        break;
                    }
                    // For these ids the reply itself counts as completion, so the queue advances
                    // even when parsing returned null.
                    case 0:
                    case 1:
                    case 3:
                    case 4:
                    case 5:
                    case 8:
                    case 64:
                    case 29:
                    case 30:
                    case 10:
                    case 11:
                    case 12:
                    case 19:
                    case 20:
                    case 21:
                    case 25:
                    case 26:
                    case 27:
                        bindManager.sendNextQueued();
                        break;
                    default:
                        break;
                }
                // 每次接收到蓝牙的返回，都重新计时5s
                synchronized (bindManager) {
                    // While commands are pending, every received packet restarts a 5-second
                    // BindTimeoutTask. The old timer and task are cancelled first so only one
                    // timeout is ever scheduled. The lock on bindManager covers only code that
                    // synchronizes on the same object.
                    if (bindManager.timeoutTimer != null) {
                        bindManager.timeoutTimer.cancel();
                        bindManager.timeoutTimer = null;
                    }
                    if (bindManager.pendingTask != null) {
                        bindManager.pendingTask.cancel();
                        bindManager.pendingTask = null;
                    }
                    bindManager.timeoutTimer = new Timer();
                    bindManager.pendingTask = new BindTimeoutTask(bindManager);
                    // The timeout runs only if no further packet arrives within 5000 ms of this
                    // one.
                    bindManager.timeoutTimer.schedule(bindManager.pendingTask, 5000L);
                }
            }
            // This second switch runs for every packet, whether or not a bind queue is pending.
            switch (commandId) {
                case -1:
                    if (object instanceof ResponseState) {
                        ResponseState responseState = (ResponseState) object;
                        boolean state = responseState.state;
                        // A failed response is only logged; listeners are notified only of
                        // successes.
                        if (!state) {
                            Log.d("ReceiveDataParse", "responseStateReturn: 响应状态错误");
                        } else {
                            byte id = responseState.type;
                            Log.w("ReceiveDataParse", "responseStateReturn: 响应 ID = " + TypeConversion.bin2HexStr(new byte[]{id}));
                            // Each registered listener gets the id of the command that succeeded.
                            // Id 98 also cancels the bind session.
                            ArrayList<IDeviceCommandListener> list = dataReturnHandler.retryTask.listeners;
                            if (!list.isEmpty()) {
                                for (IDeviceCommandListener l : list) {
                                    l.onResponse(id);
                                }
                            }
                            if (id == 98) {
                                dataReturnHandler.bindSession.cancelBind();
                            }
                        }
                    }
                    break;
                case 0:
                    Log.d("ReceiveDataParse", "userInfoReturn: 返回用户数据");
                    // User info is only logged, never stored.
                    if (object instanceof UserReturn) {
                        Log.d("ReceiveDataParse", "userInfoReturn: userReturn = " + object.toString());
                    }
                    break;
                case 1: {
                    // Integer 0 from a wrong-length payload is also stored here, overwriting the
                    // previous goal.
                    if (object instanceof Integer) {
                        int goalStep = (int) object;
                        dataReturnHandler.deviceConfig.bleGoalStep = goalStep;
                        //蓝牙设备配置
                        SharedPrefsUtil.putInt(App.instance, goalStep, "ble_goal_step");
                    }
                    break;
                }
                case 3: //闹钟
                    if (object instanceof ArrayList) {
                        ArrayList<AlarmClockReturn> returnList = (ArrayList) object;
                        // 同步数据库
                        Box<Remind> box = dataReturnHandler.dataStore.getRemindBox();
                        // Only rows with remind type 3 are loaded. The order that find returns
                        // decides which stored row each device alarm overwrites.
                        QueryBuilder<Remind> builder = dataReturnHandler.dataStore.remindQueryBuilder();
                        builder.equal(Remind_.remindType, 3L);
                        List<Remind> dbRemindList = builder.build().find();
                        if (!returnList.isEmpty()) {
                            int total = returnList.size();
                            List<Remind> saveList = new ArrayList<>();

                            for (int i = 0; i < total; i++) {
                                Remind remind;
                                AlarmClockReturn alarmClockReturn = returnList.get(i);
                                Log.d("ReceiveDataParse", "alarmClockReturn:  alarmClock = " + alarmClockReturn.toString());
                                // Alarms are matched to stored rows by position. The i-th stored
                                // type-3 row is overwritten with the i-th alarm from the device,
                                // new rows are created only when the device reports more alarms
                                // than are stored, and stored rows beyond the returned count are
                                // removed after the loop.
                                if (i < dbRemindList.size()) {
                                    remind = dbRemindList.get(i);
                                } else {
                                    remind = new Remind();
                                }

                                remind.setRemindType(3);
                                remind.setAlarmType(alarmClockReturn.type);
                                remind.setEnable(alarmClockReturn.enable);
                                remind.setStartHour(alarmClockReturn.hour);
                                remind.setStartMinute(alarmClockReturn.minute);
                                remind.setRepeat(alarmClockReturn.repeat);
                                saveList.add(remind);
                            }
                            // One put saves the whole list. Reused rows are updated and rows
                            // created in the loop are inserted.
                            box.put(saveList);
                            if (dbRemindList.size() > total) {
                                // Removes the stored rows past the device's count, so the database
                                // ends with exactly as many alarms as the device reported.
                                box.remove(dbRemindList.subList(total, dbRemindList.size()));
                            }
                        } else {
                            // An empty list from the device deletes every stored type-3 alarm. A
                            // null parse never gets this far, because of the instanceof test.
                            box.remove(dbRemindList);
                        }
                    }
                    break;
                case 4://久坐
                    if (object instanceof SedentaryReturn) {
                        Box<Remind> box = dataReturnHandler.dataStore.getRemindBox();
                        QueryBuilder<Remind> queryBuilder = dataReturnHandler.dataStore.remindQueryBuilder();
                        queryBuilder.equal(Remind_.remindType, 4L);
                        // Each of these reminder types is kept as a single row. The first match is
                        // reused, and a new object is inserted by put when none exists.
                        Remind remind = queryBuilder.build().findFirst();
                        if (remind == null) {
                            remind = new Remind();
                        }
                        SedentaryReturn sedentaryReturn = (SedentaryReturn) object;
                        remind.setRemindType(4);
                        remind.setEnable(sedentaryReturn.enable);
                        remind.setStartHour(sedentaryReturn.startHour);
                        remind.setStartMinute(sedentaryReturn.startMinute);
                        remind.setEndHour(sedentaryReturn.endHour);
                        remind.setEndMinute(sedentaryReturn.endMinute);
                        remind.setRepeat(sedentaryReturn.repeat);
                        // The interval comes from the 16-bit little-endian field at the end of the
                        // sedentary payload.
                        remind.setInterval(sedentaryReturn.time);
                        box.put(remind);
                    }
                    break;
                case 5://勿扰
                    if (object instanceof DisturbReturn) {
                        Box<Remind> box = dataReturnHandler.dataStore.getRemindBox();
                        QueryBuilder<Remind> queryBuilder = dataReturnHandler.dataStore.remindQueryBuilder();
                        queryBuilder.equal(Remind_.remindType, 5L);
                        Remind remind = queryBuilder.build().findFirst();
                        if (remind == null) {
                            remind = new Remind();
                        }
                        DisturbReturn disturbReturn = (DisturbReturn) object;
                        remind.setRemindType(5);
                        remind.setEnable(disturbReturn.enable);
                        remind.setStartHour(disturbReturn.startHour);
                        remind.setStartMinute(disturbReturn.startMinute);
                        remind.setEndHour(disturbReturn.endHour);
                        remind.setEndMinute(disturbReturn.endMinute);
                        box.put(remind);
                        // Only the do-not-disturb case posts RemindEvent after saving.
                        EventBus.getDefault().post(new RemindEvent());
                    }
                    break;
                case 8:
                    if (object instanceof Boolean) {
                        // A wrong-length payload parses as false, so it also turns the stored
                        // raise-hand setting off.
                        boolean raiseHand = (boolean) object;
                        //蓝牙设备配置
                        dataReturnHandler.deviceConfig.bleRaiseHand = raiseHand;
                        SharedPrefsUtil.putBoolean(App.instance, "ble_raise_hand", raiseHand);
                    }
                    break;
                case 23:
                    // A delayed-send task runs on a background thread only when the second payload
                    // byte is 0. A wrong length gives -1 and does nothing.
                    if (object instanceof Integer && (int) object == 0) {
                        CachedThreadProxy.getInstance().executeTask(new DelayedSend(dataReturnHandler));
                    }
                    break;
                case 64:
                    if (object instanceof Integer) {
                        int notifyState = ((Integer) object).intValue();
                        // parseIntValue gives 0 for lengths other than 2 or 4, and that 0 is
                        // stored too.
                        dataReturnHandler.deviceConfig.notifyState = notifyState;
                        SharedPrefsUtil.putInt(App.instance, notifyState, "notify_state");
                    }
                    break;
                case 82:
                    if (object instanceof Integer) {
                        Log.d("ReceiveDataParse", "batteryReturn: " + object.toString());
                        // The value from parseGoalStep, which is 50 when the length is wrong, is
                        // stored as the contacts total. dispatchByte then passes the command id to
                        // the retry task.
                        int contactsTotal = (int) object;
                        dataReturnHandler.deviceConfig.bleContactsTotal = contactsTotal;
                        SharedPrefsUtil.putInt(App.instance, contactsTotal, "ble_contacts_total");
                        dataReturnHandler.retryTask.dispatchByte(commandId);
                    }
                    break;
                case 97:
                    // Bind results go entirely to the handler, which receives the BindResponse
                    // from parseBindEvent.
                    dataReturnHandler.handleBindResult(commandId, object);
                    break;
                case -128: {
                    // 查找手机：响铃并振动
                    RingPlayer ringPlayer = RingPlayer.getInstance(App.instance);
                    ringPlayer.stopRingAndVibrate();
                    Log.d("FindPhoneAndCall", "applyRingAndVib: ringToneEnabler:true, vibEnabler:true");
                    // The new player is stored on ringPlayer so the completion and error listeners
                    // and later stop calls work on this instance.
                    MediaPlayer player = ringPlayer.mediaPlayer = new MediaPlayer();
                    boolean started = false;
                    try {
                        player.setDataSource(ringPlayer.assetFile.getFileDescriptor(),
                                ringPlayer.assetFile.getStartOffset(), ringPlayer.assetFile.getLength());
                        ringPlayer.mediaPlayer.setLooping(false);
                        ringPlayer.mediaPlayer.setOnCompletionListener(new RingCompletionListener(ringPlayer));
                        AudioManager audioManager = ringPlayer.audioManager;
                        // The alarm stream volume is set to the absolute level 10 with no flags,
                        // so no volume UI appears, and the sound plays on that stream.
                        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, 10, 0);
                        ringPlayer.mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
                        ringPlayer.mediaPlayer.setOnErrorListener(new RingErrorListener(ringPlayer));
                        // prepare is synchronous. A failure to read the asset throws IOException,
                        // which skips start and leaves started false.
                        ringPlayer.mediaPlayer.prepare();
                        // Transient audio focus is requested just before start, so other audio can
                        // pause while the phone rings.
                        audioManager.requestAudioFocus(ringPlayer.audioFocusListener, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                        ringPlayer.mediaPlayer.start();
                        started = true;
                    } catch (IllegalStateException e) {
                        Log.e("FindPhoneAndCall", "Media Player IllegalStateException");
                        e.printStackTrace();
                    } catch (IOException e) {
                        Log.e("FindPhoneAndCall", "Media Player IOException");
                        e.printStackTrace();
                    }
                    // Vibration starts only when the player started, since its completion ends the
                    // vibration; a player that failed is released.
                    if (started) {
                        (ringPlayer.vibrator = (Vibrator) App.instance.getSystemService(Context.VIBRATOR_SERVICE))
                                .vibrate(RingPlayer.vibrationPattern, 0);
                    } else {
                        // On failure, focus is given back and the native player released. Clearing
                        // the field leaves no released player on ringPlayer.
                        ringPlayer.audioManager.abandonAudioFocus(ringPlayer.audioFocusListener);
                        player.release();
                        ringPlayer.mediaPlayer = null;
                    }
                    break;
                }
                case -126:
                    if (object instanceof Integer) {
                        // Action 0 toggles play and pause, 3 skips to the next track, 4 goes to
                        // the previous one, and 1 and 2 raise and lower the volume. Any other
                        // value does nothing.
                        int action = (int) object;
                        Log.e("ReceiveDataParse", "musicReturn: action = " + action);
                        App app = App.instance;
                        MusicPlayControl musicController;
                        switch (action) {
                            case 0x00: {
                                musicController = MusicPlayControl.getInstance(app);
                                // Media-key presses are skipped while the controller's eventtime
                                // is not positive. That value is also used as both the down time
                                // and the event time of the synthetic keys.
                                if (musicController.eventtime <= 0L) {
                                    break;
                                }
                                boolean isPlayingMusic = musicController.audioManager.isMusicActive();
                                // The choice depends on whether any music is active right now:
                                // pause when playing, play otherwise. Each press is sent as an
                                // ordered ACTION_MEDIA_BUTTON broadcast of a down event followed
                                // by an up event.
                                if (isPlayingMusic) {
                                    Intent downIntent = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
                                    KeyEvent downKeyEvent = new KeyEvent(musicController.eventtime, musicController.eventtime, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE, 0);
                                    downIntent.putExtra(Intent.EXTRA_KEY_EVENT, downKeyEvent);
                                    app.sendOrderedBroadcast(downIntent, null);

                                    Intent upIntent = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
                                    KeyEvent upKeyEvent = new KeyEvent(musicController.eventtime, musicController.eventtime, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PAUSE, 0);
                                    upIntent.putExtra(Intent.EXTRA_KEY_EVENT, upKeyEvent);
                                    app.sendOrderedBroadcast(upIntent, null);
                                } else {
                                    Intent downIntent = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
                                    KeyEvent downKeyEvent = new KeyEvent(musicController.eventtime, musicController.eventtime, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY, 0);
                                    downIntent.putExtra(Intent.EXTRA_KEY_EVENT, downKeyEvent);
                                    app.sendOrderedBroadcast(downIntent, null);

                                    Intent upIntent = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
                                    KeyEvent upKeyEvent = new KeyEvent(musicController.eventtime, musicController.eventtime, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY, 0);
                                    upIntent.putExtra(Intent.EXTRA_KEY_EVENT, upKeyEvent);
                                    app.sendOrderedBroadcast(upIntent, null);
                                }
                                break;
                            }
                            case 0x03: {
                                musicController = MusicPlayControl.getInstance(app);
                                if (musicController.eventtime <= 0L) {
                                    break;
                                }
                                Intent downIntent = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
                                // Next track uses the same down-then-up pair of ordered broadcasts
                                // with KEYCODE_MEDIA_NEXT.
                                KeyEvent downKeyEvent = new KeyEvent(musicController.eventtime, musicController.eventtime, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT, 0);
                                downIntent.putExtra(Intent.EXTRA_KEY_EVENT, downKeyEvent);
                                app.sendOrderedBroadcast(downIntent, null);

                                Intent upIntent = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
                                KeyEvent upKeyEvent = new KeyEvent(musicController.eventtime, musicController.eventtime, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT, 0);
                                upIntent.putExtra(Intent.EXTRA_KEY_EVENT, upKeyEvent);
                                app.sendOrderedBroadcast(upIntent, null);
                                break;
                            }
                            case 0x04: {
                                musicController = MusicPlayControl.getInstance(app);
                                if (musicController.eventtime <= 0L) {
                                    break;
                                }
                                Intent downIntent = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
                                // Previous track sends the same pair with KEYCODE_MEDIA_PREVIOUS.
                                KeyEvent downKeyEvent = new KeyEvent(musicController.eventtime, musicController.eventtime, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS, 0);
                                downIntent.putExtra(Intent.EXTRA_KEY_EVENT, downKeyEvent);
                                app.sendOrderedBroadcast(downIntent, null);

                                Intent upIntent = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
                                KeyEvent upKeyEvent = new KeyEvent(musicController.eventtime, musicController.eventtime, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS, 0);
                                upIntent.putExtra(Intent.EXTRA_KEY_EVENT, upKeyEvent);
                                app.sendOrderedBroadcast(upIntent, null);
                                break;
                            }
                            case 0x01:
                                musicController = MusicPlayControl.getInstance(app);
                                // The volume steps do not check eventtime. FLAG_SHOW_UI shows the
                                // system volume panel on each step.
                                musicController.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                                break;
                            case 0x02:
                                musicController = MusicPlayControl.getInstance(app);
                                musicController.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                                break;
                        }
                    }
                    break;
                case -125:
                    if (object instanceof Integer) {
                        // Only action 0 ends the call; any other value is ignored.
                        if ((int) object == 0) {
                            // 通过反射挂断来电
                            RingPlayer ringPlayer = RingPlayer.getInstance(App.instance);
                            try {
                                // The hidden getITelephony and endCall methods are looked up by
                                // reflection. Any exception, including a missing method, is logged
                                // and ignored.
                                Method getITelephony = ringPlayer.telephonyManager.getClass()
                                        .getDeclaredMethod("getITelephony");
                                if (getITelephony != null) {
                                    getITelephony.setAccessible(true);
                                    Object telephony = getITelephony.invoke(ringPlayer.telephonyManager);
                                    if (telephony != null) {
                                        Method endCall = telephony.getClass().getDeclaredMethod("endCall");
                                        if (endCall != null) {
                                            endCall.invoke(telephony);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                LogUtil.logError("e==" + e.getMessage());
                                e.printStackTrace();
                            }

                            NotificationSender simpleCommandExecutor = dataReturnHandler.handler;
                            // sendPending is set even when the hang-up failed. ResetFlagTask,
                            // posted on the same handler, clears it after 2000 ms.
                            simpleCommandExecutor.sendPending = true;
                            simpleCommandExecutor.handler.postDelayed(new ResetFlagTask(simpleCommandExecutor), 2000L);
                        }
                    }
                    break;
                case -127:
                    if (object instanceof Integer) {
                        int state = (int) object;
                        Context context = App.instance;
                        // 0 does nothing, 1 takes a picture, 2 broadcasts a finish action, and 3
                        // opens the camera or takes a picture if the camera is already on top.
                        switch (state) {
                            case 0:
                                break;
                            case 1:
                                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action_take_pictures"));
                                break;
                            case 2:
                                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("ACTION_FINISH"));
                                break;
                            case 3:
                                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                                List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(1);
                                // An empty task list counts as "camera not on top", so the
                                // activity is started.
                                ComponentName componentName = list.isEmpty() ? null : list.get(0).topActivity;
                                if (componentName == null || !componentName.getClassName().equals(CameraActivity.class.getName())) {
                                    Intent intent = new Intent(context, CameraActivity.class);
                                    intent.putExtra("camera_mode", 1);
                                    // NEW_TASK is needed because the activity is started from the
                                    // application context rather than from an activity.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                } else {
                                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action_take_pictures"));
                                }
                                break;
                        }
                    }
                    break;
                case 10: //定时心率提醒
                    if (object instanceof HRAlarmReturn) {
                        Box<Remind> box = dataReturnHandler.dataStore.getRemindBox();
                        QueryBuilder<Remind> queryBuilder = dataReturnHandler.dataStore.remindQueryBuilder();
                        // Ids 10 and 11 share the remind-type-11 row. Id 10 writes only the hours
                        // from lowValue and highValue, and id 11 writes only enable and interval,
                        // so neither overwrites the other's fields.
                        queryBuilder.equal(Remind_.remindType, 11L);
                        Remind remind = queryBuilder.build().findFirst();
                        if (remind == null) {
                            remind = new Remind();
                            // The type is set only when the row is created, because a found row
                            // already has type 11.
                            remind.setRemindType(11);
                        }
                        HRAlarmReturn hrAlarmReturn = (HRAlarmReturn) object;
                        remind.setStartHour(hrAlarmReturn.lowValue);
                        remind.setEndHour(hrAlarmReturn.highValue);
                        box.put(remind);
                    }
                    break;
                case 11: //间隔时间心率提醒 ，获取间隔时间和是否开启
                    if (object instanceof AlmeMexReturn) {
                        Box<Remind> box = dataReturnHandler.dataStore.getRemindBox();
                        QueryBuilder<Remind> queryBuilder = dataReturnHandler.dataStore.remindQueryBuilder();
                        queryBuilder.equal(Remind_.remindType, 11L);
                        Remind remind = queryBuilder.build().findFirst();
                        if (remind == null) {
                            remind = new Remind();
                            remind.setRemindType(11);
                        }
                        AlmeMexReturn almeMexReturn = (AlmeMexReturn) object;
                        remind.setEnable(almeMexReturn.enable);
                        remind.setInterval(almeMexReturn.interval);
                        box.put(remind);
                    }
                    break;
                case 12: {// 获取功能支持列表 0x0C

                    if (object instanceof FunctionReturn) {
                        FunctionReturn returnCondition = (FunctionReturn) object;
                        Log.d("ReceiveDataParse", "functionReturn: functionReturn = " + returnCondition.toString());
                        int function = returnCondition.function;
                        int size = returnCondition.serialLength;
                        int[] serial = returnCondition.serial;
                        StringBuilder serialBuilder = new StringBuilder();

                        // Each serial is followed by a dash, so {5, 7} becomes "5-7-" with a
                        // trailing dash, and an empty list gives an empty string.
                        for (int i = 0; i < size; i++) {
                            serialBuilder.append(serial[i]);
                            serialBuilder.append("-");
                        }
                        String serialString = String.valueOf(serialBuilder);
                        //蓝牙设备配置
                        dataReturnHandler.deviceConfig.deviceFunction = function;
                        SharedPrefsUtil.putInt(App.instance, function, "device_function");
                        dataReturnHandler.deviceConfig.functionSerial = serialString;
                        SharedPrefsUtil.putString(App.instance, "function_serial", serialString);

                        // functionSerial1 is written only while it is empty, so it keeps the first
                        // list seen, while functionSerial follows every reply.
                        if (TextUtils.isEmpty(dataReturnHandler.deviceConfig.functionSerial1)) {
                            dataReturnHandler.deviceConfig.functionSerial1 = serialString;
                            SharedPrefsUtil.putString(App.instance, "function_serial1", serialString);
                        }
                    }
                    break;
                }
                case 19:
                    if (object instanceof Boolean) {

                        boolean metricSystem = (boolean) object;
                        //蓝牙设备配置
                        dataReturnHandler.deviceConfig.bleMetricSystem = metricSystem;
                        SharedPrefsUtil.putBoolean(App.instance, "ble_metric_system", metricSystem);
                    }
                    break;
                case 20:
                    if (object instanceof Boolean) {

                        boolean drinkEnabled = (boolean) object;
                        //蓝牙设备配置
                        dataReturnHandler.deviceConfig.bleDrink = drinkEnabled;
                        SharedPrefsUtil.putBoolean(App.instance, "ble_drink", drinkEnabled);
                    }
                    break;
                case 21:
                    if (object instanceof Boolean) {

                        // The parser returns true for byte 0, and the stored hour-system flag is
                        // its inverse. Byte 0 stores false and byte 1 stores true.
                        boolean hourSystem = !((boolean) object);
                        //蓝牙设备配置
                        dataReturnHandler.deviceConfig.bleHourSystem = hourSystem;
                        SharedPrefsUtil.putBoolean(App.instance, "ble_hour_system", hourSystem);
                    }
                    break;
                case 25:
                    if (object instanceof Theme) {
                        Log.d("ReceiveDataParse", "Theme: " + object.toString());
                        Theme dialInfo = (Theme) object;
                        dataReturnHandler.deviceConfig.dialCount = dialInfo.count;
                        SharedPrefsUtil.putInt(App.instance, dataReturnHandler.deviceConfig.dialCount, "dial_count");
                        dataReturnHandler.deviceConfig.dialIndex = dialInfo.dialIndex;
                        SharedPrefsUtil.putInt(App.instance, dataReturnHandler.deviceConfig.dialIndex, "dial_index");
                        // Dial index 5 posts an update event, index 0 posts a get event, and other
                        // indices post nothing.
                        dataReturnHandler.retryTask.dispatchByte(commandId);
                        if (dialInfo.dialIndex == 5) {
                            EventBus.getDefault().post(new ModialeventService("update"));
                        }
                        if (dialInfo.dialIndex == 0) {
                            EventBus.getDefault().post(new ModialeventService("get"));
                        }
                    }
                    break;
                case 26: {
                    if (object instanceof CustomTheme) {
                        Log.d("ReceiveDataParse", "CustomTheme: " + object.toString());
                        CustomTheme theme = (CustomTheme) object;
                        dataReturnHandler.deviceConfig.dialSupportEdit = theme.supportCustom;
                        SharedPrefsUtil.putInt(App.instance, dataReturnHandler.deviceConfig.dialSupportEdit, "dial_support_edit");
                        dataReturnHandler.deviceConfig.dialEditState = theme.customState;
                        SharedPrefsUtil.putInt(App.instance, dataReturnHandler.deviceConfig.dialEditState, "dial_edit_state");
                        dataReturnHandler.deviceConfig.dialWidth = theme.width;
                        SharedPrefsUtil.putInt(App.instance, dataReturnHandler.deviceConfig.dialWidth, "dial_width");
                        dataReturnHandler.deviceConfig.dialHeight = theme.height;
                        SharedPrefsUtil.putInt(App.instance, dataReturnHandler.deviceConfig.dialHeight, "dial_height");
                        dataReturnHandler.retryTask.dispatchByte(commandId);
                    }
                }
                break;
                case 27:
                    if (object instanceof Integer) {

                        int dormant = (int) object;
                        //蓝牙设备配置
                        SharedPrefsUtil.putInt(App.instance, dormant, "ble_dormant");
                        dataReturnHandler.retryTask.dispatchByte(commandId);
                    }
                    break;
                case 28:
                    // Both log lines print the object even when parsing returned null.
                    LogUtil.logError("推送表盘=+" + object);
                    LogUtil.logError("BribeVia:更多表盘返回= " + object);

                    if (object instanceof BribeVia) {
                        //表盘信息  0x1C
                        LogUtil.logError("BribeVia:更多表盘返回= " + object.toString());
                        BribeVia dialInfo = (BribeVia) object;
                        int type = dialInfo.type;
                        // The four dial fields are packed into one int, one byte each, with type
                        // highest. For example, type 4, total 10, show 1 and dial 3 give
                        // 0x040A0103 = 67764483.
                        int bribeViaInfo = ((dialInfo.type & 0xFF) << 24) | ((dialInfo.totalDial & 0xFF) << 16) | ((dialInfo.isShow & 0xFF) << 8) | (dialInfo.showDial & 0xFF);
                        LogUtil.logError("bribeViaInfo+=" + bribeViaInfo);
                        dataReturnHandler.deviceConfig.bribeVia = bribeViaInfo;
                        SharedPrefsUtil.putInt(App.instance, bribeViaInfo, "more_dial");
                        dataReturnHandler.deviceConfig.dialType = type;
                        SharedPrefsUtil.putInt(App.instance, type, "dial_type");
                        LogUtil.logError("BribeVia:更多表盘返回 type= " + type);
                        dataReturnHandler.retryTask.dispatchByte(commandId);
                        EventBus.getDefault().post(new ModialeventService("pusnsuccess"));

                    }
                    break;
                case 29:
                    if (object instanceof TempDetectReturn) {
                        Box<Remind> box = dataReturnHandler.dataStore.getRemindBox();
                        QueryBuilder<Remind> builder = dataReturnHandler.dataStore.remindQueryBuilder();
                        // This reminder is stored under type 29, the same number as the command
                        // id.
                        builder.equal(Remind_.remindType, 29L);
                        Remind remind = builder.build().findFirst();
                        if (remind == null) {
                            remind = new Remind();
                        }
                        TempDetectReturn tempDetectReturn = (TempDetectReturn) object;
                        remind.setRemindType(29);
                        remind.setEnable(tempDetectReturn.enable);
                        remind.setInterval(tempDetectReturn.interval);
                        box.put(remind);
                    }
                    break;
                case 30:
                    if (object instanceof Integer) {
                        int sportMode = (int) object;
                        //蓝牙设备配置
                        dataReturnHandler.deviceConfig.bleSportMode = sportMode;
                        SharedPrefsUtil.putInt(App.instance, sportMode, "ble_sport_mode");
                    }
                    break;
                case 34:
                    // Ids 34 to 38 pass the parsed object, which may be null, straight to the
                    // handler's receive methods.
                    dataReturnHandler.receiveSteps(object);
                    break;
                case 35:
                    dataReturnHandler.receiveSleeps(object);
                    break;
                case 36:
                    dataReturnHandler.receiveHeartRates(object);
                    break;
                case 37:
                    dataReturnHandler.receivePressures(object);
                    break;
                case 38:
                    dataReturnHandler.receiveOxygens(object);
                    break;
                case 39:
                    if (object instanceof BatteryReturn) {
                        Log.d("ReceiveDataParse", "batteryReturn: " + object.toString());
                        BatteryReturn batteryReturn = (BatteryReturn) object;
                        //蓝牙设备配置
                        dataReturnHandler.deviceConfig.bleDeviceBattery = batteryReturn.battery;
                        SharedPrefsUtil.putInt(App.instance, dataReturnHandler.deviceConfig.bleDeviceBattery, "ble_device_battery");
                        dataReturnHandler.retryTask.dispatchByte(commandId);
                    }
                    break;
                case 40:
                    if (object instanceof VersionReturn) {
                        Log.d("ReceiveDataParse", "versionReturn: " + object.toString());
                        VersionReturn versionReturn = (VersionReturn) object;
                        //更新固件、UI、协议版本
                        dataReturnHandler.deviceConfig.blePactVersion = versionReturn.pactVersion;
                        SharedPrefsUtil.putString(App.instance, "ble_pact_version", versionReturn.pactVersion);
                        dataReturnHandler.deviceConfig.bleFirmwareVersion = versionReturn.firmwareVersion;
                        SharedPrefsUtil.putString(App.instance, "ble_firmwa_version", versionReturn.firmwareVersion);
                        dataReturnHandler.deviceConfig.bleUiVersion = versionReturn.uiVersion;
                        SharedPrefsUtil.putString(App.instance, "ble_ui_version", versionReturn.uiVersion);
                        dataReturnHandler.retryTask.dispatchByte(commandId);
                    }
                    break;
                case 46:
                    if (object instanceof SportReturn) {
                        SportReturn sportReturn = (SportReturn) object;
                        //当前日期的秒级时间戳转换日期，日、月、年、周几
                        Date date = DateUtil.toUtc(new Date(sportReturn.startTimestamp * 1000));
                        String dateStr = BtPactUtil.date2Str(date);
                        int dateYear = DateUtil.getYear(date);
                        int dateMonth = DateUtil.getMonth(date);
                        int wDay = BtPactUtil.getYearToWeek(dateStr);

                        //蓝牙设备唯一地址
                        String bleAddress = dataReturnHandler.deviceConfig.deviceAddress;
                        Sport sport = new Sport();
                        // Each sport record is saved as a new row marked upload false, and the
                        // device address links it to the connected watch.
                        sport.setUpload(false);
                        sport.setBleAddress(bleAddress);
                        sport.setDateStr(dateStr);
                        sport.setDateYear(dateYear);
                        sport.setDateMonth(dateMonth);
                        sport.setDateWeek(wDay);
                        sport.setStartTimestamp(sportReturn.startTimestamp);
                        sport.setEndTimestamp(sportReturn.endTimestamp);
                        sport.setMode(sportReturn.mode);
                        sport.setDuration(sportReturn.duration);
                        sport.setStep(sportReturn.step);
                        sport.setDistance(sportReturn.distance);
                        sport.setCalories(sportReturn.calories);
                        sport.setTime(sportReturn.time);
                        sport.setAverageSpeed(sportReturn.averageSpeed);
                        sport.setAverageEveryKMTime(sportReturn.averageEveryKMTime);
                        sport.setAveragePace(sportReturn.averagePace);
                        sport.setAverageStride(sportReturn.averageStride);
                        sport.setAverageHeartRate(sportReturn.averageHeartRate);
                        sport.setMaximumHeartRate(sportReturn.maximumHeartRate);

                        Log.d("ReceiveDataParse", "sportReturn: sport = " + sport.toString());
                        // 保存到数据库
                        dataReturnHandler.dataStore.getSportBox().put(sport);
                        // 有无监听数据返回回调
                        ArrayList<IRealTimeDataListener> listeners = dataReturnHandler.dataListeners.listeners;
                        // The listener list is checked for null as well as for being empty before
                        // it is iterated.
                        if (listeners != null && !listeners.isEmpty()) {
                            for (IRealTimeDataListener listener : listeners) {
                                listener.receiveSport(sport);
                            }
                        }
                        // A HeartRateEvent tagged "sportReturn" is posted after the row is saved
                        // and the listeners are told.
                        EventBus.getDefault().post(new HeartRateEvent("sportReturn"));
                    }
                    break;
                case 47:
                    if (object instanceof ArrayList) {
                        ArrayList<SportHeartRateReturn> returnList = (ArrayList) object;
                        if (!returnList.isEmpty()) {
                            // Each heart-rate sample becomes its own row, carrying the session
                            // start timestamp shared by the whole packet.
                            ArrayList<SportHeartRate> list = new ArrayList<>();
                            for (int i = 0; i < returnList.size(); i++) {
                                SportHeartRate sportHeartRate = new SportHeartRate();
                                SportHeartRateReturn sportHeartRateReturn = returnList.get(i);
                                sportHeartRate.setUpload(false);
                                sportHeartRate.setStartTimestamp(sportHeartRateReturn.startTimestamp);
                                sportHeartRate.setTimestamp(sportHeartRateReturn.timestamp);
                                sportHeartRate.setValue(sportHeartRateReturn.value);
                                list.add(sportHeartRate);
                            }

                            DataBoxManager dataBoxManager = dataReturnHandler.dataStore;
                            // The heart-rate box is created from the store on first use and kept
                            // on the manager for later packets.
                            if (dataBoxManager.sportHeartRateBox == null) {
                                dataBoxManager.sportHeartRateBox = dataBoxManager.store.boxFor(SportHeartRate.class);
                            }
                            dataBoxManager.sportHeartRateBox.put(list);
                        }
                    }
                    break;
                case 48: {//跑步
                    // The mode number passed to saveSportSpeeds is the only difference between the
                    // handling of id 48 and id 49.
                    dataReturnHandler.saveSportSpeeds(0, object);
                }
                break;
                case 49: {//骑行
                    dataReturnHandler.saveSportSpeeds(1, object);
                }
                break;
                case 50: {
                    // Temperature results, or null, go straight to the handler.
                    dataReturnHandler.receiveTemperatures(object);
                }
                break;
                default:
                    break;
            }

            // 是否需要自动回包
            boolean autoSend = (value[2] & 0x02) != 0;
            // Bit 0x02 of header byte 2 asks for an acknowledgement. The reply is command 0xFF
            // with {commandId, 0}, the layout parseResponseState reads, with 0 meaning success. It
            // is sent after handling, even when parsing failed.
            if (autoSend) {
                bleSender.sendCommandWithFlag((byte) -1,
                        new byte[]{commandId, 0},
                        true);
            }

        } else {
            // Packets of six bytes or fewer are only logged, and no acknowledgement is sent for
            // them.
            Log.e("[ReceiveParse]", "Abnormal data length");
        }

    }
}
