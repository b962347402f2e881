/*
 * String helpers: stringExceptSpaces removes all whitespace, and split cuts a string at a single
 * character, keeping empty parts by default.
 */
package com.fentevia.data.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.regex.Pattern;

final class StringUtil {
   public StringUtil() {
   }

   public static String[] split(String string, char separator) {
      return split(string, separator, true);
   }

   @Nullable
   public static String stringExceptSpaces(CharSequence sequence) {
      if (sequence == null) {
         return null;
      }
      // The pattern is compiled on every call. \s* also matches empty runs, which replaceAll turns
      // into nothing, so only whitespace is removed: " a b\n" becomes "ab".
      Pattern pattern = Pattern.compile("\\s*|\\t|\\r|\\n");
      return pattern.matcher(sequence).replaceAll("");
   }

   // keepEmpty also keeps empty parts between adjacent separators; without any separator the whole string is returned.
   public static String[] split(String string, char separator, boolean keepEmpty) {
      // Null or empty input comes back as a one-element array holding that same value.
      if (TextUtils.isEmpty(string)) {
         return new String[]{string};
      } else {
         int len = string.length();
         ArrayList<String> parts = null;
         int start;
         int index;
         for (start = 0; start < len; start = index + 1) {
            index = string.indexOf(separator, start);
            if (index < 0) {
               break;
            }

            // For example, "a,,b" split on ',' gives a, empty, b when keepEmpty is true, and a, b
            // when it is false.
            if (index > start || keepEmpty) {
               if (parts == null) {
                  parts = new ArrayList<>(5);
               }

               parts.add(string.substring(start, index));
            }
         }

         // Adds the text after the last separator. A trailing separator leaves start equal to len,
         // so "a," yields only "a".
         if (start != 0 && start < len) {
            if (parts == null) {
               parts = new ArrayList<>(1);
            }

            parts.add(string.substring(start));
         }

         // Reached when there is no separator, or when every part was empty and dropped. For
         // example, ",," with keepEmpty false returns the whole string.
         if (parts == null) {
            return new String[]{string};
         } else {
            return parts.toArray(new String[parts.size()]);
         }
      }
   }
}
