/*
 * Runs a live player and a time-shift (record) player side by side, each a playerView placed as
 * child 0 of a caller-supplied RelativeLayout. The intended order is getTimeShiftInfoWithLiveID,
 * then startTimeShiftRecordWithParentView. The first fetches room info on a worker thread, then
 * chains a clock-offset request and reports the corrected start time. The second asks for a
 * time-shift play URL and plays it. Network results come back through IMNOnRequestListener and are
 * re-posted to the main thread. There they update shared fields: stream name, begin time, offset,
 * section id and play URL. releaseTimeShift stops all later delivery.
 */
package com.seldenex.pangu.player.utils;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.seldenex.pangu.player.bean.MNLiveInfo;
import com.seldenex.pangu.player.bean.MNPlayerConstants;
import com.seldenex.pangu.player.bean.MNRequestConstants;
import com.seldenex.pangu.player.bean.MNTimeShiftBean;
import com.seldenex.pangu.player.bean.MNVerifyTimeBean;
import com.seldenex.pangu.player.listener.IMNOnGetLiveInfoListener;
import com.seldenex.pangu.player.listener.IMNOnRequestListener;
import com.seldenex.pangu.player.listener.IMNStartRecordTimeShiftListener;
import com.seldenex.pangu.player.listener.IMNTimeShiftPlayerListener;

import nativeInterface.playerView;

/**
 *  time shift player
 */

public class MNTimeShiftPlayer implements IMNOnRequestListener {
    private static final String TAG=MNTimeShiftPlayer.class.getSimpleName();
    private Context mContext;
    public static boolean ISTEST=false;
    private Handler mHandler;
    private MNTimeShiftPlayer.GetInfoThread mGetInfoThread;
    private MNTimeShiftPlayer.GetTimeDeviationThread mGetTimeDeviation;
    private MNTimeShiftPlayer.GetTimeShiftThread mGetTimeShiftThread;
    private String mLiveID;//直播间id
    private String mTimeshiftM3u8Url;//时移流名称
    public String mLiveUrl;//直播播放地址
    /**
     * Set from timeshift_time, notifyBeginTime or a time-shift response's startTime×1000; callers
     * receive it minus mDelta.
     */
    private long mNotifyBeginTime;//直播间开播时间戳,毫秒数。
    private String mTimeShitPlayUrl;//时移实际播放地址
    private String mSectionID;//时移请求返回的sectionId
    /**
     * mDelta is the estimated server-minus-local clock offset in milliseconds, stays 0 until the
     * offset request succeeds.
     */
    private long t1,mDelta;//t1,本地请求时间差时使用的时间戳
    /**
     * False while the begin time is only the fallback notifyBeginTime, which lets the first
     * successful time-shift response replace it with its own startTime.
     */
    private boolean mIsGetShiftTime;
    private IMNOnGetLiveInfoListener mIMNOnGetLiveInfoListener;//获取直播间信息回调
    private IMNStartRecordTimeShiftListener mStartRecordListener;//开启时移视频回调
    private IMNTimeShiftPlayerListener mIMNTimeShiftPlayerListener;//播放器播放回调
    /**
     * Once true, request callbacks arriving from worker threads are dropped before anything is
     * posted.
     */
    private boolean mReleased=false;
    private playerView mMonPlayerViewLive;
    private playerView mMonPlayerViewRecord;
    public playerView mPlayer_View_Live;//直播播放器
    private playerView mPlayer_View_Record;//时移播放器
    private RelativeLayout mParentViewLive;//直播父布局
    private RelativeLayout mParentViewRecord;//时移父布局
    private playerView mPlayerLive;
    /**
     * Scale types are read only when a player is created, so setLiveVideoScale/setRecordVideoScale
     * affect the next created player, not one already shown.
     */
    private int mScaleType_Live=2;
    private int mScaleType_Record=2;

