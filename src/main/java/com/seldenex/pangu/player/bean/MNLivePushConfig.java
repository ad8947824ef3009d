/*
 * Holds push settings behind chainable setters: preview size, frame rate, bitrate, orientation,
 * beauty level and mute flag. A factory fills preset values for three definition levels, and
 * nested tables list the supported resolutions.
 */
package com.seldenex.pangu.player.bean;

public class MNLivePushConfig {
    public static final int LIVE_DEFINITION_LOW = 1;
    public static final int LIVE_DEFINITION_MIDDLE = 2;
    public static final int LIVE_DEFINITION_HIGH = 3;
    public int width;
    public int height;
    public int preW;
    public int preH;
    public int fps;
    public int kbps ;
    /**
     * 拍摄画面方向, 取值见 PIC_ORIENTATION
     * */
    private int mPicOrientation = 0;
    /**
     * Allowed mPicOrientation values, in degrees; setPicOrientation does not check its argument
     * against them.
     */
    public static class PIC_ORIENTATION{
        public static final int O_0 = 0;
        public static final int O_90 = 90;
        public static final int O_180 = 180;
        public static final int O_270 = 270;
    }
    /**
     * The RESOLUTION_ constants index the three parallel arrays. For example, RESOLUTION_720P is
     * 2, which selects 720 from RESOLUTIONS, {720, 1280} from RESOLUTIONS_SIZE and 1200 from
     * RATES.
     */
    public static class BASE_SURPORT_CONFIG{
        public static final int RESOLUTION_360P  = 0;
        public static final int RESOLUTION_540P  = 1;
        public static final int RESOLUTION_720P  = 2;
        public static final int RESOLUTION_1080P = 3;

        public static final int[] RESOLUTIONS = new int[]{360, 540, 720, 1080};
        public static final int[][] RESOLUTIONS_SIZE = new int[][]{{360, 640}, {540, 960}, {720, 1280}, {1080, 1920}};
        public static int[] RATES = new int[]{512, 1024, 1200, 1500};
    }

    public int getAppearanceLevel() {
        return mAppearanceLevel;
    }

    public MNLivePushConfig setAppearanceLevel(int appearanceLevel) {
        mAppearanceLevel = appearanceLevel;
        return this;
    }

    /**
     * 美颜等级
     * */
    private int mAppearanceLevel = 0;

    /**
     * 麦克风静音设置
     * */
    private int mAudioMute = 0;

    public int getPicOrientation() {
        return mPicOrientation;
    }

    public MNLivePushConfig setPicOrientation(int picOrientation) {
        mPicOrientation = picOrientation;
        return this;
    }

    public int getmAudioMute() {
        return mAudioMute;
    }

    public MNLivePushConfig setAudioMute(int mAudioMute) {
        this.mAudioMute = mAudioMute;
        return this;
    }

    /**
     * An unknown level falls through every branch and returns a config whose preview size, fps and
     * kbps are all 0. For example, LIVE_DEFINITION_MIDDLE (2) gives a 640x480 preview, 15 fps and
     * kbps 600.
     */
    public static MNLivePushConfig getMNLivePushConfig(int level){
        MNLivePushConfig config = new MNLivePushConfig();
        if(LIVE_DEFINITION_LOW == level){
            config.setConfig(320,240,12,400);
        }else if(LIVE_DEFINITION_MIDDLE == level){
            config.setConfig(640,480,15,600);
        }else if(LIVE_DEFINITION_HIGH == level){
            //clarity 1280x720
            config.setConfig(1280,720,20,1000);
        }
        return config;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
    

    /**
     * Fills only preW, preH, fps and kbps. width and height keep their own values and change only
     * through setWidth and setHeight. Returns this so further setters can be chained.
     */
    public MNLivePushConfig setConfig(int previewWidth,int previewHeight,int fps,int kbps){
        this.preW = previewWidth;
        this.preH = previewHeight;
        this.fps = fps;
        this.kbps = kbps;
        return this;
    }
}
