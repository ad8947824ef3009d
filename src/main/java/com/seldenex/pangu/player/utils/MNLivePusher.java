/*
 * Front end for live pushing that hands most calls to the CameraPreviewInterface singleton, and
 * registers itself with that singleton when constructed. Each delegating method first checks that
 * the delegate reference is still set. Once destory() clears it, later calls only log, and the
 * chainable setters return null instead of this. The class also keeps its own MNLivePushConfig,
 * which setAudioMute and setAppearanceLevel update alongside the delegate. Three nested callback
 * interfaces are passed through to the delegate for screen clearing, focus results and camera
 * switching.
 */
package com.seldenex.pangu.player.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import com.seldenex.pangu.player.bean.MNLivePushConfig;
import com.seldenex.pangu.player.listener.IMNLivePushListener;
import com.seldenex.pangu.player.listener.IMNLivePushSpeedListener;

import nativeInterface.CameraPreviewInterface;
import nativeInterface.CameraSurfaceView;

public class MNLivePusher {
    /**
     * Shared singleton fetched in the constructor. Only destory() sets it to null, and that is the
     * case every method's null check guards.
     */
    private CameraPreviewInterface mCameraPreviewInterface;
    private MNLivePushConfig mMNLivePushConfig;
    private Context mContext;
    public static final String TAG = MNLivePusher.class.getSimpleName();
    public interface OnClearScreenListener{
        void onClearScreen(boolean clearScreen);
    }
    public interface OnAutoFocus{
        void onAutoFocus(boolean success);
    }
    
    public static interface SwitchCameraListener{
        /** 切换摄像头 */
        public void switchCamera();
        
        /** 在切换摄像头之后 */
        public void onPostSwitchCamera(boolean success);
        
        /** 当这个任务被执行之后去做的事 */
        public void doAfterSwitch(boolean success); 
    }

    /**
     * Registers this pusher with the shared delegate and starts with a fresh MNLivePushConfig
     * whose int fields are all 0.
     */
    public MNLivePusher(Context context){
        mContext = context;
        mCameraPreviewInterface = CameraPreviewInterface.getInstance();
        mCameraPreviewInterface.setMWLivePusher(this);
        mMNLivePushConfig = new MNLivePushConfig();
    }

    /**
     * Returns null after destory() and also when setMNLivePushConfig stored null, so a call
     * chained on the result would throw NullPointerException. Otherwise it forwards the stored
     * Context to the delegate.
     */
    public MNLivePusher init(){
        if(null == mCameraPreviewInterface || null == mMNLivePushConfig){
            Log.i(TAG,"init->mCameraPreviewInterface==null");
            return null;
        }
        mCameraPreviewInterface.init(mContext);
        return this;
    }

    public MNLivePushConfig getMWLivePushConfig(){
        return mMNLivePushConfig;
    }

    /**
     * Only replaces the reference held here; nothing in this class forwards the config to the
     * delegate.
     */
    public MNLivePusher setMNLivePushConfig(MNLivePushConfig mNLivePushConfig){
        mMNLivePushConfig = mNLivePushConfig;
        return this;
    }

    public MNLivePusher setSurfaceView(CameraSurfaceView cameraSurfaceView){
        if(null == mCameraPreviewInterface ){
            Log.i(TAG,"setSurfaceView->mCameraPreviewInterface==null");
            return null;
        }
        mCameraPreviewInterface.setSurfaceView(cameraSurfaceView);
        return this;
    }

    public MNLivePusher setUseDefaultTouchFunc(boolean useDefaultTouch){
        if(null == mCameraPreviewInterface ){
            return null;
        }
        mCameraPreviewInterface.setUseDefaultTouchFunc(useDefaultTouch);
        return this;
    }

    public MNLivePusher setFocusView(View view){
        if(null == mCameraPreviewInterface){
            Log.i(TAG,"setFocusView->mCameraPreviewInterface==null");
            return null;
        }
        mCameraPreviewInterface.setFocusView(view);
        return this;
    }
    
    public MNLivePusher setOnClearScreenListener(OnClearScreenListener listener){
        if(mCameraPreviewInterface!=null){
            mCameraPreviewInterface.setOnClearScreenListener(listener);
        }else{
            return null;
        }
        return this;
    }

    public MNLivePusher setIMNLivePushListener(IMNLivePushListener listener){
        if(null == mCameraPreviewInterface){
            Log.i(TAG,"setIMNLivePushListener->mCameraPreviewInterface==null");
            return null;
        }
        mCameraPreviewInterface.setIMNLivePushListener(listener);
        return this;
    }
    
    public MNLivePusher setIMNLivePushSpeedListener(IMNLivePushSpeedListener listener){
        if(null == mCameraPreviewInterface){
            Log.i(TAG,"setIMNLivePushListener->mCameraPreviewInterface==null");
            return null;
        }
        mCameraPreviewInterface.setIMNLivePushSpeedListener(listener);
        return this;
    }

