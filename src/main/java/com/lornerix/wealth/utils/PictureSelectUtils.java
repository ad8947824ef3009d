/*
 * Lets the user get an image from the camera or the gallery through a bottom dialog, asking for
 * missing camera or storage permissions first, and reports the result to an OnSuccessMsgListener.
 * The host Activity launches the camera, the picker and the cropper, so it must forward its
 * onActivityResult calls here. setOnSuccessMsgListener must be called before any result arrives. A
 * gallery pick is compressed, saved and sent to ClipeImageHeaderActivity at a 3:2 aspect, and the
 * cropped file is saved again and reported. A camera shot is decoded from a temp file and reported
 * without cropping.
 */
package com.lornerix.wealth.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lornerix.wealth.utils.ClipImage.ClipeImageHeaderActivity;
import com.lornerix.wealth.view.WebviewBottomdialog;
import com.xcheng.permission.DeniedResult;
import com.xcheng.permission.EasyPermission;
import com.xcheng.permission.OnRequestCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import me.iwf.photopicker.utils.PhotoPickerIntent;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 对图片的自由选取，包括相机拍摄处理、选择相册的处理、对应的图片剪切的处理
 */

public class PictureSelectUtils {
    /**
     * Request codes matched in onActivityResult. They must differ from each other and from any
     * code the host Activity uses itself, or results reach the wrong branch.
     */
    private static final int REQUEST_CAMERA = 886;
    private static final int FILECHOOSER_PITURE = 888;
    private static final int CLIP_IMAGE_HEAD = 885;
    private Activity mactivity;
    /**
     * The file the camera writes into. It is kept as a field because the picture is read only when
     * the REQUEST_CAMERA result comes back.
     */
    private File mTmpFile;
    private String title = "";
    private String newHeaderlocalUrl;
    private String imgHeadUrl = "";
    private OnSuccessMsgListener onSuccessMsgListener;
    private String clipImagePath;

    /**
     * 只设置对应的Activity的构造函数
     * @param activity 主角色的Activity
     */
    public PictureSelectUtils(Activity activity) {
        this.mactivity = activity;
    }

    /**
     * 设置对应的Activity和对应的标题显示
     * @param activity 主的Activity
     * @param title 弹出选择窗的标题
     */
    public PictureSelectUtils(Activity activity, String title) {
        // Unlike the one-argument constructor, this shows the dialog at once, so the listener
        // should be set right after construction.
        this.mactivity = activity;
        this.title = title;
        showSelectImg(title);
    }

