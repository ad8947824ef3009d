/*
 * Takes a photo with the system camera into a temporary file and reports its path through a
 * listener. A caller calls init with a listener on the shared instance, then openCamera, which
 * creates the target file and starts the capture for a result. The host Activity must pass its
 * onActivityResult to this instance, which checks the request code and the written file. The
 * listener is cleared after one result, so each capture needs a fresh init.
 */
package com.lornerix.wealth.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * 拍照取图：打开相机，宿主 Activity 把 onActivityResult 转给 get().onActivityResult，拍好的图片路径交给监听器
 */

public class SimpleRxGalleryFinal {

    /**
     * Request code that marks the camera result in onActivityResult; results with other codes are
     * ignored.
     */
    private static final int TYPE_CAMERA = 1111;

    private static SimpleRxGalleryFinal instance;

    private RxGalleryFinalCropListener listener;
    private File imageFile;

    public interface RxGalleryFinalCropListener {
        Activity getSimpleActivity();

        void onCropCancel();

        void onCropSuccess(String uri);

        void onCropError(String errorMessage);
    }

    public static SimpleRxGalleryFinal get() {
        // Created on first use and reused for the whole process, so listener and imageFile are
        // shared by all callers.
        if (instance == null) {
            instance = new SimpleRxGalleryFinal();
        }
        return instance;
    }

    public SimpleRxGalleryFinal init(RxGalleryFinalCropListener listener) {
        this.listener = listener;
        return this;
    }

    /** 打开相机拍照，照片写到临时文件 */
    public void openCamera() {
        if (listener == null) {
            return;
        }
        Activity activity = listener.getSimpleActivity();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app handles ACTION_IMAGE_CAPTURE;
        // startActivityForResult would otherwise throw ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            listener.onCropError("没有找到相机");
            return;
        }
        try {
            imageFile = FileUtils.createTmpFile(activity);
        } catch (IOException e) {
            listener.onCropError("无法创建图片文件");
            return;
        }
        // Android 7 起不能把 file:// 地址交给别的应用，改由 FileProvider 给出 content:// 地址并授权写入
        Uri output = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, "com.lornerix.wealth.file.provider", imageFile) : Uri.fromFile(imageFile);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The photo lands in imageFile rather than in the result Intent, which is why
        // onActivityResult checks the file instead of data.
        activity.startActivityForResult(intent, TYPE_CAMERA);
    }

    /** 宿主 Activity 的 onActivityResult 转到这里；只处理拍照的结果 */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != TYPE_CAMERA || listener == null) {
            return;
        }
        RxGalleryFinalCropListener listener = this.listener;
        // Clearing the listener first means a repeated or late result for the same request code is
        // ignored.
        this.listener = null;
        // createTempFile has already created the file even when nothing was captured, so a zero
        // length counts as failure.
        if (resultCode == Activity.RESULT_OK && imageFile != null && imageFile.exists() && imageFile.length() > 0) {
            listener.onCropSuccess(imageFile.getAbsolutePath());
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCropCancel();
        } else {
            listener.onCropError("拍照失败");
        }
    }
}
