/*
 * Three ways to get the lowercase hex MD5 of a string, each yielding 32 characters on success.
 * getMd5Value and stringToMD5 hash bytes in the platform's default charset, while md5Encode hashes
 * UTF-8, so non-ASCII input can give different results between them. On failure, getMd5Value and
 * md5Encode return an empty string and stringToMD5 returns null.
 */
package com.drarano.sdk.uploadlibrary.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {


    public static String byteArrayToHex(byte[] byteArray) {

        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

        char[] resultCharArray = new char[byteArray.length * 2];

        int index = 0;
        for (byte b : byteArray) {
            // b is sign-extended to int, so the shifted value is masked: for b = 0xAB (-85),
            // 0xFFFFFFAB >>> 4 & 0xf gives 0xA, and b & 0xf gives 0xB, writing 'a' then 'b'.
            resultCharArray[index++] = hexDigits[b >>> 4 & 0xf];
            resultCharArray[index++] = hexDigits[b & 0xf];

        }
        return new String(resultCharArray);

    }

    public static String getMd5Value(String sSecret) {
        try {
            MessageDigest bmd5 = MessageDigest.getInstance("MD5");
            bmd5.update(sSecret.getBytes());
            int i;
            StringBuffer buf = new StringBuffer();
            byte[] b = bmd5.digest();// 计算摘要
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                // Maps a signed byte to 0..255, so -1 becomes 255 and prints as "ff". Values below
                // 16 get a leading zero, so 5 prints as "05" and every byte keeps two digits.
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }

            return buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * MD5加密
     *
     * @param source 需要加密的字符串
     * @return
     * @throws UnsupportedEncodingException
     */
    public static String md5Encode(String source) throws UnsupportedEncodingException {
        MessageDigest md;
        try {
            // 生成一个MD5加密计算摘要
            md = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
            return "";
        }
        //对字符串进行加密,获得加密后的数据
        byte[] secretBytes = md.digest(source.getBytes("UTF-8"));
        StringBuffer sb = new StringBuffer();


        for (int i = 0; i < secretBytes.length; i++) {
            // Masking with 0xff does the same as adding 256 to a negative byte.
            int tmp = secretBytes[i] & 0xff;
            if (tmp < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(tmp));
        }
        return sb.toString();
    }


    /**
     * 将输入字符串转化为MD5
     *
     * @param s
     * @return
     */

    public static String stringToMD5(String s) {

        String result = null;

        try {

            MessageDigest digest = MessageDigest.getInstance("MD5");

            digest.update(s.getBytes());

            result = byteArrayToHex(digest.digest());

        } catch (NoSuchAlgorithmException e) {

        }

        return result;

    }
}
