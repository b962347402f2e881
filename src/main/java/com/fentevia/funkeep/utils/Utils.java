/*
 * Static helpers with no shared state beyond two constants. They step and normalize date strings
 * through DateTools, compute distance, stride, calories and pace, and convert units with rounding
 * through Arith. Others find or insert a MediaStore row for an image file, check the foreground
 * activity and the BTBluetoothManager connection state, and map weather codes or strings to device
 * codes or drawable ids. No method calls another. getCalorieByDistance reads the GPS type from
 * PreferencesHelper on each call, and most lookup tables fall back to a default value for
 * unrecognized input.
 */
package com.fentevia.funkeep.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.bluetooth.BluetoothProfile;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.fentevia.funkeep.R;
import com.fentevia.funkeep.data.PreferencesHelper;
import com.fentevia.library.sdk.BTBluetoothManager;
import com.tool.library.Arith;
import com.tool.library.DateTools;
import app.fragment.LocaleUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Utils {
    private static final String TAG = "AppManager/Util";
    /**
     * Equatorial radius of the Earth in metres, read only by gps2m as the radius of the sphere.
     */
    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * 查询前一天的日期
     */
    public static String getSubtractDay(String day) throws IllegalArgumentException {
        // The date is split into year, month and day so DateTools can compute the previous day.
        // That day comes back as a string, so it is parsed again before being formatted. The
        // English locale keeps the output digits ASCII whatever the device locale is.
        Date date = DateTools.str2Date(day);
        int year = DateTools.getYear(date);
        int month = DateTools.getMonth(date);
        int da = DateTools.getDay(date);
        String temp = DateTools.getPreDay(year, month, da);
        Date dateTemp = DateTools.str2Date(temp);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(dateTemp);
    }


    /**
     * 查询后一天的日期
     */
    public static String getAddDay(String day) throws IllegalArgumentException {
        // Same parse, split, reparse and format round trip as getSubtractDay, but stepping forward
        // with getNextDay.
        Date date = DateTools.str2Date(day);
        int year = DateTools.getYear(date);
        int month = DateTools.getMonth(date);
        int da = DateTools.getDay(date);
        String temp = DateTools.getNextDay(year, month, da);
        Date dateTemp = DateTools.str2Date(temp);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(dateTemp);
    }


    //日期标准化返回格式yyyy-MM-dd。模式为yyyy/MM/dd
    public static String arrangeDate(String day) {
        //日期yyyy/MM/dd、yyyy-MM-dd格式转换为日期
        Date date = DateTools.str2Date(day);
        //返还标准模式yyyy-MM-dd的时间数据
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date);

    }


    /**
     * 个位数时间前面补充0变成两位数，
     */
    public static String formatTimeString(int i) {

        // Locale.CHINESE only fixes the digit characters. %02d pads to at least two characters, so
        // 5 gives "05", 123 stays "123" and -5 gives "-5".
        return String.format(Locale.CHINESE, "%02d", i);

    }


    //两个经纬度之间的球面距离，单位m
    public static double gps2m(double lat_a, double lng_a, double lat_b, double lng_b) {
        // Haversine formula: both latitudes and the longitude difference are converted to radians,
        // and the next line computes the central angle in radians.
        double radLat1 = (lat_a * Math.PI / 180.0);
        double radLat2 = (lat_b * Math.PI / 180.0);
        double a = radLat1 - radLat2;
        double b = (lng_a - lng_b) * Math.PI / 180.0;
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        // Scaling the angle by the radius gives the arc length in metres. Points one degree of
        // latitude apart on the same meridian give an angle of π/180 and about 111319.49 m.
        s = s * EARTH_RADIUS;
        // Rounds the distance to four decimal places, that is, to a tenth of a millimetre.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    /**
     * Delegates to AMapUtils.calculateLineDistance. If either point is null the result is 0 rather
     * than an exception, so a caller cannot tell a missing point from zero distance.
     */
    public static double getDistance(LatLng startPoint, LatLng endPoint) {
        double distance = 0;
        if (startPoint != null && endPoint != null) {
            distance += AMapUtils.calculateLineDistance(startPoint, endPoint);
        }
        return distance;
    }


    // 根据性别和身高 计算平均步幅，单位cm
    public static int getStride(int age, int hight) {
        // The first parameter is used as the sex flag described below, and any value other than 0
        // takes the 57 branch.
        int xdivy1;
        //性别：0代表女，1代表男
        if (age == 0) {
//        女：身高（cm）×0.61==﹥步幅（cm）
            xdivy1 = 61;
        } else {
//         男：身高（cm）×0.57==﹥步幅（cm）
            xdivy1 = 57;
        }
        // Height times the percentage is divided by 100 to zero decimals by Arith.div and cast to
        // int. For example, 170 cm with flag 1 gives 9690, and 9690 / 100 is 96.9 before that
        // reduction.
        return (int) Arith.div(hight * xdivy1, 100, 0);
    }


    //根据公里数计算卡路里
    public static double getCalorieByDistance(double distance, int bodyWeight) {
        // The multiplier depends on the stored GPS type. Types 1 and 2 pick their own ratio, while
        // type 0 and any unlisted value keep the initial 1.036.
        int type = PreferencesHelper.getInstance().getGPSType();
        // The ratios are float literals widened to double, so each carries float rounding and is
        // not exactly the decimal written.
        double ratio = 1.036f;
        switch (type) {
            case 0:
                ratio = 1.036f;
                break;
            case 1:
                ratio = 0.6142f;
                break;
            case 2:
                ratio = 0.8214f;
                break;
        }
        // No unit conversion is applied. For example, 5 × 60 × 1.036 gives about 310.8 at type 0.
        return distance * bodyWeight * ratio;
    }

    /**
     * 计算指定的公里距离的配速
     * <p>
     * 输入距离单位m，用时单位s,输入公里单位为m
     * 输出取整的分钟秒
     */
    public static int distance2pace(float meter, int time) {
        // Gives seconds per 1000 m. time * 1000 is computed in int before the float division, and
        // the quotient is rounded: 1500 s over 5000 m gives 1500000 / 5000 = 300. A time above
        // 2147483 s overflows that product. A meter of 0 divides to infinity, which Math.round
        // turns into Integer.MAX_VALUE for a positive time.
        return Math.round(time * 1000 / meter);
    }


    /**
     * 通过图片绝对路径获取 Uri
     *
     * @param imageFile 图片绝对路径
     * @return 对应图片Uri
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        // Looks up the image row whose DATA column equals the file's absolute path. The path is
        // passed as a bound selection argument, so it needs no quoting.
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},// 获取内容字段
                MediaStore.Images.Media.DATA + "=? ", //图片绝对路径字段
                new String[]{filePath},                         //图片地址
                null);
        // When a row is found, the URI is built from its _ID; otherwise the method may register
        // the file. The cursor is closed on both branches before returning.
        if (cursor != null && cursor.moveToFirst()) {
            // The projection holds only _ID, so the column index lookup finds it.
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            cursor.close();
            // The id is appended to a fixed base as the last path segment; for example, id 42
            // becomes the segment "42".
            Uri baseUri = Uri.parse("content://media/external/images/media");
            //查询绝对路径，找到插入的图片
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // With no matching row, an existing file is registered by inserting a row holding only
            // its path, and the URI returned by the insert is handed back. A missing file returns
            // null.
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * 判断指定activity是否处于前台
     */
    public static boolean isActivityTop(Class clz, Context context){
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top activity of the most recent task is compared, by fully qualified class
        // name. An empty task list means no activity of the app is in front.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        ComponentName top = tasks.isEmpty() ? null : tasks.get(0).topActivity;

        return  top != null && top.getClassName().equals(clz.getName());
    }

    /**
     * 判断是否连接手环状态
     * @return true为已连接，false为未连接
     */
    public static boolean isConnectBle(){
        // True only when the BTBluetoothManager singleton reports STATE_CONNECTED.
        return BTBluetoothManager.getInstance().getConnectionState() == BluetoothProfile.STATE_CONNECTED;
    }

    /**
     * 判断是否为断开蓝牙状态
     * @return true为断开状态，false为未断开状态
     */
    public static boolean isDisconnectBle(){
        // Not the negation of isConnectBle: while the state is STATE_CONNECTING, both methods
        // return false. The state is read twice, so a change between the two reads can mix values.
        return BTBluetoothManager.getInstance().getConnectionState() != BluetoothProfile.STATE_CONNECTED && BTBluetoothManager.getInstance().getConnectionState() != BluetoothProfile.STATE_CONNECTING;
    }

    /**
     * 米转英里
     * @param meter  米
     */
    public static double m2mile(int meter){
        // Uses 0.00062137 miles per metre, then reduces the result to two decimals with
        // Arith.roundDown. For example, 5000 m gives 3.10685 before that step.
        return Arith.roundDown(meter * 0.00062137, 2);
    }

    /**
     * 公里的配速转为英里的配速
     */
    public static int km2mileTime(int kmTime) {
        // A mile is longer than a kilometre, so the pace value grows. Dividing by 0.62137 turns
        // 300 s per km into about 482.8 s per mile, which is then reduced to a whole number.
        return (int)Arith.divRoundDown(kmTime, 0.62137, 0);
    }

    public static double cm2in(int userheight) {
        // Uses 0.3937008 inches per centimetre. For example, 170 cm gives 66.929136, kept to one
        // decimal by Arith.round.
        return Arith.round(userheight * 0.3937008, 1);
    }
    /**
     * 公斤转换成磅:1公斤=2.2046磅
     */
    public static double kg2lb(int kg) {
        // Example: 70 kg gives 154.323582 before being reduced to two decimals.
        return Arith.roundDown(kg * 2.2046226, 2);
    }


    //温度值除以100，保留一位小数
    public static float celsiusForm(int numType) {
        // The input is in hundredths of a degree, so 2345 becomes 23.45 before the one-decimal
        // reduction and the cast to float.
        return (float) Arith.divRoundDown(numType, 100, 1);
    }

    //摄氏度转华氏度=摄氏度*1.8+32
    public static float celsius2Fahrenheit(int celsius) {
        // The input is also in hundredths of a degree. 2500 becomes 25.0 °C, then 25 × 1.8 + 32 =
        // 77.0, which is reduced to one decimal.
        return (float)Arith.roundDown(Arith.div(celsius, 100) * 1.8 + 32f, 1);
    }

    /**
     * Maps weather keyword strings to device icon bytes. "wu" and "shachen" share one code, and
     * any unlisted string gets the default. A null argument makes the string switch throw
     * NullPointerException.
     */
    public static byte APIWeatherIconCodeConversion(String home) {
        byte status;
        switch (home) {
            case "wu":
            case "shachen":
                status = 23;
                break;
            case "yu":
                status = 16;
                break;
            case "xue":
                status = 15;
                break;
            case "qing":
                status = 0;
                break;
            case "yin":
                status = 2;
                break;
            case "yun":
                status = 3;
                break;
            case "bingbao":
                status = 13;
                break;
            case "lei":
                status = 27;
                break;
            default:
                status = 6;
                break;
        }
        return status;
    }


    /**
     * Uses the same keys as APIWeatherIconCodeConversion but returns drawable resource ids. An
     * unlisted key falls back to the same icon as "yun", and null throws NullPointerException.
     */
    public static int setHomeWeatherImg(String home) {
        int weatherImg;
        switch (home) {
            case "qing":
                weatherImg = R.mipmap.icon_qing;
                break;
            case "yun":
                weatherImg = R.mipmap.icon_yun;
                break;
            case "yin":
                weatherImg = R.mipmap.icon_yin;
                break;
            case "xue":
                weatherImg = R.mipmap.icon_xue;
                break;
            case "yu":
                weatherImg = R.mipmap.icon_yu;
                break;
            case "wu":
                weatherImg=R.mipmap.icon_wu;
                break;
            case "shachen":
                weatherImg = R.mipmap.icon_shachen;
                break;
            case "bingbao":
                weatherImg = R.mipmap.icon_bingbao;
                break;
            case "lei":
                weatherImg = R.mipmap.icon_lei;
                break;
            default:
                weatherImg=R.mipmap.icon_yun;
                break;
        }
        return weatherImg;
    }

    /**
     * Returns a numeric language index for the LocaleUtil locale, matched by language code, with 1
     * as the default for anything unlisted. Chinese is split by region: only country CN gives 0,
     * and every other Chinese region gives 2. "iw" and "in" are the legacy codes that Locale
     * reports for Hebrew and Indonesian, which is why they are matched here.
     */
    public static int getSystemLanguage(){
        int language = 1;
        Locale locale = LocaleUtil.getLocale();
        String lang = locale.getLanguage();
        String country = locale.getCountry();
        if (lang.equals("zh")){
            if (country.equals("CN")){
                language = 0;
            } else {
                language = 2;
            }
        } else if (lang.equals("ja")){
            language = 3;
        } else if (lang.equals("ko")){
            language = 4;
        } else if (lang.equals("th")){
            language = 5;
        } else if (lang.equals("fr")){
            language = 6;
        } else if (lang.equals("de")){
            language = 7;
        } else if (lang.equals("ru")){
            language = 8;
        } else if (lang.equals("ar")){
            language = 9;
        } else if (lang.equals("it")){
            language = 10;
        } else if (lang.equals("az")){
            language = 11;
        } else if (lang.equals("el")){
            language = 12;
        } else if (lang.equals("pt")){
            language = 13;
        } else if (lang.equals("tr")){
            language = 14;
        } else if (lang.equals("nl")){
            language = 15;
        } else if (lang.equals("iw")){
            language = 17;
        } else if (lang.equals("es")){
            language = 18;
        } else if (lang.equals("hi")){
            language = 19;
        } else if (lang.equals("cs")){
            language = 20;
        } else if (lang.equals("in")){
            language = 21;
        } else if (lang.equals("pl") || lang.equals("pt")){
            language = 22;
        } else if (lang.equals("ms")){
            language = 23;
        }
        return language;
    }

    /**
     * 获取是否开启debug模式
     */
    public static boolean isApkInDebug(Context context) {
        // Reads the debuggable flag from the application info. Any exception thrown while reading
        // it is reported as false.
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }


    //和风天气代码转换为设备天气代码，未列出的代码返回0
    public static int codeHe2Pact(int code) {
        // Several source codes collapse onto one device code. For example, 310, 311, 312, 317 and
        // 318 all give 55, and 300 and 301 both give 9.
        int codeP = 0;
        switch (code) {
            case 100:
                //和风天气0100晴
                codeP = 0;
                break;
            case 101:
                //和风天气0101多云
                codeP = 3;
                break;
            case 102:
                //和风天气0102少云
                codeP = 6;
                break;
            case 103:
                //和风天气0103晴间多云
                codeP = 1;
                break;
            case 104:
                //和风天气0104阴
                codeP = 2;
                break;
            // Codes 205 through 213 fall through to one shared branch.
            case 205:
            case 206:
            case 207:
            case 208:
            case 209:
            case 210:
            case 211:
            case 212:
            case 213:
                codeP = 2;
                break;
            case 300:
                //和风天气0300阵雨
                codeP = 9;
                break;
            case 301:
                //和风天气0301强阵雨
                codeP = 9;
                break;
            case 302:
                //和风天气0302雷阵雨
                codeP = 24;
                break;
            case 303:
                //和风天气0303强雷阵雨
                codeP = 24;
                break;
            case 304:
                //和风天气0304雷阵雨伴有冰雹
                codeP = 24;
                break;
            case 305:
                //和风天气0305小雨
                codeP = 7;
                break;
            case 306:
                //和风天气0306中雨
                codeP = 16;
                break;
            case 307:
                //和风天气0307大雨
                codeP = 8;
                break;
            case 308:
                //和风天气0308极端降雨
                codeP = 16;
                break;
            case 309:
                //和风天气0309毛毛雨/细雨
                codeP = 7;
                break;
            case 310:
                //和风天气0310暴雨
                codeP = 55;
                break;
            case 311:
                //和风天气0311大暴雨
                codeP = 55;
                break;
            case 312:
                //和风天气0312特大暴雨
                codeP = 55;
                break;
            case 313:
                //和风天气0313冻雨
                codeP = 16;
                break;
            case 314:
                //和风天气0314小到中雨
                codeP = 16;
                break;
            case 315:
                //和风天气0315中到大雨
                codeP = 8;
                break;
            case 316:
                //和风天气0316大到暴雨
                codeP = 8;
                break;
            case 317:
                //和风天气0317暴雨到大暴雨
                codeP = 55;
                break;
            case 318:
                //和风天气0318大暴雨到特大暴雨
                codeP = 55;
                break;
            case 399:
                //和风天气0399雨
                codeP = 16;
                break;
            // The 400 to 410 group has no per-code notes; 402, 403 and 410 share 13, and 404 to
            // 406 share 14.
            case 400:
                codeP = 11;
                break;
            case 401:
                codeP = 12;
                break;
            case 402:
                codeP = 13;
                break;
            case 403:
                codeP = 13;
                break;
            case 404:
                codeP = 14;
                break;
            case 405:
                codeP = 14;
                break;
            case 406:
                codeP = 14;
                break;
            case 407:
                codeP = 15;
                break;
            case 408:
                codeP = 11;
                break;
            case 409:
                codeP = 12;
                break;
            case 410:
                codeP = 13;
                break;
            case 499:
                //和风天气0499雪
                codeP = 15;
                break;
            case 501:
                //和风天气0501雾
                codeP = 23;
                break;
            case 513:
                codeP = 23;
                break;
            case 502:
                //和风天气0502霾
                codeP = 23;
                break;
            case 503:
                //和风天气0503扬沙
                codeP = 2;
                break;
            case 504:
                //和风天气0504浮尘
                codeP = 2;
                break;
            case 507:
                //和风天气0507沙尘暴
                codeP = 2;
                break;
            case 508:
                //和风天气0508强沙尘暴
                codeP = 2;
                break;
            case 509:
                //和风天气0509浓雾
                codeP = 23;
                break;
            case 510:
                //和风天气0510强浓雾
                codeP = 23;
                break;
            case 511:
                //和风天气0511中度霾
                codeP = 23;
                break;
            case 512:
                //和风天气0512重度霾
                codeP = 23;
                break;
        }
        return codeP;
    }

    /**
     * Thresholds are checked in ascending order, so the first bound the input is below decides the
     * result. Below 0.2 gives 260, then 200, 120, 100 and 50, and 10.0 or above gives 30. The
     * result falls as the input grows, and NaN fails every comparison and returns 30.
     */
    public static int getAirQuality(double o3) {
        if (o3 < 0.2) {
            return 260;
        }else if(o3<1.0){
            return 200;
        }else if(o3<2.0){
            return 120;
        }else if(o3<5.0){
            return 100;
        }else if(o3<10.0){
            return 50;
        }
        return 30;
    }

    /**
     * An equality table independent of codeHe2Pact, and the two disagree on some ids. For example,
     * 102 gives 5 here but 6 there, and 304 gives 33 here but 24 there. Unlisted ids return 0, the
     * same as 900, and every listed value fits in a byte.
     */
    public static byte heFengWeatherIconCodeConversion(int id) {
        int status;
        if (id == 100) {
            status = 0;
        } else if (id == 101) {
            status = 3;
        } else if (id == 102) {
            status = 5;
        } else if (id == 103) {
            status = 1;
        } else if (id == 104) {
            status = 2;
        } else if (id == 150) {
            status = 0;
        } else if (id == 153) {
            status = 1;
        } else if (id == 154) {
            status = 2;
        } else if (id == 300) {
            status = 9;
        } else if (id == 301) {
            status = 9;
        } else if (id == 302) {
            status = 24;
        } else if (id == 303) {
            status = 24;
        } else if (id == 304) {
            status = 33;
        } else if (id == 305) {
            status = 7;
        } else if (id == 306) {
            status = 31;
        } else if (id == 307) {
            status = 8;
        } else if (id == 308) {
            status = 39;
        } else if (id == 309) {
            status = 7;
        } else if (id == 310) {
            status = 55;
        } else if (id == 311) {
            status = 39;
        } else if (id == 312) {
            status = 39;
        } else if (id == 313) {
            status = 29;
        } else if (id == 314) {
            status = 31;
        } else if (id == 315) {
            status = 38;
        } else if (id == 316) {
            status = 35;
        } else if (id == 317) {
            status = 39;
        } else if (id == 318) {
            status = 39;
        } else if (id == 399) {
            status = 16;
        } else if (id == 350) {
            status = 9;
        } else if (id == 351) {
            status = 24;
        } else if (id == 400) {
            status = 11;
        } else if (id == 401) {
            status = 12;
        } else if (id == 402) {
            status = 13;
        } else if (id == 403) {
            status = 13;
        } else if (id == 404) {
            status = 14;
        } else if (id == 405) {
            status = 14;
        } else if (id == 406) {
            status = 14;
        } else if (id == 407) {
            status = 11;
        } else if (id == 408) {
            status = 12;
        } else if (id == 409) {
            status = 12;
        } else if (id == 410) {
            status = 13;
        } else if (id == 499) {
            status = 15;
        } else if (id == 456) {
            status = 14;
        } else if (id == 457) {
            status = 11;
        } else if (id == 500) {
            status = 23;
        } else if (id == 501) {
            status = 23;
        } else if (id == 502) {
            status = 23;
        } else if (id == 503) {
            status = 23;
        } else if (id == 504) {
            status = 23;
        } else if (id == 507) {
            status = 23;
        } else if (id == 508) {
            status = 23;
        } else if (id == 509) {
            status = 23;
        } else if (id == 510) {
            status = 23;
        } else if (id == 511) {
            status = 23;
        } else if (id == 512) {
            status = 23;
        } else if (id == 513) {
            status = 23;
        } else if (id == 514) {
            status = 23;
        } else if (id == 515) {
            status = 23;
        } else if (id == 900) {
            status = 0;
        } else if (id == 901) {
            status = 2;
        } else {
            status = 0;
        }
        return (byte) status;
    }

    /**
     * 判断运动模式是否不记录距离
     */
    public static boolean modeNoDistance(int sportMode) {
            // Only modes 0, 1, 2 and 4 return false. Every other value, including negatives,
            // returns true.
            return sportMode != 0
                    && sportMode != 1
                    && sportMode != 2
                    && sportMode != 4;
    }

    /**
     * Maps ids by hundreds-range: 200–299 → 27, 300–399 → 7, 500–599 → 16, 600–699 → 15, 700–799 →
     * 23, exactly 800 → 0, and 801–899 → 3. Ids outside these ranges, such as 400–499, 900 and
     * above, or negatives, stay 0.
     */
    public static byte openWeather(int id) {
        int status = 0;
        if (id >= 200 && id < 300) {
            status = 27;    //雷阵雨
        } else if (id >= 300 && id < 400) {
            status = 7;    //小雨
        } else if (id >= 500 && id < 600) {
            status = 16;     //雨
        } else if (id >= 600 && id < 700) {
            status = 15;
        } else if (id >= 700 && id < 800) {
            status = 23;
        } else if (id == 800) {
            status = 0;
        } else if (id > 800 && id < 900) {
            status = 3;
        }
        return (byte) status;
    }


}
