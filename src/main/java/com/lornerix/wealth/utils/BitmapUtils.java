/*
 * Reads a whole file into memory in 8 KB chunks and encodes the bytes as Base64; any read error
 * yields null, and the stream is closed in every case.
 */
package com.lornerix.wealth.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片编码
 */

public class BitmapUtils {

    /** 读取图片文件，返回 Base64 文本（不换行）；读不了时返回 null */
    public static String stringToBase64(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                // Only the n bytes just read are copied, since the last chunk is usually shorter
                // than the buffer.
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // 已关闭
                }
            }
        }
    }
}