    /**
     * 显示对应的选择弹出窗
     * @param title
     */
    public void showSelectImg(String title) {
        // Cleared each time the dialog opens, so a crop result is reported only when a gallery
        // pick in this round has set it again.
        newHeaderlocalUrl = null;
        // The first option goes to the camera and the second to the gallery picker. The third does
        // nothing.
        WebviewBottomdialog odialog = new WebviewBottomdialog(mactivity, new WebviewBottomdialog.DeleteListener() {
            @Override
            public void onFirst() {

                showCameraAction();
            }

            @Override
            public void onSecond() {
                // Only read permission is checked, but read and write are both requested. The
                // picker opens at once, or from onAllowed after the user grants them.
                if (!EasyPermissions.hasPermissions(mactivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    LogUtils.d("picsel", "执行------------没有读写手机储存权限");
                    EasyPermission.with(mactivity)
                            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                            .request(12, new OnRequestCallback() {
                                @Override
                                public void onAllowed() {
                                    LogUtils.d("picsel", "执行------------读写权限request allowed");
                                    // This is the no-argument overload, which opens the photo
                                    // picker, not this dialog again.
                                    showSelectImg();
                                }

                                @Override
                                public void onRefused(DeniedResult result) {
                                    LogUtils.d("picsel", "执行------------读写权限request denied");
                                    Toast.makeText(mactivity, "已拒绝读写权限", Toast.LENGTH_SHORT).show();
                                }
                            });

                } else {
                    showSelectImg();
                }

            }

            @Override
            public void onThree() {
            }
        });
        odialog.setNeiTitle(title);
        odialog.setCanceledOnTouchOutside(true);
        odialog.show();
    }

    /**
     * 选择点击相机
     */
    private void showCameraAction() {
        LogUtils.e("picsel", "执行------------showCameraAction");
        // Only CAMERA is checked. When it is missing, both storage permissions are requested
        // together with it.
        if (!EasyPermissions.hasPermissions(mactivity, Manifest.permission.CAMERA)) {
            LogUtils.d("picsel", "执行------------请授予相机权限");
            EasyPermission.with(mactivity)
                    .permissions(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request(10, new OnRequestCallback() {
                        @Override
                        public void onAllowed() {
                            LogUtils.d("picsel", "执行------------相机权限request allowed");
                            LogUtils.d("picsel", "执行------------获取当前系统的android版本号");
                            openCarema();
                        }

                        @Override
                        public void onRefused(DeniedResult result) {
                            LogUtils.d("picsel", "执行------------读写权限request denied");
                            Toast.makeText(mactivity, "已拒绝相机权限", Toast.LENGTH_SHORT).show();
                        }
                    });

        } else {
            LogUtils.d("picsel", "执行------------相机权限request allowed");
            openCarema();
        }
    }

    /**
     * 打开相机的动作
     */
    private void openCarema() {
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app handles image capture, which leads to the "no
        // camera" toast.
        if (imageCaptureIntent.resolveActivity(mactivity.getPackageManager()) != null) {
            LogUtils.d("picsel", "执行------------resolveActivity");
            try {
                mTmpFile = FileUtils.createTmpFile(mactivity);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The camera opens only if the temp file exists. Otherwise a toast is shown and
            // nothing is launched.
            if (mTmpFile != null && mTmpFile.exists()) {
                int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                Log.e("currentapiVersion", "currentapiVersion====>" + currentapiVersion);
                if (currentapiVersion < 24) {
                    imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
                    mactivity.startActivityForResult(imageCaptureIntent, REQUEST_CAMERA);
                } else {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, mTmpFile.getAbsolutePath());
                    Uri uri = mactivity.getContentResolver()
                            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    mactivity.startActivityForResult(imageCaptureIntent, REQUEST_CAMERA);
                }
            } else {
                Toast.makeText(mactivity, "图片不存在", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mactivity, "没有找到相机", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示出对应的图片选择动作
     */
    private void showSelectImg() {
        PhotoPickerIntent intent = new PhotoPickerIntent(mactivity);
        // One photo and no camera tile, so the result list holds a single path, read as
        // photos.get(0).
        intent.setPhotoCount(1);
        intent.setShowCamera(false);
        mactivity.startActivityForResult(intent, FILECHOOSER_PITURE);
    }

    /**
     * 设置对应的结果响应
     * @param requestCode 请求码
     * @param resultCode 返回码
     * @param data Intent
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bitmap bitmap;
        // -1 is Activity.RESULT_OK. Cancelled or failed results are ignored for every request
        // code.
        if (resultCode == -1) {
            switch (requestCode) {
                case FILECHOOSER_PITURE:
                    if (data != null) {

                        ArrayList<String> photos = null;
                        photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        FileSizeUtil.getFileOrFilesSize(photos.get(0), 2);
                        Bitmap mBitmap = ImageCompressTwoUtil.getimage(photos.get(0));
                        newHeaderlocalUrl = ImageCompressTwoUtil.saveBitmapFile(mBitmap, 60);
                        FileSizeUtil.getFileOrFilesSize(newHeaderlocalUrl, 2);

                        // The crop output always has the same name, clip.jpg, so each crop
                        // overwrites the last one.
                        clipImagePath = Utils.getClipImagePath() + "clip.jpg";
                        ClipeImageHeaderActivity.prepare().aspectX(3).aspectY(2).inputPath(newHeaderlocalUrl).outputPath(clipImagePath).startForResult(mactivity, CLIP_IMAGE_HEAD);
                    }
                    break;

                case REQUEST_CAMERA:
                    if (mTmpFile != null) {
                        bitmap = ImageCompressTwoUtil.getimage(mTmpFile.getAbsolutePath());
                        // This branch skips cropping and saving. The listener receives
                        // bitmap.toString() rather than a file path, and a listener must already
                        // be set.
                        onSuccessMsgListener.onSuccess(bitmap.toString());
                    }
                    break;

                case CLIP_IMAGE_HEAD:
                    //对应的图片剪切之后的返回
                    ClipeImageHeaderActivity.ClipOptions options =
                            ClipeImageHeaderActivity.ClipOptions.createFromBundle(data);
                    String clip_path = options.getOutputPath();
                    if (clip_path != null) {
                        Bitmap mBitmap = BitmapFactory.decodeFile(clip_path);
                        new ImageCompressTwoUtil();
                        String bitmapFile = ImageCompressTwoUtil.saveBitmapFile(mBitmap,20);
                        // The cropped file is reported only when this round began with a gallery
                        // pick and SharedPreUtil.getIsHaveToken() returns true. Otherwise nothing
                        // is reported.
                        if (!TextUtils.isEmpty(newHeaderlocalUrl) && SharedPreUtil.getIsHaveToken()) {
                            onSuccessMsgListener.onSuccess(bitmapFile);
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    public OnSuccessMsgListener getOnSuccessMsgListener() {
        return onSuccessMsgListener;
    }

    /**
     * 设置对应的成功结果监听器
     * @param onSuccessMsgListener
     */
    public void setOnSuccessMsgListener(OnSuccessMsgListener onSuccessMsgListener) {
        this.onSuccessMsgListener = onSuccessMsgListener;
    }

    /**
     * 对应的图片等选择成功之后的回调
     */
    public interface OnSuccessMsgListener {
        /**
         * Receives the saved file path after a crop, or the bitmap's string form after a camera
         * shot.
         */
        void onSuccess(String hh);
    }
}
