/*
 * Works out which vendor ROM the device runs and caches the answer in a static field. getRomType
 * passes Build.MANUFACTURER, then if needed each name in a fixed list, to detectRom. detectRom
 * compares the name case-insensitively against each RomType's name. On a match whose check passes,
 * it fills version and extra data into that shared RomType constant through parseRomVersion and
 * returns it. checkEmpty is called inside detectRom's branches.
 */
package com.amap.api.col.offline;

import android.os.Build;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 获取ROM类型
 */
public final class RomDetector {

    /**
     * Written once by getRomType; volatile so a thread that skips the lock sees a fully chosen
     * value.
     */
    public static volatile RomType romType;

    /**
     * 获取rom类型
     *
     * @return RomType
     */
    public static RomType getRomType() {
        // Double-checked locking: the outer test keeps later calls lock-free, and the inner test
        // stops two racing threads from both running detection.
        if (romType == null) {
            synchronized (RomDetector.class) {
                if (romType == null) {
                    // If detection throws, romType stays null and the next call tries again.
                    try {
                        RomType type = detectRom(Build.MANUFACTURER);
                        // When the manufacturer yields a type with an empty name, each listed name
                        // is tried in order and the first giving a non-empty name wins. EUI is not
                        // in this list, so it can only come from the manufacturer string.
                        if ("".equals(type.name)) {
                            List<String> list = Arrays.asList(
                                    RomType.MIUI.name,
                                    RomType.Flyme.name,
                                    RomType.RH.name,
                                    RomType.ColorOS.name,
                                    RomType.FuntouchOS.name,
                                    RomType.SmartisanOS.name,
                                    RomType.AmigoOS.name,
                                    RomType.Sense.name,
                                    RomType.LG.name,
                                    RomType.Google.name,
                                    RomType.NubiaUI.name
                            );
                            for (String name : list) {
                                type = detectRom(name);
                                if (!"".equals(type.name)) {
                                    break;
                                }
                            }
                            if ("".equals(type.name)) {
                                // No listed name produced a non-empty name, so the result is
                                // Other.
                                type = RomType.Other;
                            }
                        }
                        // Assigned only after the fallback pass, so no thread sees an intermediate
                        // type.
                        romType = type;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return romType;
    }

    /**
     * Returns Other for a null or empty name, for a name with no branch, and when a branch's check
     * fails. A matched branch changes the shared RomType constant before returning it, so its
     * version and extra stay set for later callers.
     */
    public static RomType detectRom(final String brandName) {
        if (null == brandName || brandName.length() <= 0) {
            return RomType.Other;
        }
        // Branches are tested in order, and only the first whose RomType name equals the argument,
        // ignoring case, runs its check.
        if (brandName.equalsIgnoreCase(RomType.MIUI.name)) {// 小米
            String json = "";
            RomType type = RomType.MIUI;
            checkEmpty();
            if (!TextUtils.isEmpty(json)) {
                checkEmpty();
                parseRomVersion(type);
                type.extra = json;
                return type;
            }
        } else if (brandName.equalsIgnoreCase(RomType.Flyme.name)) {// 魅族
            String buildId = "";
            String flymeOSFlag = "";
            RomType type = RomType.Flyme;
            checkEmpty();
            checkEmpty();
            // Flyme accepts either of its two values being non-empty, and it records the build id
            // as extra.
            if (!TextUtils.isEmpty(buildId) || !TextUtils.isEmpty(flymeOSFlag)) {
                checkEmpty();
                parseRomVersion(type);
                type.extra = buildId;
                return type;
            }
        } else if (brandName.equalsIgnoreCase(RomType.ColorOS.name)) {// OPPO
            String json = "";
            RomType type = RomType.ColorOS;
            checkEmpty();
            if (!TextUtils.isEmpty(json)) {
                parseRomVersion(type);
                type.extra = json;
                return type;
            }
        } else if (brandName.equalsIgnoreCase(RomType.SmartisanOS.name)) {// 锤子
            String id = "";
            RomType type = RomType.SmartisanOS;
            checkEmpty();
            if (!TextUtils.isEmpty(id)) {
                parseRomVersion(type);
                type.extra = id;
                return type;
            }
        } else if (brandName.equalsIgnoreCase(RomType.Sense.name)) {// HTC
            String id = "";
            RomType type = RomType.Sense;
            checkEmpty();
            if (!TextUtils.isEmpty(id)) {
                parseRomVersion(type);
                type.extra = id;
                return type;
            }
        } else if (brandName.equalsIgnoreCase(RomType.LG.name)) {// LG
            String id = "";
            RomType type = RomType.LG;
            checkEmpty();
            if (!TextUtils.isEmpty(id)) {
                parseRomVersion(type);
                type.extra = id;
                return type;
            }
        } else if (brandName.equalsIgnoreCase(RomType.Google.name)) {// Google
            // This branch only runs the check and then falls through to Other.
            checkEmpty();
        } else if (brandName.equalsIgnoreCase(RomType.RH.name)) {
            String id = "";
            RomType type = RomType.RH;
            checkEmpty();

            if (!TextUtils.isEmpty(id)) {
                parseRomVersion(type);
                type.extra = id;
                return type;
            }
        } else if (brandName.equalsIgnoreCase(RomType.FuntouchOS.name)) {// Funtouchos
            String id = "";
            RomType type = RomType.FuntouchOS;
            checkEmpty();
            if (!TextUtils.isEmpty(id)) {
                parseRomVersion(type);
                type.extra = id;
                return type;
            }
        } else if (brandName.equalsIgnoreCase(RomType.AmigoOS.name)) {// Amigoos
            String id = "";
            RomType type = RomType.AmigoOS;
            checkEmpty();
            // String.matches needs the whole value to fit. "amigo3.5a" matches, "Amigo3.5" fails
            // because the prefix is case-sensitive, and "amigo" alone fails for lack of digits or
            // dots.
            if (!TextUtils.isEmpty(id) && id.matches("amigo([\\d.]+)[a-zA-Z]*")) {
                parseRomVersion(type);
                type.extra = id;
                return type;
            }
        } else if (brandName.equalsIgnoreCase(RomType.EUI.name)) {// EUI
            String name = "";
            RomType type = RomType.EUI;
            checkEmpty();
            if (!TextUtils.isEmpty(name)) {
                parseRomVersion(type);
                type.extra = name;
                return type;
            }

        } else if (brandName.equalsIgnoreCase(RomType.NubiaUI.name)) {
            String name = "";
            RomType type = RomType.NubiaUI;
            checkEmpty();
            if (!TextUtils.isEmpty(name)) {
                parseRomVersion(type);
                type.extra = name;
                return type;
            }
        }
        return RomType.Other;
    }

    /**
     * Takes the first run of digits and dots as versionName and the piece before its first dot as
     * majorVersion: "10.2.1beta" gives "10.2.1" and 10. With no match the type is left unchanged.
     * A run of only dots splits to an empty array; that exception is caught after versionName is
     * set, so majorVersion keeps its old value.
     */
    public static void parseRomVersion(final RomType type) {
        Matcher matcher = Pattern.compile("([\\d.]+)[^\\d]*").matcher("");
        if (matcher.find()) {
            try {
                type.versionName = matcher.group(1);
                String[] vs = type.versionName.split("\\.");
                type.majorVersion = Integer.parseInt(vs[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // null 总被视为空, 因此这里不会抛出
    public static void checkEmpty() {
        if (!TextUtils.isEmpty(null)) {
            throw null;
        }
    }

}
