package app.util;

import android.util.Log;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import com.fentevia.funkeep.bean.ContactsBean;

import java.util.Comparator;

/**
 * Comparator implementation for sorting contacts by their pinyin representation
 * Handles both Chinese characters and Latin alphabet names
 */
public final class ContactNameComparator implements Comparator {

    /**
     * Converts a contact name to its sortable pinyin representation
     * Handles Chinese characters and Latin alphabet characters
     *
     * @param name The name to convert
     * @return The pinyin representation of the name for sorting
     */
    public static String toPinyinKey(String name) {

        // A new context is built on every call, so each comparison builds two.
        HanyuPinyinOutputFormat context = new HanyuPinyinOutputFormat();
        context.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        context.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        context.setVCharType(HanyuPinyinVCharType.WITH_V);

        // Convert name to character array for processing
        char[] chars = name.trim().toCharArray();

        String pinyin = "";
        try {
            for (int i = 0; i < chars.length; i++) {
                char currentChar = chars[i];
                String charString = Character.toString(currentChar);

                // Handle Chinese characters
                if (charString.matches("[\\u4E00-\\u9FA5]+")) {
                    // Get pinyin and use the first reading
                    String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(currentChar, context);
                    pinyin += pinyinArray[0];
                }
                // Handle Latin alphabet characters
                else if ((chars[i] >= 'A' && chars[i] <= 'Z') || (chars[i] >= 'a' && chars[i] <= 'z')) {
                    pinyin += Character.toString(chars[i]);
                    // Lowercasing the whole key makes Latin letters compare case-insensitively.
                    pinyin = pinyin.toLowerCase();
                }
                // Other characters are ignored
            }
        } catch (Exception exception) {
            Log.e("g", exception.toString());
        }
        return pinyin;
    }

    /**
     * Keys are recomputed for every comparison, and names with equal keys compare as equal.
     * Non-ContactsBean arguments throw ClassCastException.
     */
    @Override
    public int compare(Object obj1, Object obj2) {

        // Cast objects to ContactsBean
        ContactsBean contact1 = (ContactsBean) obj1;
        ContactsBean contact2 = (ContactsBean) obj2;

        // Get contact names
        String name1 = contact1.getName();
        String name2 = contact2.getName();

        // Convert names to pinyin and compare
        String pinyin1 = toPinyinKey(name1);
        String pinyin2 = toPinyinKey(name2);

        return pinyin1.compareTo(pinyin2);
    }
}
