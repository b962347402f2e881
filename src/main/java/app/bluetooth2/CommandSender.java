/*
 * Builds framed command packets for the device and hands them to BluetoothManager2. A frame is a
 * fixed leading byte, a checksum, then a body made of the header byte from nextHeader, the
 * function code, the little-endian payload length and the payload. The checksum covers only the
 * body. sendCommand and sendCommandWithFlag differ only in header flags and go through sendData.
 * sendRequestConfig sets the start bit and queues its own A2DOperation. All send paths share
 * sequenceNumber, and firmwareUpdating blocks every frame while it is set.
 */
package app.bluetooth2;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import app.bluetooth.PacketHolder;
import com.fentevia.library.bluetooth.A2DOperation;
import com.fentevia.library.bluetooth.A2DQueue;
import com.fentevia.library.utils.TypeConversion;

import com.fentevia.library.command.ReceiveCommandParse;

import device.data.AlarmClockReturn;
import device.data.MenstrualBean;
import device.data.UserReturn;
import device.data.WeatherInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * @Describe 命令发送器
 */
public final class CommandSender {

    // 单例对象
    public static volatile CommandSender instance;
    // 蓝牙管理器
    public BluetoothManager2 bluetoothManager = null;
    // 接收命令解析类
    public ReceiveCommandParse commandParser = null;

    // 包头的序列号
    public int sequenceNumber = 0;
    // 固件更新标志位
    public boolean firmwareUpdating = false;

    /**
     * Read only by sendSedentaryInterval. Any value below 25, including this default, selects the
     * bit-moving encoding there.
     */
    public int clockHours = 23;

    public CommandSender() {
        // The manager singleton is bound at construction, but frames only reach a queue once
        // BluetoothManager2.init has succeeded; before that, sendData just logs.
        bluetoothManager = BluetoothManager2.getInstance();
    }

    public static CommandSender getInstance() {
        // Double-checked locking on the volatile field, as in BluetoothManager2.
        if (instance == null) {
            synchronized (CommandSender.class) {
                if (instance == null) {
                    instance = new CommandSender();
                }
            }
        }
        return instance;
    }

    /*
     * 计算校验和
     */
    public static byte checkSum(byte[] keyByte) {
        // Adds all bytes starting from the first and keeps the low 8 bits. Example {0x01, 0x02,
        // 0xFF}: 1+2=3, then 3+(-1)=2, giving 0x02. An empty array throws at keyByte[0]; the
        // callers always pass at least 4 bytes.
        byte mVerification = keyByte[0];
        for (int i = 1; i < keyByte.length; ++i) {
            mVerification = (byte) (mVerification + keyByte[i] & 255);
        }
        return mVerification;
    }

    /**
     * 包头: bit7 起始, bit3-6 序列号, bit2 多包, bit1 需要应答, bit0 结束
     */
    public final byte nextHeader(boolean isStart, boolean multiplePacket, boolean ackRequired,
                            boolean lastPacket) {
        // The sequence field has 4 bits. When the counter reaches 16 it wraps to 0 before use, so
        // headers cycle 0..15. Example: isStart false, sequence 5, multi true, ack true, last
        // false gives 5<<3=0x28 | 0x04 | 0x02 = 0x2E.
        if (sequenceNumber == 0b10000) {
            sequenceNumber = 0;
        }
        byte header =
                (byte) ((isStart ? 1 : 0) << 7 | (sequenceNumber << 3) | (multiplePacket ? 1 : 0) << 2
                        | (ackRequired ? 1 : 0) << 1 | (lastPacket ? 1 : 0));
        ++sequenceNumber;
        return header;
    }

