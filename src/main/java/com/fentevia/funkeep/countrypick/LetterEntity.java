/*
 * Header row carrying one group letter. Its pinyin is that letter lowercased, so "A" gives "a",
 * and a null letter throws when read.
 */
package com.fentevia.funkeep.countrypick;

import androidx.annotation.NonNull;

/**
 * Letter header row of a PyAdapter list.
 */
public class LetterEntity implements PyEntity {
    public final String letter;

    public LetterEntity(String letter) {
        this.letter = letter;
    }

    @NonNull
    @Override
    public String getPinyin() {
        return letter.toLowerCase();
    }
}
