/*
 * Creates an empty .jpg file, named with a timestamp prefix, for a camera capture to write into;
 * SimpleRxGalleryFinal.openCamera uses it as the capture target.
 */
package com.lornerix.wealth.utils;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文件
 */

public class FileUtils {

    /**
     * 为相机拍照新建一个临时图片文件（外部存储可用时放在公共图片目录，否则放在应用缓存目录）
     */
    public static File createTmpFile(Activity activity) throws IOException {
        String name = "multi_image_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        File dir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // If the public pictures folder is missing and cannot be created, the app cache
            // directory is used instead, so createTempFile still has a place to write.
            if (!dir.exists() && !dir.mkdirs()) {
                dir = activity.getCacheDir();
            }
        } else {
            dir = activity.getCacheDir();
        }
        // createTempFile appends generated characters after the prefix, so two calls in the same
        // second still get different files.
        return File.createTempFile(name, ".jpg", dir);
    }
}