    /**
     * The RTMP address is passed through unchecked. With no delegate left, the call only logs and
     * returns.
     */
    public void start(String rtmpAddress){
        if(null == mCameraPreviewInterface){
            Log.i(TAG,"start->mCameraPreviewInterface==null");
            return;
        }
        mCameraPreviewInterface.start(rtmpAddress);
    }


    /**
     * Tears down the delegate and drops both references. From then on, init and the chainable
     * setters return null, and a second call only logs.
     */
    public void destory(){
        if(null != mCameraPreviewInterface) {
            mCameraPreviewInterface.doDestroy();
            mCameraPreviewInterface = null;
            mMNLivePushConfig = null;
        }else{
            Log.i(TAG,"destory->mCameraPreviewInterface==null");
        }
    }

    /**
     * Unlike the other setters, this one recreates the config if destory() cleared it, and it
     * returns this even without a delegate. For example, after destory(), setAudioMute(1) builds a
     * fresh config holding 1 and skips the delegate.
     */
    public MNLivePusher setAudioMute(int audioMute){
    	if(mMNLivePushConfig==null){
    		mMNLivePushConfig  = new MNLivePushConfig();
    	}
    	mMNLivePushConfig.setAudioMute(audioMute);
    	if(null == mCameraPreviewInterface){
            Log.i(TAG,"setAudioMute->mCameraPreviewInterface==null");
            return this;
        }
    	mCameraPreviewInterface.setAudioMute(audioMute);
    	return this;
    }
    
    /**
     * Same pattern as setAudioMute: the level is stored in the local config first and forwarded
     * only while the delegate exists.
     */
    public MNLivePusher setAppearanceLevel(int appearanceLevel){
    	if(mMNLivePushConfig==null){
    		mMNLivePushConfig  = new MNLivePushConfig();
    	}
    	mMNLivePushConfig.setAppearanceLevel(appearanceLevel);
    	if(null == mCameraPreviewInterface){
            Log.i(TAG,"setAppearanceLevel->mCameraPreviewInterface==null");
            return this;
        }
    	mCameraPreviewInterface.setAppearanceLevel(appearanceLevel);
    	return this;
    }

    public void openLight(boolean bOpenLight){
        if(null == mCameraPreviewInterface){
            Log.i(TAG,"openLight->mCameraPreviewInterface==null");
            return;
        }
        mCameraPreviewInterface.openLight(bOpenLight);
    }

    /**
     * Returns false both when the light is off and when the delegate is gone, so false alone does
     * not show the pusher is alive.
     */
    public boolean isLightOpen()
    {
        if(null == mCameraPreviewInterface){
            Log.i(TAG,"getIsLightOpen->mCameraPreviewInterface==null");
            return false;
        }
        return mCameraPreviewInterface.isLightOpen();
    }

    public void pauseLiveStream(){
        if(null == mCameraPreviewInterface){
            Log.i(TAG,"mCameraPreviewInterface->mCameraPreviewInterface==null");
            return ;
        }
        mCameraPreviewInterface.pauseLiveStream();
    }

    public void resumeLiveStream(){
        if(null == mCameraPreviewInterface){
            Log.i(TAG,"mCameraPreviewInterface->mCameraPreviewInterface==null");
            return;
        }
        mCameraPreviewInterface.resumeLiveStream();
    }

    /**
     * Also returns false when there is no delegate, which looks the same as a camera that is not
     * the back one.
     */
    public boolean isBackCamera()
    {
        if ( null == mCameraPreviewInterface ) {
            Log.i(TAG,"isBackCamera->mCameraPreviewInterface==null");
            return false;
        }
        return mCameraPreviewInterface.isBackCamera();  
    }
    
    public void switchCamera(SwitchCameraListener listener){
    	if(mCameraPreviewInterface!=null){
    		mCameraPreviewInterface.switchCamera(listener);
    	}else{
    		Log.i(TAG,"switchCamera->mCameraPreviewInterface==null");
    	}
    }

    public void handleZoom(boolean bIsZoomIn){
        if ( null != mCameraPreviewInterface ) {
            mCameraPreviewInterface.handleZoom(bIsZoomIn);
        } else {
            Log.i(TAG,"handleZoom->mCameraPreviewInterface==null");
        }
    }

    public void handleFocusing(Rect rect1,Rect rect2,OnAutoFocus onAutoFocus){
        if ( null != mCameraPreviewInterface ) {
        	mCameraPreviewInterface.handleFocusing(rect1,rect2,onAutoFocus);
        } else {
            Log.i(TAG,"handleZoom->mCameraPreviewInterface==null");
        }
    }
    
    /**
     * Unlike destory(), keeps the delegate reference, so the null checks in the other methods
     * still pass afterwards.
     */
    public void releaseInstance(){
    	if ( null != mCameraPreviewInterface ) {
    		mCameraPreviewInterface.releaseInstance();
    	}else{
    		 Log.i(TAG,"mCameraPreviewInterface->mCameraPreviewInterface==null");
    	}
    }
}
