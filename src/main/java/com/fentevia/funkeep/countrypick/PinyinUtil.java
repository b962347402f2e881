/*
 * Turns Chinese text into upper-case, toneless pinyin and leaves other characters unchanged, using
 * one FORMAT configured once in the static block.
 */
package com.fentevia.funkeep.countrypick;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

/*
拼音工具
 */
public class PinyinUtil {

    // Upper case, no tone, "V" for u-umlaut: the plain readings of the pinyin table.
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * 获取汉字字符串的拼音，英文字符不变
     *
     * @param chinese 汉字字符串
     * @return 拼音
     */
    public static String getPingYin(String chinese) {
        try {
            if (chinese == null || chinese.length() == 0) {
                return chinese;
            }
            StringBuffer sb = new StringBuffer();

            for (int i = 0; i < chinese.length(); i++) {
                char charc = chinese.charAt(i);
                // && binds before ||, so a character counts as Chinese when it lies in
                // 0x4E00–0x9FA5 with a known reading, or when it is 0x3007 on its own.
                boolean isChinese = (charc >= 0x4E00 && charc <= 0x9FA5) && (PinyinHelper.toHanyuPinyinStringArray(charc) != null) || (charc == 0x3007);
                // Only the first reading is used and 0x3007 becomes LING; for example "北京A" gives
                // "BEIJINGA".
                sb.append(isChinese ? (charc == 0x3007 ? "LING" : PinyinHelper.toHanyuPinyinStringArray(charc, FORMAT)[0]) : String.valueOf(charc));
                if (i != chinese.length() - 1) {
                    sb.append("");
                }
            }
            return sb.toString();
        } catch (Exception e) {
            // Any exception yields an empty string rather than partial output.
            e.printStackTrace();
        }
        return "";
    }
}