    /**
     * Applied only when a new record playerView is created; isRecordPlaying also reads this field
     * instead of the existing player's type.
     */
    private MNPlayerConstants.PlayerType recordPlayerType =MNPlayerConstants.PlayerType.Player_DRARANO;//时移播放器类型
    public boolean enableForceChangeRecordPlayerType =true;
    /**
     * 构造函数
     * @param context
     */
    public MNTimeShiftPlayer(Context context){
        MNLogUtil.i(TAG,"SDK.version=1.0.4");
        this.mContext=context;
        mReleased=false;
        // Bound to the main looper so parse results, listener callbacks and player calls from
        // request callbacks all run on the UI thread.
        mHandler =new Handler(Looper.getMainLooper());
    }
    /**
     * Second step of the info chain; an earlier thread that has not yet reached its network call
     * will pass null instead of this object.
     */
    private void getTimeDeviation(){//获取本地与服务器的时间差
        if(mGetTimeDeviation!=null){
            mGetTimeDeviation.setListener(null);
        }
        // Local send time, taken just before the thread starts; parseTimeDeviation pairs it with
        // the server's t2.
        t1=System.currentTimeMillis();
        mGetTimeDeviation=new GetTimeDeviationThread(this);
        mGetTimeDeviation.start();
    }
    /**
     * Handles reqCode 1 on the UI thread, stores the stream name the time-shift request needs,
     * then starts the offset request, so onGetLiveInfoSuc fires only after both succeed.
     */
    private void parseLiveInfo(MNLiveInfo info){
        mTimeshiftM3u8Url=info.data.timeshiftM3u8Url;
        // A timeshift_time of 0 means no time-shift start yet, so the room's notifyBeginTime is
        // used and marked provisional.
        if(info.data.timeshift_time==0){
            mIsGetShiftTime=false;
            mNotifyBeginTime=info.data.notifyBeginTime;
            MNLogUtil.i(TAG,"错误时间");

        }else{
            mIsGetShiftTime=true;
            mNotifyBeginTime=info.data.timeshift_time;
            MNLogUtil.i(TAG,"正确时间");
        }

        // A URL already given to startTimeShiftLiveWithParentView wins over the server's play_url.
        if(TextUtils.isEmpty(mLiveUrl)){
            mLiveUrl=info.data.play_url;
        }
        getTimeDeviation();
    }
    /**
     * Offset estimate from four stamps: t1 local send, t2 server receive, t3 server send, t5 local
     * receive. Example t1=1000, t2=1600, t3=1610, t5=1020 gives (600 + 590)/2 = 595, and the
     * listener gets mNotifyBeginTime − 595 on the local clock. A null bean reports nothing.
     */
    private void parseTimeDeviation(MNVerifyTimeBean bean) {
        long t5=System.currentTimeMillis();
        if(bean!=null){
            misDelta=true;
            long firstTime=bean.t2-t1;
            long secondTime=bean.t3-t5;
            mDelta=(firstTime+secondTime)/2;
            if(mIMNOnGetLiveInfoListener!=null){
                mIMNOnGetLiveInfoListener.onGetLiveInfoSuc(mNotifyBeginTime-mDelta);
            }

        }
    }

