package com.fentevia.funkeep.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The nickname check (PersonalActivity): a listed word is found where it starts, with its length; a part of one is not. */
@RunWith(RobolectricTestRunner.class)
public class SensitiveWordFilterTest {

    @Test
    public void listedWordsAreFoundWhereTheyStart() {
        new SensitiveWordFilter();   // reads assets/sensitiveWords.txt
        assertEquals(7, SensitiveWordFilter.countMatches(3, "bigbastard"));
        assertEquals(0, SensitiveWordFilter.countMatches(2, "bigbastard"));
        assertEquals(0, SensitiveWordFilter.countMatches(3, "bigbast"));
        assertEquals(4, SensitiveWordFilter.countMatches(0, "shitty"));
    }
}
