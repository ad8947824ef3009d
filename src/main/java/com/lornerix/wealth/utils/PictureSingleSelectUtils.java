/*
 * Lets the user pick one image by camera or gallery and hands the path of a recompressed JPEG copy
 * to OnSuccessMsgListener. The constructor shows the chooser dialog at once, so the listener and
 * quality must be set right after construction, before the user taps. The first option goes
 * through SimpleRxGalleryFinal and the second through RxGalleryFinal's single-image picker.
 * Successful picks from both routes end in deliver, which samples and recompresses via
 * ImageCompressTwoUtil.
 */
package com.lornerix.wealth.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.lornerix.wealth.view.WebviewBottomdialog;

import java.io.File;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

/**
 * 选一张图片：弹出“拍照 / 相册”选择框，取到的图片压缩后把本地路径交给监听器。
 * 拍照的结果由宿主 Activity 转给 SimpleRxGalleryFinal.get().onActivityResult。
 */

public class PictureSingleSelectUtils {

    private Activity activity;
    /**
     * Default JPEG quality for the saved copy, passed to saveBitmapFile in deliver.
     */
    private int quality = 60;
    private OnSuccessMsgListener onSuccessMsgListener;

    public interface OnSuccessMsgListener {
        void onSuccess(String msg);

        void onFail(String msg);
    }

    public PictureSingleSelectUtils(Activity activity, String title) {
        this.activity = activity;
        showSelectImg(title);
    }

    /** 压缩质量（0-100） */
    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setOnSuccessMsgListener(OnSuccessMsgListener onSuccessMsgListener) {
        this.onSuccessMsgListener = onSuccessMsgListener;
    }

    /** 删除本地文件 */
    public static void deleteFile(String path) {
        // Only regular files are deleted; directories and missing paths are left alone, and the
        // result of delete is ignored.
        if (path != null) {
            File file = new File(path);
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    private void showSelectImg(String title) {
        WebviewBottomdialog dialog = new WebviewBottomdialog(activity, new WebviewBottomdialog.DeleteListener() {
            @Override
            public void onFirst() {
                openCamera();
            }

            @Override
            public void onSecond() {
                openGallery();
            }

            @Override
            public void onThree() {
            }
        });
        dialog.setNeiTitle(title);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void openCamera() {
        // init replaces the singleton's listener, so only the most recent picker receives the
        // camera result.
        SimpleRxGalleryFinal.get().init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {
            @Override
            public Activity getSimpleActivity() {
                return activity;
            }

            @Override
            public void onCropCancel() {
            }

            @Override
            public void onCropSuccess(String uri) {
                deliver(uri);
            }

            @Override
            public void onCropError(String errorMessage) {
                fail(errorMessage);
            }
        }).openCamera();
    }

    private void openGallery() {
        RxGalleryFinalApi.getInstance(activity).openGalleryRadioImgDefault(new RxBusResultDisposable<ImageRadioResultEvent>() {
            @Override
            protected void onEvent(ImageRadioResultEvent event) throws Exception {
                deliver(event.getResult());
            }
        });
    }

    private void deliver(String path) {
        // Both sources arrive here with a plain file path; if it cannot be decoded, the listener
        // gets onFail instead of a path.
        Bitmap bitmap = ImageCompressTwoUtil.getimage(path);
        if (bitmap == null) {
            fail("图片读取失败");
            return;
        }
        // A new file is written under the cache img folder at the chosen quality; the picked image
        // itself is left untouched.
        String file = ImageCompressTwoUtil.saveBitmapFile(bitmap, quality);
        // Without a listener the compressed file is still created, but its path goes nowhere.
        if (onSuccessMsgListener != null) {
            onSuccessMsgListener.onSuccess(file);
        }
    }

    private void fail(String msg) {
        if (onSuccessMsgListener != null) {
            onSuccessMsgListener.onFail(msg);
        }
    }
}