    /**
     * Handles reqCode 3: code "0" stores sectionId and URI and starts playback; codes -1 to -4 map
     * to their own failure messages, any other code is reported as "-1"; a null bean does nothing.
     */
    private void parseTimeShift(MNTimeShiftBean bean) {


        if(bean!=null){
            if("0".equals(bean.code)){
                // Only the first successful response after a provisional begin time corrects it;
                // later responses keep the time already set.
                if(!mIsGetShiftTime) {//当没有开播时间值时，使用时间戳作为开播时间
                    if(bean.startTime!=0){
                        mIsGetShiftTime=true;
                        // The start time is multiplied by 1000 into milliseconds, e.g. 1234
                        // becomes 1234000, before the listener gets it minus mDelta.
                        mNotifyBeginTime=bean.startTime*1000;
                        mSectionID=bean.sectionId;
                        mTimeShitPlayUrl=bean.uri;
                        if(mStartRecordListener !=null){
                            mStartRecordListener.updateLiveTime(mNotifyBeginTime-mDelta);//更新直播时间
                        }
                    }
                }
                // Stored on every success; the next record request sends this sectionId back to
                // the server.
                mSectionID=bean.sectionId;
                mTimeShitPlayUrl=bean.uri;

                if(mStartRecordListener !=null){
                    mStartRecordListener.onStartTimeShiftSuc();
                }
                MNLogUtil.e(TAG,"当前recordPlayerType="+ recordPlayerType);
                // Plays mTimeShitPlayUrl only if the record player exists and the URL is
                // non-empty.
                startRecord();
            }else if("-1".equals(bean.code)){
                if(mStartRecordListener !=null){
                    mStartRecordListener.onStartTimeShiftFail("-1","获取时移视频失败:请求时移时参数错误");
                }
            }else if("-2".equals(bean.code)){
                if(mStartRecordListener !=null){
                    mStartRecordListener.onStartTimeShiftFail("-2","获取时移视频失败:时移流已结束");
                }
            }else if("-3".equals(bean.code)){
                if(mStartRecordListener !=null){
                    mStartRecordListener.onStartTimeShiftFail("-3","获取时移视频失败:开始时间超出流的第一个时间戳");
                }
            }else if("-4".equals(bean.code)){
                if(mStartRecordListener !=null){
                    mStartRecordListener.onStartTimeShiftFail("-4","获取时移视频失败:开始时间超出流的最后一个时间戳");
                }
            }
            else{
                // Any unrecognised code is still reported as "-1", with an unknown-error message.
                if(mStartRecordListener !=null){
                    mStartRecordListener.onStartTimeShiftFail("-1","获取时移视频失败:unknown error");
                }
            }

        }

    }

    private boolean recordPlayerIsTexture(){
        return recordPlayerType == MNPlayerConstants.PlayerType.Player_TEXTURE;
    }

    /**
     * After release mHandler is null, so the runnable is silently dropped.
     */
    private void runUIThread(Runnable runnable){
        if(mHandler !=null){
            mHandler.post(runnable);
        }
    }

    /**
     * 获取直播播放器当前状态
     * @return 播放器状态，播放器不存在时返回0
     */
    public int getCurPlayStateLive(){
        if(mPlayer_View_Live != null){
            return mPlayer_View_Live.getCurPlayerState();
        }
        return 0;
    }
    /**
     * 获取时移播放器当前状态
     * @return 播放器状态，播放器不存在时返回0
     */
    public int getCurPlayStateRecord(){
        if(mPlayer_View_Record !=null){
            return mPlayer_View_Record.getCurPlayerState();
        }
        return 0;
    }
    /**
     * 获取时间戳偏差
     * @return
     */
    public long getDelta(){
        return mDelta;
    }
    /**
     * 获取直播播放地址
     * @return
     */
    public String getLiveUrl(){
        return mLiveUrl;
    }
    /**
     * 获取直播开始时间戳，毫秒数
     * @return
     */
    public long getNotifyBeginTime(){
        return mNotifyBeginTime;
    }
    public AudioManager getRecordAudioManager() {
        if (mPlayer_View_Record != null) {
            return mPlayer_View_Record.getAudioManager();
        }else{
            return null;
        }

    }

    /**
     * 获取直播间信息，用于实现直播时移
     * @param liveID 直播唯一标识
     * @param listener 获取直播间信息回调
     */
    public void getTimeShiftInfoWithLiveID(String liveID,IMNOnGetLiveInfoListener listener){
        // Starts the chain reqCode 1 → parseLiveInfo → reqCode 2 → parseTimeDeviation →
        // onGetLiveInfoSuc; failures of either request go to onGetLiveInfoFail with "1" or "2".
        mLiveID=liveID;
        mIMNOnGetLiveInfoListener=listener;
        // A repeated call hands the old thread a null listener if it has not yet issued its
        // request.
        if(mGetInfoThread!=null){
            mGetInfoThread.setListener(null);
        }
        mGetInfoThread=new GetInfoThread(liveID,this);
        mGetInfoThread.start();
    }
    /**
     *
     * @return 获取时移视频时返回的时移播放地址
     */
    public String getTimeShitPlayUrl(){

        return mTimeShitPlayUrl;
    }
    public String getTimeshiftM3u8Url(){

        return mTimeshiftM3u8Url;

    }
    private boolean misDelta;
    public boolean hasDelta(){
        return misDelta;
    }

