/*
 * Contract for items that can give a non-null pinyin string.
 */
package com.fentevia.funkeep.countrypick;

import androidx.annotation.NonNull;

public interface PyEntity {
    /**
     * 获取拼音
     * @return 拼音
     */
    @NonNull
    String getPinyin();
}
