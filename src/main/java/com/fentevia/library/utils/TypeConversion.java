/*
 * Conversions between byte arrays and hex strings, little-endian integers and chars. Multi-byte
 * numbers are little-endian throughout, with byte 0 least significant, and intToBytes and
 * longToBytes invert bytes2Int and bytes6ToLong.
 */
package com.fentevia.library.utils;

/**
 * 一些转换工具
 */
public class TypeConversion {
    /**
     * Digit table indexed by nibble value for bin2HexStr.
     */
    private static String hexStr = "0123456789ABCDEF";

    public static String byteToHex(byte b) {
        // For a byte, %x formats the unsigned value, so (byte) 0xF0 gives "f0", which then becomes
        // "F0".
        String hex = String.format("%02x", b);
        return hex.toUpperCase();
    }
    
    /**
     * 转化字节数组为十六进制字符串
     * 
     * @param b byte数组
     * @return 十六进制字符串
     */
    public static String bin2HexStr(byte[] b) {
        String result = "";
        
        // Each byte gives its high nibble and then its low nibble: {0x1A, 0xF0} gives "1AF0", and
        // an empty array gives an empty string.
        for (int i = 0; i < b.length; i++) {
            String hex = String.valueOf(hexStr.charAt((b[i] & 0xF0) >> 4))
                    + String.valueOf(hexStr.charAt((b[i] & 0x0F) >> 0));
            result += hex;
        }

        return result;
    }

    /**
     * bytes转int类型数据,小端模式
     * @param src
     * @return
     */
    public static int bytes2Int(byte[] src){
        // Reads only the first four bytes; e.g. {0x10, 0x27, 0x00, 0x00} gives 10000, and a top
        // byte of 0x80 or more gives a negative int.
        int value = (int) ((src[0] & 0xFF)
                | ((src[1] & 0xFF)<<8)
                | ((src[2] & 0xFF)<<16)
                | ((src[3] & 0xFF)<<24));
        return value;
    }
    
    /**
     * 4个bytes转long类型数据,小端模式
     * @param src
     * @return
     */
    public static long bytes4ToLong(byte[] src){
        // Reads the same bytes as bytes2Int but widens them to long, so the result stays unsigned,
        // from 0 to 4294967295.
        long value =  ((src[0] & 0xFF)
                | (((long) src[1] & 0xFF)<<8)
                | (((long) src[2] & 0xFF)<<16)
                | (((long) src[3] & 0xFF)<<24));
        return value;
    }

    public static long bytes6ToLong(byte[] src){
        // Combines six bytes into an unsigned 48-bit value.
        long value =  (((long) src[0] & 0xFF)
                | (((long) src[1] & 0xFF)<<8)
                | (((long) src[2] & 0xFF)<<16)
                | (((long) src[3] & 0xFF)<<24)
                | (((long) src[4] & 0xFF)<<32)
                | (((long) src[5] & 0xFF)<<40));
        return value;
    }
    //将byte数组转换成字符数组
    public static String bytes2Chars(byte[] bytes) {
        char[] chars=new char[bytes.length];
        for (int i=0; i < chars.length;i++){
            // A byte below 0x80 maps to the same ASCII char; a higher byte is sign-extended, so
            // 0xC3 becomes U+FFC3.
            chars[i] = (char) bytes[i];
        }
        return String.valueOf(chars);
    }
    /**
     * byte转换为16进制字符串
     * @param data
     * @return
     */
    public static String getHexString(byte[] data){
        // Gives the same uppercase output as bin2HexStr, built one byte at a time through
        // byteToHex.
        StringBuilder builder = new StringBuilder();
        for (byte aData:data) {
            builder.append(byteToHex(aData));
        }
        return builder.toString();
    }

    /**
     * int转4个byte,小端模式
     * @param i
     * @return
     */
    public static byte[] intToBytes( int i ) {
        // Inverse of bytes2Int: 10000 gives {0x10, 0x27, 0x00, 0x00}.
        byte[] result = new byte[4];
        result[0] = (byte)((i >> 0) & 0xFF);
        result[1] = (byte)((i >> 8) & 0xFF);
        result[2] = (byte)((i >> 16) & 0xFF);
        result[3] = (byte)((i >> 24) & 0xFF);
        return result;
    }

    /**
     * long转6个byte,小端模式
     * @param i
     * @return
     */
    public static byte[] longToBytes( long i ) {
        // Keeps only the low 48 bits, so it inverts bytes6ToLong for values below 2^48.
        byte[] result = new byte[6];
        result[0] = (byte)((i >> 0) & 0xFF);
        result[1] = (byte)((i >> 8) & 0xFF);
        result[2] = (byte)((i >> 16) & 0xFF);
        result[3] = (byte)((i >> 24) & 0xFF);
        result[4] = (byte)((i >> 32) & 0xFF);
        result[5] = (byte)((i >> 40) & 0xFF);
        return result;
    }
    
}