    /**
     * 直播是否在播放中
     * @return 播放中,返回true
     */
    public boolean isLivePlaying(){
        if(mPlayer_View_Live!=null){
            // Player_DRARANO is treated as not reporting play state, so false is returned for it.
            if(mPlayer_View_Live.getPlayerType()!= MNPlayerConstants.PlayerType.Player_DRARANO){//MONTNETS播放器始终返回false
                return mPlayer_View_Live.isPlaying();
            }
        }
        return false;
    }
    /**
     * 时移是否在播放中
     * @return 播放中,返回true
     */
    public boolean isRecordPlaying(){
        // The configured type is checked first, so a Player_DRARANO setting returns false even if
        // an existing player was created with another type.
        if(recordPlayerType == MNPlayerConstants.PlayerType.Player_DRARANO){
            return false;
        }
        if(mPlayer_View_Record == null){
            return false;
        }
        return mPlayer_View_Record.isPlaying();
    }

    /**
     * 静音直播播放器
     * @param mute true时静音，false解除静音
     */
    public void muteLive(boolean mute){
        if(mPlayer_View_Live !=null){
            mPlayer_View_Live.setMute(mute?1.0f:0.0f);
        }
    }

    /**
     * 静音时移播放器
     * @param mute true时静音，false解除静音
     */
    public void muteRecord(boolean mute){
        if(mPlayer_View_Record !=null){
            mPlayer_View_Record.setMute(mute?1.0f:0.0f);
        }
    }

    @Override
    public void onRequestListenerFail(final int reqCode, final String error, final String errorcode) {
        MNLogUtil.e(TAG,"onRequestListenerFail：reqCode="+reqCode+",errorcode="+errorcode+",error="+error);
        // Checked on the worker thread; the runnable itself does not re-check, but release clears
        // the handler queue and nulls all three listeners.
        if(!mReleased){
            runUIThread(new Runnable() {
                @Override
                public void run() {
                    // reqCode 1 is room info, 2 the clock offset, 3 the time-shift URL; other
                    // codes are ignored.
                    switch (reqCode){
                        case 1://获取直播间信息
                            MNLogUtil.e(TAG,"请求直播信息失败："+errorcode+",error="+error);
                            if(mIMNOnGetLiveInfoListener !=null){
                                mIMNOnGetLiveInfoListener.onGetLiveInfoFail("1",errorcode,"获取直播间信息失败:"+error);
                            }
                            break;
                        case 2://获取时间差
                            MNLogUtil.e(TAG,"获取时间差失败："+errorcode+",error="+error);
                            if(mIMNOnGetLiveInfoListener !=null){
                                mIMNOnGetLiveInfoListener.onGetLiveInfoFail("2",errorcode,"获取直播间信息失败:"+error);
                            }
                            break;
                        // Unlike codes 1 and 2, the server error code is passed on as the failure
                        // code here.
                        case 3://获取时移视频
                            if(mStartRecordListener !=null){
                                mStartRecordListener.onStartTimeShiftFail(errorcode,"获取时移视频失败:"+error);
                            }
                            break;
                    }
                }
            });
        }

    }

    @Override
    public <T> void onRequestListenerSuc(final int reqCode, final T result) {
        MNLogUtil.e(TAG,"onRequestListenerSuc："+reqCode);
        if(!mReleased){
            runUIThread(new Runnable() {
                @Override
                public void run() {
                    switch (reqCode){
                        case 1://获取直播间信息

                            parseLiveInfo((MNLiveInfo)result);
                            break;
                        case 2://获取时间差

                            parseTimeDeviation((MNVerifyTimeBean)result);
                            break;
                        case 3://获取时移视频
                            // Catches a bad cast or any exception from parsing or starting
                            // playback and reports it as a "-1" failure.
                            try{
                                parseTimeShift((MNTimeShiftBean) result);
                            }catch (Exception e){
                                MNLogUtil.e(TAG,"时移信息异常");
                                if(mStartRecordListener !=null){
                                    mStartRecordListener.onStartTimeShiftFail("-1","获取时移视频失败");
                                }
                            }

                            break;
                    }
                }
            });
        }

    }

