/*
 * Runs the crop screen. onCreate reads the ClipOptions from the start intent, then finds the
 * views, attaches the two click handlers and loads the image into the ClipImageView. The image is
 * decoded at a reduced sample size, and if it cannot be read the screen closes at once with
 * RESULT_CANCELED. Cancel also returns RESULT_CANCELED. Confirm writes the crop and returns the
 * unchanged options, while a failed save only shows a toast and keeps the screen open.
 */
package com.lornerix.wealth.utils.ClipImage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片裁剪（头像、封面、直播间图片）
 * Started through prepare()...startForResult(activity, requestCode). Shows the image at inputPath
 * under a frame of aspectX:aspectY, writes the framed part as a JPEG to outputPath and returns
 * RESULT_OK with the same options; the caller reads them back with ClipOptions.createFromBundle.
 */
public class ClipeImageHeaderActivity extends BaseActivityB implements View.OnClickListener {
    private ClipImageView clipImageView;
    private TextView tvCancel;
    private TextView tvSure;
    /**
     * Read once in onCreate and never changed here, so the result carries the same values the
     * caller sent.
     */
    private ClipOptions options;

    /**
     * Starts a set of crop options; chain aspectX, aspectY, inputPath and outputPath, then
     * startForResult.
     */
    public static ClipOptions prepare() {
        return new ClipOptions();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image);
        // This must come before initData, which reads the ratio and paths from options.
        options = ClipOptions.createFromBundle(getIntent());
        initView();
        initListener();
        initData();
    }

    public void initView() {
        clipImageView = (ClipImageView) findViewById(R.id.clip_image_view);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvSure = (TextView) findViewById(R.id.tv_sure);
    }

    public void initListener() {
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    public void initData() {
        // The view is not laid out yet, so this only records the ratio, and the frame is computed
        // once the view gets its size. A zero or negative ratio leaves the view's previous ratio
        // in place.
        clipImageView.setAspect(options.getAspectX(), options.getAspectY());
        Bitmap bitmap = decodeBitmap(options.getInputPath());
        if (bitmap == null) {
            showToast("图片加载失败");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        clipImageView.setImageBitmap(bitmap);
    }

    /**
     * Decodes the file at about twice the screen size at most, so a large photo does not take the
     * whole heap.
     */
    private Bitmap decodeBitmap(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight and allocates no pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int maxSide = Math.max(metrics.widthPixels, metrics.heightPixels) * 2;
        int sampleSize = 1;
        // The sample size doubles until both sides fit. A 4000 by 6000 photo on a 1080 by 1920
        // screen (maxSide 3840) stops at 2 and decodes at 2000 by 3000.
        while (bounds.outWidth / sampleSize > maxSide || bounds.outHeight / sampleSize > maxSide) {
            sampleSize *= 2;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sampleSize;
        // This can still return null for a file that is not an image, which initData handles.
        return BitmapFactory.decodeFile(path, decode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tv_sure:
                saveClip();
                break;
        }
    }

    /**
     * Writes the framed part to outputPath and returns the options to the caller.
     */
    private void saveClip() {
        Bitmap clip = clipImageView.clip();
        // clip() gives null when the view has no image or the framed region is empty.
        if (clip == null || TextUtils.isEmpty(options.getOutputPath())) {
            showToast("裁剪失败");
            return;
        }
        File out = new File(options.getOutputPath());
        // Missing parent folders are created first, since FileOutputStream cannot create them.
        if (out.getParentFile() != null && !out.getParentFile().exists()) {
            out.getParentFile().mkdirs();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            // JPEG at quality 90, so any transparency in the bitmap is lost.
            clip.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
        } catch (IOException e) {
            // The finally block still closes the stream before this return takes effect, and no
            // result is set.
            showToast("裁剪失败");
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
        Intent data = new Intent();
        // The result holds the same four extras as the start intent.
        options.fillIntent(data);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 裁剪参数：宽高比、原图路径、输出路径，经 Intent extras 往返
     */
    public static class ClipOptions {
        /**
         * The same keys are written by fillIntent and read by createFromBundle, so a change to one
         * must be made in both.
         */
        private static final String KEY_ASPECT_X = "aspectX";
        private static final String KEY_ASPECT_Y = "aspectY";
        private static final String KEY_INPUT_PATH = "inputPath";
        private static final String KEY_OUTPUT_PATH = "outputPath";
        private int aspectX = 1;
        private int aspectY = 1;
        private String inputPath;
        private String outputPath;

        public ClipOptions aspectX(int aspectX) {
            this.aspectX = aspectX;
            return this;
        }

        public ClipOptions aspectY(int aspectY) {
            this.aspectY = aspectY;
            return this;
        }

        public ClipOptions inputPath(String inputPath) {
            this.inputPath = inputPath;
            return this;
        }

        public ClipOptions outputPath(String outputPath) {
            this.outputPath = outputPath;
            return this;
        }

        public int getAspectX() {
            return aspectX;
        }

        public int getAspectY() {
            return aspectY;
        }

        public String getInputPath() {
            return inputPath;
        }

        public String getOutputPath() {
            return outputPath;
        }

        /**
         * Opens the crop screen; the result comes back to activity.onActivityResult under
         * requestCode.
         */
        public void startForResult(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ClipeImageHeaderActivity.class);
            fillIntent(intent);
            activity.startActivityForResult(intent, requestCode);
        }

        /**
         * Opens the crop screen from a fragment; the result comes back to
         * fragment.onActivityResult under requestCode.
         */
        public void startForResult(Fragment fragment, int requestCode) {
            // getActivity() must be non-null here, so the fragment has to be attached when this is
            // called.
            Intent intent = new Intent(fragment.getActivity(), ClipeImageHeaderActivity.class);
            fillIntent(intent);
            fragment.startActivityForResult(intent, requestCode);
        }

        /**
         * Package-private; used both to start the screen and to build the result intent in
         * saveClip.
         */
        void fillIntent(Intent intent) {
            intent.putExtra(KEY_ASPECT_X, aspectX);
            intent.putExtra(KEY_ASPECT_Y, aspectY);
            intent.putExtra(KEY_INPUT_PATH, inputPath);
            intent.putExtra(KEY_OUTPUT_PATH, outputPath);
        }

        /**
         * Reads the options from an intent's extras; a null intent gives empty options, whose
         * output path is null.
         */
        public static ClipOptions createFromBundle(Intent intent) {
            ClipOptions options = new ClipOptions();
            if (intent != null) {
                // A missing ratio extra falls back to 1, and a missing path to null.
                options.aspectX = intent.getIntExtra(KEY_ASPECT_X, 1);
                options.aspectY = intent.getIntExtra(KEY_ASPECT_Y, 1);
                options.inputPath = intent.getStringExtra(KEY_INPUT_PATH);
                options.outputPath = intent.getStringExtra(KEY_OUTPUT_PATH);
            }
            return options;
        }
    }
}
