/*
 * Measures a file, or a directory as the recursive sum of its file lengths, and converts the bytes
 * to the requested unit. getFileOrFilesSize chooses between File.length and getFolderSize, then
 * divides by a power of 1024.
 */
package com.lornerix.wealth.utils;

import java.io.File;

/**
 * 文件或文件夹大小
 */

public class FileSizeUtil {

    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /**
     * 文件或文件夹的大小，sizeType 为 1 B、2 KB、3 MB、4 GB；不存在时为 0
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        if (filePath == null) {
            return 0;
        }
        File file = new File(filePath);
        // A missing path is not a directory and File.length returns 0 for it, so the result is 0.
        long size = file.isDirectory() ? getFolderSize(file) : file.length();
        switch (sizeType) {
            case SIZETYPE_KB:
                return size / 1024d;
            case SIZETYPE_MB:
                return size / 1048576d;
            case SIZETYPE_GB:
                return size / 1073741824d;
            // Any sizeType other than 2, 3 or 4, including SIZETYPE_B, returns plain bytes.
            default:
                return size;
        }
    }

    private static long getFolderSize(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        // listFiles returns null when the directory cannot be read, and such a directory then
        // counts as 0.
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
        }
        return size;
    }
}