    /**
     * 播放器onPause
     */
    public void pauseLive(){
        if(mPlayer_View_Live!=null){
            mPlayer_View_Live.pause();
        }
    }
    /**
     * 时移播放器onPause
     */
    public void pauseRecord(){

        if(mPlayer_View_Record!=null){
            mPlayer_View_Record.pause();
        }

    }

    /**
     * 释放播放器及请求，必须在Activity.onDestroy中调用
     */
    public void releaseTimeShift(){
        // Queued callbacks are removed before the flag is set, and the flag stops new ones being
        // posted; listeners and thread listeners are then cleared so no result reaches the caller.
        mContext=null;
        mHandler.removeCallbacksAndMessages(null);
        mHandler =null;
        if(mPlayer_View_Record !=null){
            mPlayer_View_Record.release(true);
        }
        if(mPlayer_View_Live!=null){
            mPlayer_View_Live.release(true);
        }
        mReleased=true;
        mIMNTimeShiftPlayerListener=null;
        mIMNOnGetLiveInfoListener=null;
        mStartRecordListener=null;
        if(mGetInfoThread!=null){
            mGetInfoThread.setListener(null);
        }
        if(mGetTimeDeviation!=null){
            mGetTimeDeviation.setListener(null);
        }
        if(mGetTimeShiftThread!=null){
            mGetTimeShiftThread.setListener(null);
        }
        // Also releases the shared network singleton, which affects any other user of
        // MNNetBusiness.
        MNNetBusiness.getInstance().release();
    }
    /**
     * 播放器onResume
     */
    public void resumeLive(){
        if(mPlayer_View_Live!=null){
            mPlayer_View_Live.resume();
        }
    }
    /**
     * 时移播放器onResume
     */
    public void resumeRecord(){

        if(mPlayer_View_Record!=null){
            mPlayer_View_Record.resume();
        }
    }
    public void setLiveVideoScale(int type){
        mScaleType_Live=type;
    }
    /**
     * 设置接口实现类，监听获取直播间信息
     * @param listener
     */
    public void setOnGetLiveInfoListener(IMNOnGetLiveInfoListener listener){
        mIMNOnGetLiveInfoListener=listener;

    }

    /**
     * 设置直播播放器可见性
     * @param isVisible
     */
    public void setPlayerLiveVisible(int isVisible){
        if(mPlayer_View_Live!=null){
            mPlayer_View_Live.setVisibility(isVisible);
        }
    }
    /**
     * 设置时移播放器可见性
     * @param isVisible
     */
    public void setPlayerRecordVisible(int isVisible){
        if(mPlayer_View_Record !=null){
            mPlayer_View_Record.setVisibility(isVisible);
        }}

    /**
     * 设置时移播放器类型
     * @param recordPlayerType 时移播放器类型
     */
    public void setRecordPlayerType(MNPlayerConstants.PlayerType recordPlayerType) {
        this.recordPlayerType = recordPlayerType;
    }
    public void setRecordVideoScale(int type){
        mScaleType_Record=type;
    }

    /**
     * 设置播放器监听
     * @param listener IMNTimeShiftPlayerListener 接口实现类
     */
    public void setTimeShiftPlayerListener(IMNTimeShiftPlayerListener listener){
        mIMNTimeShiftPlayerListener=listener;
    }

    /**
     * 播放器start
     */
    public void startLive(){
        if(mPlayer_View_Live!=null){
            // Starts the URL from position 0 with a 500 buffer value; does nothing if no live
            // player was created yet.
            mPlayer_View_Live.start(mLiveUrl,0,500);
        }
    }