    /**
     * 发送命令消息
     *
     * @param funCode   命令标识
     * @param funConfig 命令内容
     */
    public final void sendCommand(byte funCode, byte[] funConfig) {
        // 未初始化蓝牙管理器
        if (bluetoothManager == null) {
            Log.d("[SendCommandManager]", "mBluetoothManager is null ");
            return;
        }

        // 更新固件状态
        if (firmwareUpdating) {
            Log.d("[SendCommandManager]", "sendCommandData: Updating firmware.");
            return;
        }

        boolean multi = false;
        // 内容长度
        int length = funConfig.length;
        // 单个数据包的最大长度
        int clientSettingSize = 20;
        // A frame longer than 20 bytes, meaning a payload over 14, sets the multi-packet bit.
        // Example: a 13-byte payload makes 19 bytes (single), while a 15-byte payload makes 21
        // (multi). The whole frame is still handed on as one array.
        if (length + 6 > clientSettingSize) {
            multi = true;
        }

        // 创建命令缓冲区
        byte[] sendBuff = new byte[length + 4];
        // header
        sendBuff[0] = nextHeader(false, multi, true, false);
        // funCode
        sendBuff[1] = funCode;
        // funconfig length
        sendBuff[2] = (byte) (length & 255);
        // The length is little-endian across two bytes. Example: 300 gives 0x2C then 0x01. Only
        // the low 16 bits of the length are kept.
        sendBuff[3] = (byte) (length >> 8 & 255);
        // funconfig
        System.arraycopy(funConfig, 0, sendBuff, 4, length);

        // The frame is two bytes longer than the body: the leading byte, the checksum over
        // sendBuff, then sendBuff copied from index 2.
        byte[] sendValue = new byte[length + 6];
        sendValue[0] = -82;
        sendValue[1] = checkSum(sendBuff);
        System.arraycopy(sendBuff, 0, sendValue, 2, sendBuff.length);

        bluetoothManager.sendData(sendValue);

        Log.d("[SendCommandManager]", "sendCommandData: sendValue = " + TypeConversion.bin2HexStr(sendValue));
    }
    // region 主要功能

    // 时间显示格式与语言
    public final void sendTimeFormat(Context context, long time) {
        // The payload is a flags byte followed by the first 6 bytes of longToBytes(time), written
        // twice. Bit2 is set for a 12-hour system format and bit1 when the default language is not
        // zh. Example: 12-hour with English gives 0b110 = 6.
        byte[] content = new byte[13];
        // 非中文
        int notChinese = !Locale.getDefault().getLanguage().equals("zh") ? 1 : 0;
        // bit2: 12小时制, bit1: 非中文
        content[0] = (byte) (((!DateFormat.is24HourFormat(context) ? 1 : 0) << 2 | notChinese << 1) & 255);
        byte[] first = TypeConversion.longToBytes(time);
        byte[] second = TypeConversion.longToBytes(time);
        System.arraycopy(first, 0, content, 1, 6);
        System.arraycopy(second, 0, content, 7, 6);
        sendCommand((byte) 96, content);
    }

    // 用户个人信息
    public final void sendUserInfo(UserReturn user) {
        // Each field except weight is cut to its low 8 bits. Weight is little-endian across two
        // bytes; for example, 300 gives 0x2C, 0x01.
        byte[] content = new byte[6];
        content[0] = (byte) (user.sex & 255);                   // 性别
        content[1] = (byte) (user.age & 255);                   // 年龄
        content[2] = (byte) (user.stepSize & 255);              // 步长
        content[3] = (byte) (user.height & 255);                // 身高
        content[4] = (byte) (user.weight & 255);                // 体重低字节
        content[5] = (byte) (user.weight >> 8 & 255);           // 体重高字节
        sendCommand((byte) 0, content);
    }

    // 设备时间同步
    public final void sendDateTime() {
        // One Date snapshot feeds every Calendar read, so all fields come from the same instant
        // even if the clock moves between reads.
        Date calendar = new Date();

        Calendar cal;
        cal = Calendar.getInstance();
        cal.setTime(calendar);
        // 年
        int year = cal.get(Calendar.YEAR);
        cal = Calendar.getInstance();
        cal.setTime(calendar);
        // 月
        byte month = (byte) (cal.get(Calendar.MONTH) + 1);
        cal = Calendar.getInstance();
        cal.setTime(calendar);
        // 日
        byte day = (byte) cal.get(Calendar.DAY_OF_MONTH);
        cal = Calendar.getInstance();
        cal.setTime(calendar);
        // 星期
        int week = cal.get(Calendar.DAY_OF_WEEK);
        cal = Calendar.getInstance();
        cal.setTime(calendar);
        // 时
        byte hour = (byte) cal.get(Calendar.HOUR_OF_DAY);
        cal = Calendar.getInstance();
        cal.setTime(calendar);
        // 分
        byte minute = (byte) cal.get(Calendar.MINUTE);
        cal = Calendar.getInstance();
        cal.setTime(calendar);
        // 秒
        byte second = (byte) cal.get(Calendar.SECOND);

        // The year is written low byte first. The month is 1-based because Calendar.MONTH counts
        // from 0. The day of the week is read but not placed in the payload.
        byte[] content = new byte[7];
        content[0] = (byte) (year & 255);            // 年低字节
        content[1] = (byte) (year >> 8 & 255);       // 年高字节
        content[2] = month;
        content[3] = day;
        content[4] = hour;
        content[5] = minute;
        content[6] = second;
        // 发送
        sendCommand((byte) 2, content);
    }

