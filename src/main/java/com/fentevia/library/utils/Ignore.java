/*
 * Checks a name against a fixed list. The name's bytes are encoded as uppercase hex with
 * TypeConversion.bin2HexStr, and the result must exactly match one of the AUTHORIZE_LIST strings.
 */
package com.fentevia.library.utils;

import java.util.Arrays;
import java.util.List;

public class Ignore {

    /*
     * 授权名单
     */
    public static final String[] AUTHORIZE_LIST = new String[] {
            "636F6D2E6865696E6C696E6B2E73646B64656D6F",
            "636F6D2E6865696E6C696E6B2E757064617465",
            "636F6D2E73616978692E666163746F727962657461",
            "636F6D2E6C696E6B2E66756E66697474657374",
            "636F6D2E6865696E2E66756E74657374",
            "636F6D2E6865696E2E6865726F",
            "636F6D2E676F6F646576612E746865726D6F666974",
            "636E2E78696E7A68696C692E636F7265",
            "636E2E78696E7A68696C692E636F72652E74657374",
            "636F6D2E6D6572696E6F6F6E65",
            "636F6D2E6E6577616E742E627573",
            "636F6D2E6E6577616E742E747261666669632E77617463682E65706964656D6963",
            "636F6D2E7368656E67796F75",
            "636F6D2E696773756E2E7777772E68616E647365746D6F6E69746F72",
            "636F6D2E6E6A6C672E626C6570726F6A656374",
            "636E2E736861727A2E6A69616C69616E2E6D65646963616C6174686F6D656865617274",
            "636F6D2E6E6A6C672E626C6570726F6A656374",
            "636F6D2E6A69616E7869616E672E6469616E",
            "636F6D2E626C7565746F6F74682E777269737462616E64",
    };

    /**
     * 判断传入的名称转为十六进制后是否在授权名单中
     *
     * @param name 名称
     * @return true or false
     */
    public static boolean match(String name) {
        // getBytes uses the platform default charset. The comparison is exact and case-sensitive,
        // so list entries must be uppercase hex; a null name throws.
        String encrypt = TypeConversion.bin2HexStr(name.getBytes());
        // asList wraps the array as a list view, and contains scans it linearly.
        List<String> authorize_list = Arrays.asList(AUTHORIZE_LIST);
        return authorize_list.contains(encrypt);
    }
}