    /**
     * 时移播放器start
     */
    public void startRecord(){
        if(mPlayer_View_Record !=null){
            if(!TextUtils.isEmpty(mTimeShitPlayUrl)){
                startRecord(mTimeShitPlayUrl,0,500);
            }

        }
    }
    /**
     * 时移播放器start
     * @param url 时移播放地址
     */
    public void startRecord(String url, int stratPos, int bufferTime) {
        if(mPlayer_View_Record != null) {
            mPlayer_View_Record.start(url,stratPos,bufferTime);
        }
    }
    /**
     * 开始直播播放
     * @param parentViewLive 直播播放器父布局
     * @param liveUrl 直播播放地址
     */
    public void startTimeShiftLiveWithParentView(RelativeLayout parentViewLive, String liveUrl){
        // Reuses the existing live player only when the same parent is passed again and still
        // holds a playerView; otherwise any old player is released, its view removed, and a new
        // one created.
        this.mLiveUrl=liveUrl;
        int liveIndex=-1;
        // Finds the first playerView among the old parent's children; -1 means none, which also
        // leads to creating a fresh player.
        if(mParentViewLive!=null){
            for(int i=0;i< mParentViewLive.getChildCount();i++){
                if( mParentViewLive.getChildAt(i) instanceof playerView) {
                    liveIndex = i;
                    break;
                }
            }
        }
        if(liveIndex!=-1) {
            if(mParentViewLive !=parentViewLive){
                mPlayer_View_Live.release(false);
                mPlayer_View_Live=null;
                mParentViewLive.removeViewAt(liveIndex);
                mParentViewLive=null;
                liveIndex=-1;
            }
        }
        mParentViewLive=parentViewLive;
        if(liveIndex == -1){

            mPlayer_View_Live = new playerView(mContext);
            // The live player is always Player_DRARANO, whatever recordPlayerType is.
            mPlayer_View_Live.setPlayerType(MNPlayerConstants.PlayerType.Player_DRARANO);//使用MONTNETS
            // Scale type is fixed at creation from mScaleType_Live.
            mPlayer_View_Live.setScaleType(mScaleType_Live);
            mPlayer_View_Live.setPlayListener(new playerView.NetPlayListener() {//监听直播播放器状态
                @Override
                public void onPlay(int state) {
                    if(mIMNTimeShiftPlayerListener !=null) {
                        // Live player events report source 0; record player events report 1.
                        mIMNTimeShiftPlayerListener.onPlay(state,0);
                    }
                }

            });
            RelativeLayout.LayoutParams layoutParamsliveVideo = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            mPlayer_View_Live.setLayoutParams(layoutParamsliveVideo);
            // Index 0 puts the video below any overlay views the caller already placed in the
            // parent.
            mParentViewLive.addView(mPlayer_View_Live,0);
        }
        startLive();

    }