    // 消息信息
    @SuppressWarnings("CharsetObjectCanBeUsed")
    public final void sendNotification(byte type, String notification) {
        // Null or empty text is not sent. The text is encoded with the platform default charset.
        // The payload is the type, the byte length as two little-endian bytes, then the bytes. It
        // goes through sendCommandWithFlag with enc false, so the ack bit and bit0 stay clear.
        if (TextUtils.isEmpty(notification)) {
            Log.d("[SendCommandManager]", "command_a2d_sendNotification: 消息内容为空");
            return;
        }

        byte[] content = notification.getBytes();

        byte[] funConfig = new byte[content.length + 3];
        funConfig[0] = type;                           // 消息提醒类型
        funConfig[1] = (byte) (content.length & 255);          // 消息长度低字节
        funConfig[2] = (byte) (content.length >> 8 & 255);     // 消息长度高字节
        System.arraycopy(content, 0, funConfig, 3, content.length);

        sendCommandWithFlag((byte) 65, funConfig, false);
    }

    // 天气数据
    public final void sendWeather(String cityName, ArrayList<WeatherInfo> weatherList) {
        // An empty list is rejected. A null or empty city becomes one space, so the name-length
        // byte is at least 1. The layout is name length, name, entry count, then 6 bytes per
        // entry. Example: city "A" with 2 entries gives 2+1+12 = 15 bytes. The name length and
        // count each occupy a single byte.
        if (weatherList.isEmpty()) {
            Log.e("[SendCommandManager]", "Weather data error.");
            return;
        }

        String city;
        if (TextUtils.isEmpty(cityName)) {
            city = " ";
        } else {
            city = cityName;
        }
        // 转为byte[]
        byte[] name = city.getBytes();
        // 天气长度
        int size = weatherList.size();
        // 信息参数
        byte[] content = new byte[2 + name.length + size * 6];
        // 名称长度
        content[0] = (byte) (name.length & 255);
        // 名称内容
        System.arraycopy(name, 0, content, 1, name.length);
        int offset = 1 + name.length;
        // 天气数量
        content[offset++] = (byte) (size & 255);
        // 天气内容
        WeatherInfo weather;
        for (int i = 0; i < size; i++) {
            weather = weatherList.get(i);
            // 天气类型
            content[offset++] = weather.state;
            // PM2.5指数低字节
            content[offset++] = (byte) (weather.pollution & 255);
            // PM2.5指数高字节
            content[offset++] = (byte) (weather.pollution >> 8 & 255);
            // 当前温度
            content[offset++] = (byte) weather.temp;
            // 最低温度
            content[offset++] = (byte) weather.lowTemp;
            // 最高温度
            content[offset++] = (byte) weather.highTemp;
        }
        // 发送命令
        sendCommand((byte) 43, content);
    }

    // 闹钟
    public final void sendAlarms(ArrayList<AlarmClockReturn> alarmClockList) {
        // The payload is one count byte plus 5 bytes per alarm; for example, 2 alarms give 11
        // bytes. An empty list is only logged, and nothing is sent.
        if (!alarmClockList.isEmpty()) {
            int size = alarmClockList.size();
            byte[] arg = new byte[1 + size * 5];
            arg[0] = (byte) (size & 255);
            int offset = 1;
            AlarmClockReturn alarmClock;
            for (int i = 0; i < size; i++) {
                alarmClock = alarmClockList.get(i);
                // 闹钟类型
                arg[offset++] = (byte) (alarmClock.type & 255);
                // 是否开启
                arg[offset++] = (byte) (alarmClock.enable ? 1 : 0);
                // 小时
                arg[offset++] = (byte) (alarmClock.hour & 255);
                // 分钟
                arg[offset++] = (byte) (alarmClock.minute & 255);
                // 重复
                arg[offset++] = (byte) (alarmClock.repeat & 255);
            }
            // 发送命令
            sendCommand((byte) 3, arg);
        } else {
            Log.e("[SendCommandManager]", "No alarm clock");
        }
    }

    // 发送久坐提醒间隔
    public final void sendSedentaryInterval(int interval) {
        byte minute;
        // With clockHours below 25, bit7 of interval is copied to bit5 and then bit7 is cleared.
        // Example: 0x85 gives 0x85|0x20 = 0xA5, then clearing bit7 gives 0x25. Values below 128
        // pass unchanged.
        if (clockHours < 25) {
            // 最高位移到bit5并清除最高位
            minute = (byte) ((interval | (interval & 0b10000000) >> 2) & ~0b10000000);
        } else {
            minute = (byte) interval;
        }

        byte[] content = new byte[1];
        content[0] = (byte) (minute & 255);
        sendCommand((byte) 41, content);
    }

