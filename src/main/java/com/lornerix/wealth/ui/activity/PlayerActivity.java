/*
 * Live playback screen: on creation it sets the video player layout and stores an HLS playlist
 * address in path. It extends AppCompatActivity directly rather than the app's base activity, so
 * none of the request callbacks used elsewhere apply here.
 */
package com.lornerix.wealth.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lornerix.wealth.R;

/**
 * 直播播放
 * */
public class PlayerActivity extends AppCompatActivity implements View.OnClickListener{
    private String path;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        path="http://hls.seldenex.com/live/b79fcfe4feb03d2a162e/playlist.m3u8?token=YOUR_TOKEN&secret=YOUR_SECRET&ckey=YOUR_CKEY";
    }

    private void initData(){
    }

    @Override
    public void onClick(View v) {

    }
}