    /**
     * 获取时移视频地址并开始播放
     * @param parentViewRecord 时移播放器父布局
     * @param startTime 时移片段开始时间
     * @param listener 获取时移视频回调
     */
    public void startTimeShiftRecordWithParentView(RelativeLayout parentViewRecord, String startTime,IMNStartRecordTimeShiftListener listener){
        mStartRecordListener=listener;
        // mTimeshiftM3u8Url is set only by a successful room-info response, so this fails
        // immediately unless getTimeShiftInfoWithLiveID has completed.
        if(TextUtils.isEmpty(mTimeshiftM3u8Url)){
            mStartRecordListener.onStartTimeShiftFail("-1","获取时移失败：mTimeshiftM3u8Url==null");
        }else{
            int recordIndex=-1;
            if( mParentViewRecord !=null){
                for(int i=0;i< mParentViewRecord.getChildCount();i++){
                    if( mParentViewRecord.getChildAt(i) instanceof playerView) {
                        recordIndex = i;
                        break;
                    }
                }
            }
            // Same reuse rule as the live player: a different parent releases and removes the old
            // record player before a new one is built.
            if(recordIndex!=-1) {
                if( mParentViewRecord != parentViewRecord){
                    mPlayer_View_Record.release(false);
                    mPlayer_View_Record=null;
                    mParentViewRecord.removeViewAt(recordIndex);
                    mParentViewRecord=null;
                    recordIndex=-1;
                }

            }
             mParentViewRecord=parentViewRecord;
            if(recordIndex == -1){
                mPlayer_View_Record = new playerView(mContext);
                // Unlike the live player, the type comes from recordPlayerType, so
                // setRecordPlayerType must be called before this to take effect.
                mPlayer_View_Record.setPlayerType(recordPlayerType);
                mPlayer_View_Record.setScaleType(mScaleType_Record);
                mPlayer_View_Record.setPlayListener(new playerView.NetPlayListener() {
                    @Override
                    public void onPlay(int state) {
                        if(mIMNTimeShiftPlayerListener !=null) {
                            mIMNTimeShiftPlayerListener.onPlay(state,1);
                        }
                    }

                });

                RelativeLayout.LayoutParams layoutParamsReliveVideo = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParamsReliveVideo.addRule(RelativeLayout.CENTER_IN_PARENT);
                mPlayer_View_Record.setLayoutParams(layoutParamsReliveVideo);
                mParentViewRecord.addView(mPlayer_View_Record,0);
            }

            // Only the newest time-shift request's thread keeps this object as its listener, if
            // the older one has not issued its request yet.
            if(mGetTimeShiftThread!=null){
                mGetTimeShiftThread.setListener(null);
            }
            // Example: streamId=s&startTime=120, with &sectionId=x appended once a previous
            // success has stored one; startTime is sent as given, without the mDelta correction.
            String reqUrl = MNRequestConstants.GET_TIME_SHIFT_PLAY_URL+"?streamId="+mTimeshiftM3u8Url+"&startTime="+startTime;
            if(!TextUtils.isEmpty(mSectionID)){
                reqUrl+="&sectionId="+mSectionID;
            }
            mGetTimeShiftThread=new GetTimeShiftThread(reqUrl,this);
            mGetTimeShiftThread.start();
        }

    }
    /**
     * 播放器stop
     */
    public void stopLive(){
        if(mPlayer_View_Live!=null){
            mPlayer_View_Live.stop();
        }
    }
    /**
     * 时移播放器stop
     */
    public void stopRecord(){
        if(mPlayer_View_Record!=null){
            mPlayer_View_Record.stop();
        }
    }
    /**
     * Each worker thread keeps its listener in a field read when run() executes, so
     * setListener(null) before the request is issued makes the call receive null.
     */
    private static class GetInfoThread extends Thread{
        private String liveId;
        public IMNOnRequestListener listener;
        public GetInfoThread(String liveId, IMNOnRequestListener listener){
            super();
            this.listener=listener;
            this.liveId=liveId;
        }

        @Override
        public void run() {
            // Result arrives as reqCode 1 through the listener, from whatever thread MNNetBusiness
            // uses.
            MNNetBusiness.getInstance().getLiveInfo(MNLiveInfo.class,listener,liveId);
        }
        public void setListener(IMNOnRequestListener listener){
            this.listener=listener;
        }
    }

    /**
     * Issues the clock-offset request whose result comes back as reqCode 2.
     */
    private static class GetTimeDeviationThread extends Thread{
        public IMNOnRequestListener listener;
        public GetTimeDeviationThread( IMNOnRequestListener listener){
            super();
            this.listener=listener;
        }

        @Override
        public void run() {
            MNNetBusiness.getInstance().getTimeDeviation(MNVerifyTimeBean.class,listener);
        }
        public void setListener(IMNOnRequestListener listener){
            this.listener=listener;
        }
    }
    private static class GetTimeShiftThread extends Thread{
        private String url;
        public IMNOnRequestListener listener;
        public GetTimeShiftThread(String url, IMNOnRequestListener listener){
            super();
            this.url=url;
            this.listener=listener;
        }
        @Override
        public void run() {
            // Fetches the time-shift URL built by startTimeShiftRecordWithParentView; the result
            // comes back as reqCode 3.
            MNNetBusiness.getInstance().getTimeShiftThread(MNTimeShiftBean.class,url,listener);
        }
        public void setListener(IMNOnRequestListener listener){
            this.listener=listener;
        }
    }

}
