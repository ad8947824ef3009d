/*
 * Empties the app's cache directory, adds up a folder's size recursively, and turns a byte count
 * into text in KB, MB, GB or TB with two decimals. Cleaning removes what is inside the cache
 * directory but leaves the directory itself.
 */
package com.lornerix.wealth.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小与清理
 */

public class DataCleanManager {

    /** 清除应用的缓存目录（/data/data/包名/cache） */
    public static void cleanApplicationCache(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
    }

    private static void deleteFilesByDirectory(File directory) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File item : files) {
                    // A folder is emptied before its own delete, because File.delete fails on a
                    // non-empty directory.
                    if (item.isDirectory()) {
                        deleteFilesByDirectory(item);
                    }
                    item.delete();
                }
            }
        }
    }

    /** 文件夹大小（字节） */
    public static long getFolderSize(File file) {
        long size = 0;
        // A null argument, or a plain file whose listFiles is null, gives 0.
        File[] files = file == null ? null : file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
        }
        return size;
    }

    /** 格式化大小，例如 0KB、12.5KB、3.2MB */
    public static String getFormatSize(long size) {
        double kiloByte = size / 1024d;
        // Under 1024 bytes reads 0KB. 12800 bytes is 12.5 KB and prints as 12.50KB, since setScale
        // keeps two places.
        if (kiloByte < 1) {
            return "0KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString keeps the short decimal form, so BigDecimal does not pick up the
            // double's full binary expansion.
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