    /**
     * 发送需要应答的起始命令
     *
     * @param funCode   命令标识
     * @param funConfig 命令内容
     */
    public final void sendRequestConfig(byte funCode, byte[] funConfig) {
        // 未初始化蓝牙管理器
        if (bluetoothManager == null) {
            Log.d("[SendCommandManager]", "mBluetoothManager is null ");
            return;
        }

        // 更新固件状态
        if (firmwareUpdating) {
            Log.d("[SendCommandManager]", "sendRequestConfigCommandData: Updating firmware.");
            return;
        }

        boolean multi = false;
        // Framing is the same as in sendCommand, but the header has its start bit set. The frame
        // is then queued directly as A2DOperation(sendValue, 2) instead of going through sendData.
        if (funConfig.length + 6 > 20) {
            multi = true;
        }
        byte[] sendBuff = new byte[funConfig.length + 4];
        sendBuff[0] = nextHeader(true, multi, true, false);
        sendBuff[1] = funCode;
        sendBuff[2] = (byte) (funConfig.length & 255);
        sendBuff[3] = (byte) (funConfig.length >> 8 & 255);
        System.arraycopy(funConfig, 0, sendBuff, 4, funConfig.length);
        int sendLength = funConfig.length + 6;
        byte[] sendValue = new byte[sendLength];
        sendValue[0] = -82;
        sendValue[1] = checkSum(sendBuff);
        System.arraycopy(sendBuff, 0, sendValue, 2, sendBuff.length);

        // 加入命令队列
        BluetoothManager2 manager = bluetoothManager;
        // This mirrors the guards in sendData: a missing BLEBluetooth or queue is only logged. The
        // hex log below still runs in those cases.
        if (manager.bleBluetooth == null) {
            Log.d("[BTBluetoothManager]", "BLEBluetooth is null");
        } else {
            A2DQueue queue = manager.commandQueue;
            if (queue == null) {
                Log.d("[BTBluetoothManager]", "A2DQueue is null");
            } else {
                synchronized (queue) {
                    if (sendLength == 0) {
                        Log.d("[SendCommandQueue]", "byte[] is null");
                    } else {
                        queue.addCommand(new A2DOperation(sendValue, 2));
                    }
                }
            }
        }

        // 转为16进制
        Log.d("[SendCommandManager]", "sendCommandData: sendValue = " + TypeConversion.bin2HexStr(sendValue));
    }

    /**
     * 发送带标识的命令
     *
     * @param type      命令标志
     * @param funConfig 消息内容
     * @param enc       包头最低位标志
     */
    public final void sendCommandWithFlag(byte type, byte[] funConfig, boolean enc) {
        // 未初始化蓝牙服务
        if (bluetoothManager == null) {
            Log.d("[SendCommandManager]", "mBluetoothManager is null ");
            return;
        }

        // 更新固件状态
        if (firmwareUpdating) {
            Log.d("[SendCommandManager]", "sendCommandData: Updating firmware.");
            return;
        }

        boolean multi = false;
        // 内容长度
        int length = funConfig.length;
        // 单个数据包的最大长度
        int clientSettingSize = 20;
        // This differs from sendCommand only in the header: the ack bit is cleared and bit0 comes
        // from enc.
        if (length + 6 > clientSettingSize) {
            multi = true;
        }

        // 创建命令缓冲区
        byte[] sendBuff = new byte[length + 4];
        // header
        sendBuff[0] = nextHeader(false, multi, false, enc);
        // funCode
        sendBuff[1] = type;
        // funconfig length
        sendBuff[2] = (byte) (length & 255);
        sendBuff[3] = (byte) (length >> 8 & 255);
        // funconfig
        System.arraycopy(funConfig, 0, sendBuff, 4, length);

        byte[] sendValue = new byte[length + 6];
        sendValue[0] = -82;
        sendValue[1] = checkSum(sendBuff);
        System.arraycopy(sendBuff, 0, sendValue, 2, sendBuff.length);

        bluetoothManager.sendData(sendValue);

        Log.d("[SendCommandManager]", "sendCommandData: sendValue = " + TypeConversion.bin2HexStr(sendValue));
    }

    // 发送生理期的提醒设置
    public final void sendSettings(MenstrualBean bean) {
        // Each field is cast to one byte, so values above 255 keep only their low 8 bits.
        byte[] content = new byte[5];
        content[0] = (byte) bean.checkStatues;  // 检验复选框状态
        content[1] = (byte) bean.cycleLength;   // 周期长度
        content[2] = (byte) bean.menstrualLength;   // 经期长度
        content[3] = (byte) bean.day;           // 日
        content[4] = (byte) bean.month;         // 月
        sendCommand((byte) 55, content);
    }
}
