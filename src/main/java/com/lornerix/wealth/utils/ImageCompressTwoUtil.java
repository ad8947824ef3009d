/*
 * Shrinks images and writes them as JPEG files under the app cache's img folder. getimage reads
 * only the image bounds to pick a sample size and decodes at that size. compressImage then lowers
 * JPEG quality in steps of 10 until the whole-KB size is at most MAX_KB or quality reaches 10, and
 * decodes the result back. saveBitmapFile and compressImage2 write a bitmap to a new time-named
 * file; PictureSingleSelectUtils drives this path after a pick.
 */
package com.lornerix.wealth.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lornerix.wealth.base.MyApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：先按尺寸采样，再按质量压缩，结果写成 JPEG 文件
 */

public class ImageCompressTwoUtil {

    /** 采样后的最大宽高 */
    private static final float MAX_WIDTH = 480f;
    private static final float MAX_HEIGHT = 800f;
    /** 质量压缩的目标大小（KB） */
    private static final int MAX_KB = 100;

    /**
     * 按尺寸采样读取图片，再把质量压缩到 MAX_KB 以内
     */
    public static Bitmap getimage(String srcPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds, decodeFile only fills outWidth and outHeight and returns no
        // bitmap, so the size is known without loading pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int w = options.outWidth;
        int h = options.outHeight;
        int be = 1;
        // Landscape or square images are limited by width, portrait ones by height; 1920×1080
        // gives 1920/480 = 4, and 1080×1920 gives 1920/800 = 2.4, cast to 2.
        if (w >= h && w > MAX_WIDTH) {
            be = (int) (w / MAX_WIDTH);
        } else if (w < h && h > MAX_HEIGHT) {
            be = (int) (h / MAX_HEIGHT);
        }
        options.inJustDecodeBounds = false;
        // inSampleSize must be positive; the decoder also rounds it down to a power of two, so a
        // factor of 3 decodes at half size.
        options.inSampleSize = be <= 0 ? 1 : be;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        return bitmap == null ? null : compressImage(bitmap);
    }

    private static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Each pass drops quality by 10; starting from 100, the lowest value reached is 10, after
        // which the loop stops even if the data is still above MAX_KB.
        while (baos.toByteArray().length / 1024 > MAX_KB && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // Decoding the JPEG bytes back gives the caller the lower-quality pixels; if that decode
        // fails, the sampled bitmap is returned instead.
        Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()));
        return bitmap == null ? image : bitmap;
    }

    private static File newImageFile() {
        File dir = new File(MyApp.getContext().getCacheDir(), "img");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The millisecond timestamp keeps file names distinct between calls made at different
        // times.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /** 按指定质量写成 JPEG 文件，返回文件路径 */
    public static String saveBitmapFile(Bitmap bitmap, int quality) {
        File file = newImageFile();
        // Write errors are logged inside saveBitmapFilePath and not reported here; the path is
        // returned either way.
        saveBitmapFilePath(bitmap, file.getAbsolutePath(), quality);
        return file.getAbsolutePath();
    }

    /** 原质量写成 JPEG 文件，返回文件路径 */
    public static String saveBitmapFile2(Bitmap bitmap) {
        return saveBitmapFile(bitmap, 100);
    }

    /** 写到指定路径 */
    public static void saveBitmapFilePath(Bitmap bitmap, String path) {
        saveBitmapFilePath(bitmap, path, 100);
    }

    private static void saveBitmapFilePath(Bitmap bitmap, String path, int quality) {
        File file = new File(path);
        // Missing parent folders are created first so FileOutputStream can open the path.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        } catch (IOException e) {
            LogUtils.e("ImageCompressTwoUtil", "save failed: " + e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // 已关闭
                }
            }
        }
    }

    /** 压缩图片文件，返回压缩后的文件路径；读不了时返回原路径 */
    public static String compressImage2(String srcPath) {
        Bitmap bitmap = getimage(srcPath);
        if (bitmap == null) {
            // An unreadable source is passed back unchanged, so callers still get a usable path.
            return srcPath;
        }
        return saveBitmapFile(bitmap, 100);
    }
}
