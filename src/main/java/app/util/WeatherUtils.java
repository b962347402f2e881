/*
 * Provides static helpers that keep no state between calls. weatherCode maps fixed string keys to
 * byte codes, and several methods scale integer readings into other units with Arith rounding. Two
 * checks read the connection state of BluetoothManager2's shared BLEBluetooth, and calorieEstimate
 * reads gpsType from the AppSettings singleton. languageCode turns the current locale into a
 * number, and nextDay and previousDay step a parsed date string by one day.
 */
package app.util;

import com.tool.library.Arith;
import com.fentevia.library.bluetooth.BLEBluetooth;

import app.bluetooth2.BluetoothManager2;
import app.data.AppSettings;
import app.fragment.DateUtil;
import app.fragment.LocaleUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class WeatherUtils {

    /**
     * Maps a fixed set of string keys to byte codes; "shachen" and "wu" share a code, and any
     * unlisted key falls to the default 0x06. A null argument makes the string switch throw
     * NullPointerException.
     */
    public static byte weatherCode(String state) {
        byte status;
        switch (state) {
            case "qing":
                status = 0;
                break;
            case "yun":
                status = 0x03;
                break;
            case "yin":
                status = 0x02;
                break;
            case "yu":
                status = 0x10;
                break;
            case "lei":
                status = 0x1b;
                break;
            case "xue":
                status = 0x0f;
                break;
            case "bingbao":
                status = 0x0d;
                break;
            case "shachen":
            case "wu":
                status = 0x17;
                break;
            default:
                status = 0x06;
        }
        return status;
    }

    /**
     * Treats the input as hundredths of a degree Celsius: it divides by 100 with six decimals,
     * applies F = 32 + C × 1.8 and rounds to one decimal. For example, 2500 gives 25.0 °C and then
     * 77.0.
     */
    public static float celsiusToFahrenheit(int value) {
        double celsius = Arith.div(value, 100.0, 6);
        double fahrenheit = 32 + celsius * 1.8;
        return (float) Arith.round(fahrenheit, 1);
    }

    /**
     * Scales the same hundredths input to degrees, keeping one decimal as Arith.divRoundDown
     * produces it, so 2500 gives 25.0.
     */
    public static float toCelsius(int i) {
        double roundDegree = Arith.divRoundDown(i, 100.0, 1);
        return (float) roundDegree;
    }

    /**
     * Multiplies by 0.3937008, the number of inches in one centimetre, then rounds to one decimal;
     * 100 gives 39.37008 before rounding.
     */
    public static double toInches(int value) {
        double inches = (double) value * 0.3937008;
        return Arith.round(inches, 1);
    }

    /**
     * Zero-pads to at least two digits: 5 gives "05", while 123 stays "123".
     */
    public static String twoDigits(int w) {
        return String.format(Locale.CHINESE, "%02d", w);
    }

    /**
     * True only when connectState is 2 (connected); a missing BLEBluetooth counts as 0.
     */
    public static boolean isBluetoothConnected() {
        // The reference is read once, so the null check and the state read use the same object.
        BLEBluetooth bleBluetooth = BluetoothManager2.getInstance().bleBluetooth;
        int connectState;
        if (bleBluetooth == null) {
            connectState = 0;
        } else {
            connectState = bleBluetooth.mConnectionState;
        }
        return connectState == 2;
    }

    /**
     * Reads the state twice. True when the first read is not 2 and the second is not 1, so a
     * missing BLEBluetooth gives true (disconnected).
     */
    public static boolean isBluetoothDisconnected() {
        BLEBluetooth bleBluetooth =
                BluetoothManager2.getInstance().bleBluetooth;
        int connectState;
        if (bleBluetooth == null) {
            connectState = 0;
        } else {
            connectState = bleBluetooth.mConnectionState;
        }
        if (connectState != 2) {
            // Fetches the reference again instead of reusing the first one, so a state change
            // between the two reads is seen.
            BLEBluetooth currentBluetooth = BluetoothManager2.getInstance().bleBluetooth;
            int currentState;
            if (currentBluetooth == null) {
                currentState = 0;
            } else {
                currentState = currentBluetooth.mConnectionState;
            }
            if (currentState != 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false only for 0x00, 0x01, 0x02 and 0x04; every other value, including 0x03 and
     * negative numbers, counts as valid.
     */
    public static boolean isValidStatus(int status) {
        switch (status) {
            case 0x00:
            case 0x01:
            case 0x02:
            case 0x04:
                return false;
            default:
                return true;
        }
    }

    /**
     * Multiplies measure by steps and by a factor chosen from AppSettings.gpsType: about 0.6142
     * for type 1, about 0.8214 for type 2, and about 1.036 for 0 or any other value. For example,
     * measure 60 with 100 steps at type 0 gives about 6216.
     */
    public static double calorieEstimate(double measure, int steps) {
        int sportType = AppSettings.getInstance().gpsType;
        double adjust = 1.0360000133514404;
        if (sportType != 0) {
            if (sportType == 1) {
                adjust = 0.6141999959945679;
            } else if (sportType == 2) {
                adjust = 0.821399986743927;
            }
        }
        return measure * (double) steps * adjust;
    }

    public static double toPounds(int value) {
        double pounds = (double) value * 2.2046226;
        return Arith.round(pounds, 2);
    }

    public static double toMiles(int value) {
        double kms = (double) value * 6.2137E-4;
        return Arith.round(kms, 2);
    }

    /**
     * Reads the language and country of LocaleUtil's locale and returns a fixed number per
     * language; only zh is split by country, and unlisted languages give 1.
     */
    public static int languageCode() {
        Locale locale = LocaleUtil.getLocale();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        int languageCode;
        // Only country "CN" gives 0; any other country value with zh gives 2.
        if (language.equals("zh")) {
            if (country.equals("CN")) {
                languageCode = 0;
            } else {
                languageCode = 2;
            }
        } else if (language.equals("ja")) {
            languageCode = 3;
        } else if (language.equals("ko")) {
            languageCode = 4;
        } else if (language.equals("th")) {
            languageCode = 5;
        } else if (language.equals("fr")) {
            languageCode = 6;
        } else if (language.equals("de")) {
            languageCode = 7;
        } else if (language.equals("ru")) {
            languageCode = 8;
        } else if (language.equals("ar")) {
            languageCode = 9;
        } else if (language.equals("it")) {
            languageCode = 10;
        } else if (language.equals("az")) {
            languageCode = 11;
        } else if (language.equals("el")) {
            languageCode = 12;
        } else if (language.equals("pt")) {
            languageCode = 13;
        } else if (language.equals("tr")) {
            languageCode = 14;
        } else if (language.equals("nl")) {
            languageCode = 15;
        } else if (language.equals("iw")) {
            languageCode = 17;
        } else if (language.equals("es")) {
            languageCode = 18;
        } else if (language.equals("hi")) {
            languageCode = 19;
        } else if (language.equals("cs")) {
            languageCode = 20;
        } else if (language.equals("in")) {
            languageCode = 21;
        } else if (language.equals("pl") || language.equals("pt")) {
            languageCode = 22;
        } else if (language.equals("ms")) {
            languageCode = 23;
        } else {
            languageCode = 1;
        }
        return languageCode;
    }

    /**
     * Matches the code against the known weather codes; no action is taken on a match.
     */
    public static void checkWeatherCode(String weatherCode) {
        switch (weatherCode) {
            case "bingbao":
            case "wu":
            case "yu":
            case "lei":
            case "xue":
            case "yin":
            case "yun":
            case "qing":
            case "shachen":
            default:
                break;
        }
    }

    /**
     * Advances a date string by one day: it parses it with DateUtil, treats month as 1 to 12, and
     * rolls the day over at the month length that getDaysInMonth reports.
     */
    public static String nextDay(String now) {
        Date date = DateUtil.parseDate(now);
        int year = DateUtil.getYear(date);
        int month = DateUtil.getMonth(date);
        int day = DateUtil.getDayOfMonth(date);
        int maxDayInMonth = DateUtil.getDaysInMonth(year, month);

        // On the last day of the month the day resets to 1 and the month advances; after month 12
        // it wraps to 1 and the year increases.
        if (day == maxDayInMonth) {
            if (month == 12) {
                month = 1;
                year = year + 1;
            } else {
                month = month + 1;
            }
            day = 1;
        } else {
            day = day + 1;
        }

        // The rebuilt string has no zero padding, so it is parsed again, and the SimpleDateFormat
        // pass gives the padded yyyy-MM-dd result.
        String withDate = year + "-" + month + "-" + day;
        date = DateUtil.parseDate(withDate);
        String pattern = "yyyy-MM-dd";
        // A new SimpleDateFormat is created per call, so no formatter instance is shared between
        // threads.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return format.format(date);
    }

    /**
     * Steps a date string back by one day, using the same parse, rebuild and format path as
     * nextDay.
     */
    public static String previousDay(String now) {
        Date date = DateUtil.parseDate(now);
        int year = DateUtil.getYear(date);
        int month = DateUtil.getMonth(date);
        int day = DateUtil.getDayOfMonth(date);
        // Day 1 borrows from the previous month: in month 1 it becomes day 31 of month 12 of the
        // prior year.
        if (day == 1) {
            if (month == 1) {
                month = 12;
                year = year - 1;
                day = 31;
            } else {
                month = month - 1;
                // The length is looked up after the month is decremented, so the month being
                // entered is measured rather than the current one.
                int maxDayInMonth = DateUtil.getDaysInMonth(year, month);
                day = maxDayInMonth;
            }
        } else {
            day = day - 1;
        }
        String withDate = year + "-" + month + "-" + day;
        date = DateUtil.parseDate(withDate);
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return format.format(date);
    }
}
