package com.fentevia.funkeep.countrypick;

import common.SportNavigator;

import com.amap.api.col.offline.v4_2;

/*
拼音工具
 */
public class PinyinUtil {

    /**
     * 获取汉字字符串的拼音，英文字符不变
     *
     * @param chinese 汉字字符串
     * @return 拼音
     */
    public static String getPingYin(String chinese) {
        try {
            if (chinese == null || chinese.length() == 0) {
                // null or empty input is returned as is.
                return chinese;
            }
            StringBuffer sb = new StringBuffer();

            for (int i = 0; i < chinese.length(); i++) {
                char charc = chinese.charAt(i);
                // && binds tighter than ||, so U+3007 counts regardless of the range test. Other
                // CJK characters need a positive pinyin index.
                boolean isChinese = (charc >= 0x4E00 && charc <= 0x9FA5) && (SportNavigator.getPinyinIndex(charc) > 0) || (charc == 0x3007);
                sb.append(isChinese ? (charc == 0x3007 ? "LING" : v4_2.f[SportNavigator.getPinyinIndex(charc)]) : String.valueOf(charc));
                if (i != chinese.length() - 1) {
                    sb.append("");
                }
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception yields "", never a partial result.
        return "";
    }
}
