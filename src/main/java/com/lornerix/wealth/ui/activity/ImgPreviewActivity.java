package com.lornerix.wealth.ui.activity;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * 文字直播图片预览
 * Opened from LiveTextDetailRecycleAdapter with an intent extra "b", a Bundle holding "imglist"
 * (the image urls) and "position". Shows them the way BigPhotoViewActivity does.
 */
public class ImgPreviewActivity extends BigPhotoViewActivity {

    @Override
    protected void initData() {
        Bundle b = getIntent().getBundleExtra("b");
        if (b != null) {
            ArrayList<String> list = b.getStringArrayList("imglist");
            if (list != null) {
                imgList.addAll(list);
            }
            position = b.getInt("position", 0);
        }
    }
}
