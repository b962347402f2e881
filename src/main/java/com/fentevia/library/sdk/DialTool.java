/*
 * Turns an image file into a byte array. The bitmap is decoded, scaled to the requested size,
 * converted to RGB bytes and prefixed with an 8-byte image header. That whole block is then
 * prefixed again with a 27-byte file header carrying a type byte, a 16-bit value, the block length
 * and a CRC-16 of the block. When the file cannot be decoded, fileToBytes returns null.
 */
package com.fentevia.library.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fentevia.library.utils.ImageCacheUtils;
import com.fentevia.library.utils.TypeConversion;

public class DialTool {


    public static byte[] fileToBytes(String path,int bWidth,int bHeidth,int civilian,byte type){
        byte[]bs=null;

        Bitmap bitmap= BitmapFactory.decodeFile(path);

        Bitmap bitmap2=null;
        if(bitmap!=null){
            bitmap2 = ImageCacheUtils.zoomBitmap(bitmap, bWidth, bHeidth);

            byte[] bytes = ImageCacheUtils.bitmap2RGB(bitmap2);


            byte[] newBytes = generateImageHeader(bWidth, bHeidth);

            byte[] imgBytes = new byte[newBytes.length + bytes.length];
            System.arraycopy(newBytes, 0, imgBytes, 0, newBytes.length);
            System.arraycopy(bytes, 0, imgBytes, newBytes.length, bytes.length);


            // 27-byte file header followed by the image data
            byte[] fileHeader=generateFileHeader(imgBytes,civilian,type);
            bs=new byte[fileHeader.length + imgBytes.length];
            System.arraycopy(fileHeader, 0, bs, 0, fileHeader.length);
            System.arraycopy(imgBytes, 0, bs, fileHeader.length, imgBytes.length);
        }
        return bs;
    }

    /**
     * Writes fixed bytes 0xBC 0xAF, then type, then civilian low byte first (0x1234 gives 0x34,
     * 0x12). The length from TypeConversion.intToBytes goes at offset 13 and the CRC, low byte
     * first, at offsets 25–26. Offsets 5–12 stay zero, and the length bytes must end before offset
     * 25.
     */
    private static byte[] generateFileHeader(byte[]bytes,int civilian, byte type){
        byte[] bytes1= new byte[27];
        int crc16=getCRC16(bytes);

        bytes1[0]= (byte) 0xbc;
        bytes1[1]= (byte) 0xaf;
        bytes1[2]=type;
        bytes1[3]=(byte)( civilian & 0xff);
        bytes1[4]=(byte)((civilian>>8) & 0xff);

        byte[]bs=   TypeConversion.intToBytes(bytes.length);
        System.arraycopy(bs,0,bytes1,13,bs.length);
        bytes1[25]=(byte)( crc16 & 0xff);
        bytes1[26]=(byte)((crc16>>8) & 0xff);
        return bytes1;
    }


    // CRC-16 (CCITT polynomial, initial value 0xFFFF)
    private static int getCRC16(byte[] datas) {

        // Empty input skips the loop and returns 0xFFFF.
        int initCRC=0xffff;

        int tableStart = 0;
        int tableEnd = datas.length;

        for (int k = tableStart; k < tableEnd; k++) {

            int byImage = datas[k];
            // Swaps the two bytes of the running value and xors in the next byte as unsigned;
            // byImage is sign-extended, hence the & 0xFF.
            initCRC = ((((initCRC >> 8) & 0x00FF) | (initCRC << 8)) & 0xFFFF) ^ (byImage & 0xFF);

            initCRC ^= (initCRC & 0xFF) >> 4 & 0xFFFF;
            initCRC ^= (initCRC << 8) << 4 & 0xFFFF;
            initCRC ^= ((initCRC & 0xFF) << 4) << 1 & 0xFFFF;
        }

        return initCRC & 0xFFFF;
    }

    /**
     * Width and height go low byte first, so 240 gives 0xF0, 0x00; sizes above 65535 lose their
     * upper bits.
     */
    private static byte[] generateImageHeader(int bWidth, int bHeidth) {
        byte[] bytes={
                0x42,0x4D,
                (byte)( bWidth & 0xff),
                (byte)((bWidth>>8) & 0xff),
                (byte)( bHeidth & 0xff),
                (byte)((bHeidth>>8) & 0xff),
                16,
                (byte)128
        };
        return bytes;
    }




}
