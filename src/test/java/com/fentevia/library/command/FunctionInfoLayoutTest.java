/*
 * Feeds raw page-reply payloads to parseFunctionInfo under two protocol versions: at 24 the flags
 * are two little-endian bytes, at 25 four, each followed by a count and that many page-type bytes.
 * A payload whose count does not match the bytes that follow gives null.
 */
package com.fentevia.library.command;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import device.data.FunctionReturn;

/** The watch pages reply (0x0C): 2 bytes of function flags up to protocol 2.4, 4 bytes after; the count must match the page types. */
public class FunctionInfoLayoutTest {

    @Test
    public void flagWidthFollowsTheProtocolVersion() {
        ReceiveCommandParse parse = new ReceiveCommandParse(null);
        parse.protocolVersion = 24;
        // 0x3F, 0x01 read little-endian give 0x013F; the count 2 takes the page types 7 and 9.
        FunctionReturn old = parse.parseFunctionInfo(new byte[]{0x3F, 0x01, 2, 7, 9});
        assertEquals(0x013F, old.function);
        assertArrayEquals(new int[]{7, 9}, old.serial);

        parse.protocolVersion = 25;
        // Four flag bytes 0x3F, 0x01, 0, 0x02 give 0x0200013F, then count 2 and types 7 and 9.
        FunctionReturn wide = parse.parseFunctionInfo(new byte[]{0x3F, 0x01, 0, 0x02, 2, 7, 9});
        assertEquals(0x0200013F, wide.function);
        assertArrayEquals(new int[]{7, 9}, wide.serial);
        // Under version 25 the old payload's first four bytes become flags and the count reads as
        // 9, with no page types left to fill it.
        assertNull("the old layout read as the new one", parse.parseFunctionInfo(new byte[]{0x3F, 0x01, 2, 7, 9}));
        // A count of 3 has only two page types after it.
        assertNull("a count the page types do not fill", parse.parseFunctionInfo(new byte[]{0x3F, 0, 0, 0, 3, 7, 9}));
    }
}
