/*
 * Computes MD5 digests of strings as 32-character lowercase hex by two routes. They differ in how
 * bytes become hex and in what they return if MD5 is unavailable: null from stringToMD5, an empty
 * string from getMd5Value. Both hash the string's bytes in the platform default charset.
 */
package com.seldenex.pangu.player.utils;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MNMD5Util {
    public static String stringToMD5(String plainText) {
        String result = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(plainText.getBytes());
            result = byteArrayToHex(md.digest());
        }catch (NoSuchAlgorithmException e) {
        }
        return result;
    }
    
    
    public static String getMd5Value(String sSecret){  
        try {    
            MessageDigest bmd5 = MessageDigest.getInstance("MD5");  
            bmd5.update(sSecret.getBytes());   
            int i;  
            StringBuffer buf = new StringBuffer();  
            byte[] b = bmd5.digest();   
            for (int offset = 0; offset < b.length; offset++) {
                // Bytes are signed, so negative values are lifted into 0..255 and values under 16
                // get a leading zero. For example, byte -16 becomes 240, written "f0", and byte 5
                // becomes "05".
                i = b[offset];    
                if(i<0) i+= 256;
                if(i<16) buf.append("0");  
                buf.append(Integer.toHexString(i));
            }
            //32位加密
            Log.d("MNMD5Util", "buf:"+buf.toString());
            return buf.toString();   
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
       return "";
      }



    public static String byteArrayToHex(byte[] byteArray) {
        // 首先初始化一个字符数组，用来存放每个16进制字符
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        // new一个字符数组，这个就是用来组成结果字符串的（解释一下：一个byte是八位二进制，也就是2位十六进制字符（2的8次方等于16的2次方））
        char[] resultCharArray =new char[byteArray.length * 2];
        // 遍历字节数组，通过位运算（位运算效率高），转换成字符放到字符数组中去
        int index = 0;
        for (byte b : byteArray) {
            // b is sign-extended to an int, >>> 4 shifts the high nibble down, and & 0xf drops the
            // extended bits. For example, byte -85 (0xAB) gives index 10, 'a', and then 'b' from
            // the low nibble.
            resultCharArray[index++] = hexDigits[b>>> 4& 0xf];
            resultCharArray[index++] = hexDigits[b& 0xf];
        }
        // 字符数组组合成字符串返回
        return new String(resultCharArray);
    }
}
