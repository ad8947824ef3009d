/*
 * Connects Android camera and touch handling to a native live-push engine, loaded from the shared
 * libraries below, through one shared instance. The expected order is getInstance, then
 * setMWLivePusher, then init, which creates the native instance and writes a preview size into the
 * push config. CreateAndSetup then builds the streams and gets the webrtc capturer, start pushes
 * to a URL, and doDestroy tears everything down. Native events enter through JNI_Callback and go
 * to the handler, which also shows and hides the focus view and polls push speed once a second.
 * The touch listener turns a one-finger swipe into a clear-screen toggle, a tap into focus, and a
 * two-finger pinch into zoom steps.
 */
package nativeInterface;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.os.Build;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;

import com.seldenex.pangu.player.listener.IMNLivePushListener;
import com.seldenex.pangu.player.listener.IMNLivePushSpeedListener;
import com.seldenex.pangu.player.utils.MNCommonHandler;
import com.seldenex.pangu.player.utils.MNLivePusher;
import com.seldenex.pangu.player.utils.MNNetworkUtils;
import com.seldenex.pangu.player.utils.MNUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.webrtc.VideoCapturerAndroid;

/**
 * 类描述： JNI analysis interface class
 */
public class CameraPreviewInterface implements Runnable {
    private static final String TAG = "CameraPreviewInterface";
	/**
	 * Set true only by doStartPreview and reset to false by unPrepared, doDestroy and uninit.
	 */
	public boolean isPreviewing = false;
	/**
	 * The single instance returned by getInstance; uninit sets it to null, so the next getInstance
	 * call builds a new object.
	 */
	private static CameraPreviewInterface mInterface;
	private MNCommonHandler handler = null;
	/**
	 * These handler codes are far above the native event ids 1, 2 and 4 that share the same switch
	 * in mHandlerCallBack, so the two sets never collide.
	 */
	public static final int SHOW_FOCUS_VIEW=0x1001;
	public static final int HIDE_FOCUS_VIEW=0x1002;
	public static final int MSG_CHECK_PUSH_SPEED=0x1003;
	private Context mContext;
	/**
	 * Index of the active camera, used by Camera.open, VideoCapturerAndroid.getDeviceNames and
	 * setCameraPos; doDestroy resets it to 0.
	 */
	public int id = 0;
	/**
	 * Camera index chosen by switchCamera; it becomes id only when run() executes.
	 */
	private int new_id;
	private Camera mCamera = null;
	/**
	 * Comma-separated "WxH," list used as a filter by getPictureSize; when empty, every preview
	 * size is allowed.
	 */
	private String mSupportCamearSizes = "";
	private Camera.Parameters cameraParameters;
	private CameraSurfaceView mSurfaceView;
	private View mFocusView;
	/**
	 * Finger spacing from the previous pinch event; each MOVE compares against it and then
	 * replaces it.
	 */
	private float oldDist = 1f;
	private MNLivePusher.OnClearScreenListener onClearScreenListener;
	/**
	 * Speeds from the last classified sample; getCurrentPushSpeed uses them to spot counters that
	 * have stopped changing.
	 */
	private int mLastUploadSpeed = 0, mLastESSpeed = 0;
	private int mCurrentPushSpeed = 3;
	private IMNLivePushListener mIMNLivePushListener;
	/**
	 * Starts true for index 0 and flips on each switch; focus and torch act only while it is true.
	 */
	boolean isBackCamera = true;
	private VideoCapturerAndroid capturer;
	/**
	 * True only when switching would pick a different index, meaning more than one camera exists.
	 */
	boolean swit = false;
	private int deltaX = 0;
	private int downX = 0;
	private int upX = 0;
	/**
	 * Whether the clear-screen listener was last told to hide, so swipes alternate between hide
	 * and show.
	 */
	private boolean isHidden = false;
	/**
	 * Swipe threshold in pixels, set in init to 120dp; at density 3 that is 360px.
	 */
	private int criticalValue = 0;
	private MNLivePusher mMWLivePusher;
	private int mInstance;
	/**
	 * Goes false when a multi-finger gesture starts, so that lifting the last finger after a pinch
	 * does not focus; that single-finger up resets it.
	 */
	private boolean isOnePointer = true;
	private String mLiveURL;
	private MNLivePusher.SwitchCameraListener mSwitchCameraListener;
	private boolean useDefaultTouchFunc = false;
	private IMNLivePushSpeedListener mSpeedListener;
	private boolean isPausedLiveStream=false;
	/**
	 * Default gesture handler for the preview view, attached only when useDefaultTouchFunc is set;
	 * it does nothing until the capturer has a camera.
	 */
	private View.OnTouchListener cameraOnTouchListener=new View.OnTouchListener() {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			if(capturer==null||capturer.getCamera()==null) return false;
			if(motionEvent.getPointerCount()==1){
				Log.e(TAG,"event.getPointerCount():" + motionEvent.getPointerCount());
				// With one pointer, the unmasked action equals ACTION_DOWN or ACTION_UP, so
				// comparing it directly is enough here.
				switch (motionEvent.getAction()){
					case MotionEvent.ACTION_DOWN:
						downX = (int) motionEvent.getRawX();
						Log.i(TAG,"downX:" + downX);
						break;
					case MotionEvent.ACTION_UP:
						upX = (int) motionEvent.getRawX();
						// Example: down at 100, up at 500 gives deltaX 400; with criticalValue 360
						// and the screen shown, this hides the screen.
						deltaX = upX - downX;
						Log.i(TAG,"deltaX:" + deltaX);
						Log.d(TAG, "criticalValue:" + criticalValue);
						// A long swipe against the current state, such as a right swipe while
						// hidden, is consumed without a toggle and without focus; only short moves
						// reach the focus branch.
						if(onClearScreenListener != null && Math.abs(deltaX) >= criticalValue){
							if(!isHidden && deltaX > criticalValue){
								onClearScreenListener.onClearScreen(true);
								isHidden = true;
							}else if(isHidden && deltaX < -criticalValue){
								onClearScreenListener.onClearScreen(false);
								isHidden = false;
							}
						}else{
							if(isOnePointer){
								handleFocusMetering(motionEvent);
							}else{
								isOnePointer=true;
							}

						}
						break;
				}
			}else{
				// Masking the action is needed with several pointers, because getAction also
				// carries the pointer index.
				isOnePointer=false;
				switch (motionEvent.getAction() & MotionEvent.ACTION_MASK){
					case MotionEvent.ACTION_POINTER_DOWN:
						oldDist=MNUtils.getFingerSpacing(motionEvent);
						break;
					case MotionEvent.ACTION_POINTER_UP:
						break;
					case MotionEvent.ACTION_MOVE:
						float newDist=MNUtils.getFingerSpacing(motionEvent);
						 // Each MOVE steps zoom one unit toward the spacing change; for example,
						 // 200px to 210px zooms in once, and equal spacing does nothing.
						 if(newDist>oldDist){
                             handleZoom(true);
                         }else if(newDist<oldDist){
                             handleZoom(false);
                         }
						oldDist=newDist;
						break;
				}
			}
			// Returning true keeps the view delivering the rest of the gesture to this listener.
			return true;
		}
	};

	static{
		// These run when the class is first initialized, before any native method here can be
		// called; a missing library makes class loading fail.
		System.loadLibrary("openh264");
		System.loadLibrary("FraunhoferAAC");
		System.loadLibrary("rtmp");
		System.loadLibrary("FFMPEG");
		System.loadLibrary("videoLive");
	}

	private CameraPreviewInterface() {
	}

	/**
	 * method describe：Convenient management instance (singleton)
	 */
	public synchronized static CameraPreviewInterface getInstance() {
		// The method is itself synchronized, so the inner block adds nothing to the check; the
		// same object is returned until uninit clears mInterface.
		if(mInterface == null){
			synchronized (CameraPreviewInterface.class) {
				if (mInterface == null) {
					mInterface = new CameraPreviewInterface();
				}
			}
		}
		return mInterface;
	}

	/**
	 * Requires setMWLivePusher to have been called with a config, because the appearance-level
	 * call dereferences it; mContext must be set before onPrepared, which probes cameras with it.
	 */
	public CameraPreviewInterface init(Context context){
		this.mContext = context;
		criticalValue = MNUtils.dip2px(context, 120);
		// The handler only exists from this point on; JNI_Callback, focus display and the speed
		// poll all depend on it.
		handler = new MNCommonHandler(mHandlerCallBack);
		initializeAndroidGlobals(context.getApplicationContext());
		nativeCreateInstance();
		// Writes the chosen preview width and height into the config, and CreateAndSetup later
		// reads them for the video stream.
		onPrepared();
		nativeSetAppearanceLevel(mMWLivePusher.getMWLivePushConfig().getAppearanceLevel());
		return this;
	}

	public boolean isBackCamera() {
		return isBackCamera;
	}

	/** 消息处理回调*/
	private MNCommonHandler.HandlerCallBack mHandlerCallBack=new MNCommonHandler.HandlerCallBack() {
		@Override
		public void handleMessage(Message msg) {
			// Once uninit clears the pusher, every message is dropped, including native events.
			if(mMWLivePusher == null) return;
			Log.i(TAG,"onInfo.what=" + msg.what);
			switch (msg.what) {
				// native push events are forwarded to the listener
				case 1:
					if(mIMNLivePushListener != null)
						mIMNLivePushListener.onInfo(1);
					break;
				case 2:
					if(mIMNLivePushListener != null)
						mIMNLivePushListener.onInfo(2);
					break;
				case 4:
					if(mIMNLivePushListener != null)
						mIMNLivePushListener.onInfo(4);
					break;
				case SHOW_FOCUS_VIEW:
					if(mFocusView != null){
						MotionEvent event=(MotionEvent) msg.obj;
						// Offsets the view by 25dp on each axis, which centres a 50dp indicator on
						// the tap point in view coordinates.
						mFocusView.setX(event.getX() - MNUtils.dip2px(mContext, 25));
						mFocusView.setY(event.getY() - MNUtils.dip2px(mContext, 25));
						mFocusView.setVisibility(View.VISIBLE);
					}
					break;
				case HIDE_FOCUS_VIEW:
					if(mFocusView != null){
						mFocusView.setVisibility(View.GONE);
					}
					break;
				case MSG_CHECK_PUSH_SPEED:
					if(mSpeedListener != null){
						mSpeedListener.onPushSpeedLevel(getCurrentPushSpeed());
						// Re-posts itself every second while a speed listener is set; removing the
						// listener or clearing handler messages ends the loop.
						handler.sendEmptyMessageDelayed(MSG_CHECK_PUSH_SPEED, 1 * 1000);
					}
					break;
			}
		}
	};

	/**
	 * A non-empty preset here makes onPrepared skip probing the cameras.
	 */
	public CameraPreviewInterface setSupportCamearSizes(String cameraSize) {
		this.mSupportCamearSizes = cameraSize;
		return this;
	}

	/**
	 * 方法描述：Get the current mobile phone camera supported camera size
	 */
	public static String getCameraSupportedSize(Context context) {
		int has_permission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);

		if (has_permission != PackageManager.PERMISSION_GRANTED) {
			return "";
		} else {
			int n = Camera.getNumberOfCameras();
			Set<String> cameraSets = new HashSet<String>();
			List<String> cameraList = new ArrayList<String>();
			if (n >= 2) {
				for (int i = 0; i < n; i++) {
					Camera c = Camera.open(i);
					Parameters parameters = c.getParameters();
					List<Camera.Size> cameraSizes = parameters.getSupportedPreviewSizes();
					for (int j = 0; j < cameraSizes.size(); j++) {
						double scale = cameraSizes.get(j).width * 1.0 / cameraSizes.get(j).height;
						if (scale > 1.3 && scale < 1.8) {
							String capability2 = cameraSizes.get(j).width + "x" + cameraSizes.get(j).height;
							if (i == 0) {
								cameraSets.add(capability2);
							} else if (1 == i) {
								if (cameraSets.contains(capability2)) {
									cameraList.add(capability2);
								}
							}
						}
						Log.e("CommonUtils", "SupportedPreviewSizes : " + i + "," + cameraSizes.get(j).width + "x" + cameraSizes.get(j).height);
					}
					Log.d("CommonUtils", "\n");
					// Releasing here lets the next camera, and later onPrepared, open a camera
					// again.
					c.release();
				}
			}
			StringBuffer cameraStrBuffer = new StringBuffer();
			for (String str : cameraList) {
				cameraStrBuffer.append(str + ",");
				Log.w("CommonUtils", "useful size:" + str);
			}
			return cameraStrBuffer.toString();
		}
	}

	/**
	 * 获取最接近预设值的摄像头预览尺寸
	 */
	private Camera.Size getPictureSize(Parameters cameraParameters, int preW, int preH) {
		Camera.Size bestSize = null;
		int temp = Integer.MAX_VALUE;
		int diff;
		// get target area
		int targetArea = preW * preH;
		// check which one has the smallest difference to the requested area
		// 选择一个和预期值最接近的摄像头
		for (Camera.Size s : cameraParameters.getSupportedPreviewSizes()) {
			String cameraSize = s.width + "x" + s.height;
			// The filter is a substring test against the comma-separated list.
			if ((TextUtils.isEmpty(mSupportCamearSizes) || (!TextUtils.isEmpty(mSupportCamearSizes) && mSupportCamearSizes.contains(cameraSize)))) {
				diff = Math.abs(targetArea - s.width * s.height);
				if (diff < temp) {
					temp = diff;
				} else {
					// When a size is not closer, s is swapped for the current best so that the
					// assignment below leaves bestSize unchanged.
					s = bestSize;
				}
				bestSize = s;
			}
		}
		Log.d(TAG, "bestSize.width:" + bestSize.width);
		Log.d(TAG, "bestSize.height:" + bestSize.height);
		return bestSize;
	}

	/**
	 * 根据预设宽高选择预览尺寸并写入配置
	 */
	public void onPrepared() {
		if (mMWLivePusher == null || mMWLivePusher.getMWLivePushConfig() == null) {
			Log.e(TAG, "MNLivePushConfig uninit,please init config");
			return;
		}
		Log.i(TAG, "预设宽度=" + mMWLivePusher.getMWLivePushConfig().preW + ",预设高度=" + mMWLivePusher.getMWLivePushConfig().preH + ",帧率=" + mMWLivePusher.getMWLivePushConfig().fps + ",比特率=" + mMWLivePusher.getMWLivePushConfig().kbps);
		try {
			if (TextUtils.isEmpty(mSupportCamearSizes)) {
				mSupportCamearSizes = getCameraSupportedSize(mContext);
			}
			Log.d(TAG, "savedCameraSizes:" + mSupportCamearSizes);
			mCamera = Camera.open(id);
			cameraParameters = mCamera.getParameters();
			Camera.Size size;
			size = getPictureSize(cameraParameters, mMWLivePusher.getMWLivePushConfig().preW, mMWLivePusher.getMWLivePushConfig().preH);
			mMWLivePusher.getMWLivePushConfig().setWidth(size.width);
			mMWLivePusher.getMWLivePushConfig().setHeight(size.height);
			if (mCamera != null) {
				mCamera.release();
			}
		} catch (Exception e) {
			Log.e(TAG, "onPrepared.e=" + e.toString());
		}
	}

	/**
	 * 开启直播
	 * @param infoURL push url
	 */
	public void start(String infoURL) {
		Log.i(TAG, "start被调用");
		mLiveURL = infoURL;
		if (mMWLivePusher == null || mMWLivePusher.getMWLivePushConfig() == null) {
			Log.e(TAG, "start mMWLivePusher == null");
			return;
		}
		// Stopping first ends any earlier session before the new push starts.
		nativeStop();
		nativeStart(infoURL, mMWLivePusher.getMWLivePushConfig().getPicOrientation());
		setCameraPos();
		if (mSpeedListener != null) {
			// The one-second speed poll starts only if a speed listener was set before start.
			handler.sendEmptyMessageDelayed(MSG_CHECK_PUSH_SPEED,1 * 1000);
		}
	}

	/**
	 * method describe:获得当前推流速度等级 -1无网络,0无数据,1弱,2次弱,3好,4强
	 */
	public int getCurrentPushSpeed() {
		int currentUploadSpeed = nativeGetUploadSpeed();
		int currentESSpeed = nativeGetESSpeed();
		if (currentUploadSpeed == 0 && currentESSpeed == 0) {
			mCurrentPushSpeed = 0;
		} else {
			if (currentUploadSpeed == mLastUploadSpeed && currentESSpeed == mLastESSpeed) {
				if (MNNetworkUtils.isNetworkAvailable(mContext)) {
					handlePushSpeed(currentUploadSpeed, currentESSpeed);
				} else {
					mCurrentPushSpeed = -1;
				}
			} else {
				handlePushSpeed(currentUploadSpeed, currentESSpeed);
			}
		}
		return mCurrentPushSpeed;
	}

	/**
	 * Compares upload speed to the encoded-stream speed. With ES 300: upload 300 gives 4; 250
	 * gives 3, being at least 200; 150 gives 2, being at least 100; 90 gives 1. The sample is then
	 * stored for the next comparison.
	 */
	private void handlePushSpeed(int currentUploadSpeed, int currentESSpeed){
		if (currentUploadSpeed >= currentESSpeed) {
			mCurrentPushSpeed = 4;
		} else if (currentUploadSpeed < currentESSpeed && currentUploadSpeed >= (currentESSpeed * 2.0 / 3)) {
			mCurrentPushSpeed = 3;
		} else if (currentUploadSpeed < (currentESSpeed * 2.0 / 3) && currentUploadSpeed >= (currentESSpeed * 1.0 / 3)) {
			mCurrentPushSpeed = 2;
		} else if (currentUploadSpeed < (currentESSpeed * 1.0 / 3)){
			mCurrentPushSpeed = 1;
		}
		mLastUploadSpeed = currentUploadSpeed;
		mLastESSpeed = currentESSpeed;
	}

	/**
	 * method describe:创建并设置流
	 */
	public void CreateAndSetup() {
		if (mMWLivePusher != null && mMWLivePusher.getMWLivePushConfig() != null)  {
			nativeCreateVideoStream(mMWLivePusher.getMWLivePushConfig().getWidth(), mMWLivePusher.getMWLivePushConfig().getHeight(), mMWLivePusher.getMWLivePushConfig().fps, mMWLivePusher.getMWLivePushConfig().kbps);
			nativeCreateAudioStream(44100, 2, 64);
			nativeSetup(VideoCapturerAndroid.getDeviceNames()[id], mMWLivePusher.getMWLivePushConfig().getPicOrientation());
			setCameraPos();
			capturer = nativeGetCaptureObject();
		} else {
			Log.e(TAG, "CreateAndSetup mMWLivePushConfig uninit");
		}
	}
	
	//调用webrtc切换前后置摄像头
	public void switchCamera(MNLivePusher.SwitchCameraListener switchCameraListener) {
	    swit = false;
	    new_id = (id + 1) % Camera.getNumberOfCameras();	
	    if (id != new_id) {
	      swit = true;
	    }
		if (!swit || switchCameraListener == null)  {return;}
		mSwitchCameraListener = switchCameraListener;
		switchCameraListener.switchCamera();
		isBackCamera = !isBackCamera;
		switchCameraListener.onPostSwitchCamera(isBackCamera);
		if (capturer != null) capturer.switchCamera(this);
	}


	/**
	 * Stops the push and frees the streams but keeps the native instance and all Java state.
	 */
	public void unPrepared() {
		isPreviewing = false;
		nativeStop();
		nativeReleaseStream();
	}

	/**
	 * uninit runs first and clears the Java state, handler and singleton reference; the native
	 * teardown then follows in the order stop, release streams, release instance.
	 */
	public void doDestroy() {
		isPreviewing = false;
		id = 0;
		uninit();
		nativeSetSurface(null);
	    nativeStop();
	    nativeReleaseStream();
	    nativeReleaseInstance();
	}

	public void releaseInstance() {
		// A non-null mContext means init has run and uninit has not; setAppearanceLevel,
		// setAudioMute and setSurface use the same guard.
		if (mContext != null) {
			nativeReleaseInstance();
		}
	}

	public void setAppearanceLevel(int level) {
		if (mContext != null) {
			nativeSetAppearanceLevel(level);
		}
	}

	/**
	 * method describe:设置静音
	 * @param isMute 1:state mute  ,0: state unmute
	 */
	public void setAudioMute(int isMute) {
		if (mContext != null) {
			nativeSetAudioMute(isMute);
		}
	}

	/**
	 * Requires CreateAndSetup to have set capturer. It prefers continuous-picture focus, falls
	 * back to auto, and leaves the mode unchanged if neither is supported. Flash is forced off,
	 * and a pending switch listener is notified exactly once before being cleared.
	 */
	public void doStartPreview() {
		Log.i(TAG, "doStartPreview...");
	    if(capturer.getCamera() != null){
	    	Camera.Parameters parameters = capturer.getCamera().getParameters();
	        List<String> focusModes = parameters.getSupportedFocusModes();
	        if (focusModes.contains(Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
	            parameters.setFocusMode(Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
	        }else if(focusModes.contains(Parameters.FOCUS_MODE_AUTO)){
	        	parameters.setFocusMode(Parameters.FOCUS_MODE_AUTO);
	        }
	        parameters.setFlashMode(Parameters.FLASH_MODE_OFF);
	    	capturer.getCamera().setParameters(parameters);
	    	capturer.getCamera().startPreview();
	    	isPreviewing = true;
	    	if(mSwitchCameraListener != null){
                mSwitchCameraListener.doAfterSwitch(isBackCamera);
                mSwitchCameraListener = null;
            }

	        Log.d(TAG,"最终设置:PreviewSize--With = " + parameters.getPreviewSize().width
	                    + "height = " + parameters.getPreviewSize().height);
	        Log.d(TAG,"最终设置:PictureSize--With = " + parameters.getPictureSize().width
	                    + "height = " + parameters.getPictureSize().height);
	    }
	}

	/**
	 * method describe:设置预览view,按需绑定默认触摸处理
	 */
	public void setSurfaceView(CameraSurfaceView cameraSurfaceView) {
		this.mSurfaceView = cameraSurfaceView;
		// If the default touch handling is enabled later, setUseDefaultTouchFunc attaches the
		// listener then, so either call order works.
		if (!useDefaultTouchFunc) {
			return;
		}
		if (mSurfaceView != null) {
			mSurfaceView.setOnTouchListener(cameraOnTouchListener);
		}
	}

	public void setSurface(Surface surface) {
		if (mContext != null) {
			nativeSetSurface(surface);
		}
	}

	/**
	 * 处理点击屏幕聚焦
	 * @param event touch event
	 */
	private void handleFocusMetering(final MotionEvent event){
	     if(capturer == null || capturer.getCamera() == null){
	    	 return; 
	     }
		 try {
		     if(isBackCamera){		
			     int previewWidth = mSurfaceView.getWidth();
			     int previewHight = mSurfaceView.getHeight();
		         Rect focusRect = MNUtils.calculateTapArea(event.getX(), event.getY(), 1f, previewWidth, previewHight);
		         Rect meteringRect = MNUtils.calculateTapArea(event.getX(), event.getY(), 1.5f,previewWidth,previewHight);

		         handleFocusing(focusRect, meteringRect, new MNLivePusher.OnAutoFocus() {
					@Override
					public void onAutoFocus(boolean b) {
						if(id == 1){
							handler.sendEmptyMessageDelayed(HIDE_FOCUS_VIEW, 500);
						}else{
							handler.sendEmptyMessage(HIDE_FOCUS_VIEW);
						}
					}
				});
		         Message msg=Message.obtain();
		         msg.what=SHOW_FOCUS_VIEW;
		         msg.obj=event;
		         handler.sendMessage(msg);
		     }else{
		    	 Message msg=Message.obtain();
		         msg.what=SHOW_FOCUS_VIEW;
		         msg.obj=event;
		         handler.sendMessage(msg);
		    	 handler.sendEmptyMessageDelayed(HIDE_FOCUS_VIEW, 1 * 1000);
		     }
		 } catch (Exception e) {
		 }
	}

	/**
	 * method describe：set the focus indicator view
	 */
	public CameraPreviewInterface setFocusView(View focusView) {
		this.mFocusView = focusView;
		return this;
	}

	/**
	 * method describe：Touch focus
	 * Implementation of principle: by calling parameters parameters setFocusAreas, parameters setMeteringAreas parameters to set automatic focus area and metering area
	 */
	public void handleFocusing(Rect focusRect, Rect meteringRect,final MNLivePusher.OnAutoFocus callback){
		if(capturer == null || capturer.getCamera() == null){
	   	 return; 
	    }
        try {
		     Camera mCameraInstance = capturer.getCamera();
		     if(isBackCamera) {
		          mCameraInstance.cancelAutoFocus(); 
			      // Get Camera parameters
			      final Camera.Parameters params = mCameraInstance.getParameters();
			      if (params.getMaxNumFocusAreas() > 0) {
			               List<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
					       focusAreas.add(new Camera.Area(focusRect, 800));
					       params.setFocusAreas(focusAreas);
				  }else{
				    	Log.i(TAG, "focus areas not supported");
				  }
			      if (params.getMaxNumMeteringAreas() > 0){				
				           List<Camera.Area> meteringAreas = new ArrayList<Camera.Area>();
				           meteringAreas.add(new Camera.Area(meteringRect, 800)); 
					       params.setMeteringAreas(meteringAreas);
			      }else{
			         Log.i(TAG, "metering areas not supported");
			      }
			      params.getFocusMode();
			      params.getSupportedFocusModes();
			      params.setFocusMode(id == 0 ? Parameters.FOCUS_MODE_MACRO : Parameters.FOCUS_MODE_FIXED);
			      mCameraInstance.setParameters(params);				
			      mCameraInstance.autoFocus(new Camera.AutoFocusCallback() {
			               @Override
			               public void onAutoFocus(final boolean success, final Camera camera) {
			                    if (callback != null) {
			                    	callback.onAutoFocus(success);
			                    }
			            	    Log.d(TAG, "success:" + success);
				         }
			        });
			  }
		  } catch (Exception e) {
				
	  }
	}

	/**
	 * camera zoom
	 * @param zoomIn true to zoom in, false to zoom out
	 */				
	public void handleZoom(boolean zoomIn){
		 Camera mCameraInstance;
		 if(capturer == null || capturer.getCamera() == null){
			 Log.i(TAG, "handleZoom->capturer == null || capturer.getCamera() == null");
		   	 return; 
		 }
		 mCameraInstance = capturer.getCamera();
		 Camera.Parameters parameters =mCameraInstance.getParameters();
		 if(parameters.isZoomSupported()){
			   
			   int maxZoom = parameters.getMaxZoom();
			   int curZoom = parameters.getZoom(); 
			   
			   if(zoomIn&& curZoom < maxZoom){
				   curZoom ++;				   
			   }else if (curZoom > 0){				   
				   curZoom--;					
			   }
			   parameters.setZoom(curZoom);
			   mCameraInstance.setParameters(parameters);			  	       
		 }else{
			 Log.i(TAG, "zoom not supported");
		 }		
	}

	/**
	 * Clears listeners, the context, the pusher, the handler (removing pending polls and the
	 * delayed restart from resumeLiveStream) and the singleton reference. Afterwards the mContext
	 * guards block native calls, and the touch listener field is null, so later attaching it on
	 * this object attaches nothing.
	 */
	public void uninit(){
		mContext = null;
		capturer = null;
		isPreviewing = false;
		if (mSurfaceView != null) {
			mSurfaceView.release();
			mSurfaceView.setOnTouchListener(null);
		}
		mSurfaceView = null;
		mFocusView = null;
		onClearScreenListener = null;
		isBackCamera = true;
		mInterface = null;
		onClearScreenListener = null;
		cameraOnTouchListener = null;
		mIMNLivePushListener = null;
		cameraParameters = null;
		if (mCamera != null) {
			mCamera.release();
		}
		mCamera = null;
		if(handler != null){
			handler.removeCallbacksAndMessages(null);
		}
		handler = null;
		mMWLivePusher = null;
	}

	/**
	 * Acts only on the back camera: it sets torch or off, and switches to continuous-video focus
	 * when available so that focus continues while the torch is in use.
	 */
	public void openLight(boolean open){
		if(capturer != null && capturer.getCamera() != null && isBackCamera){
			Camera.Parameters parameters=capturer.getCamera().getParameters();
			if(open){
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			}else{
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			}
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes.contains(Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)){
                parameters.setFocusMode(Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
			capturer.getCamera().setParameters(parameters);
		}
	}

	/**
	 * is the light on
	 */
	public boolean isLightOpen(){
		return  capturer != null && capturer.getCamera() != null && Camera.Parameters.FLASH_MODE_TORCH.equals(capturer.getCamera().getParameters().getFlashMode());
	}

	/**
	 * clear screen listener
	 * @param onClearScreenListener called when the screen is swiped to hide or show
	 */
	public void setOnClearScreenListener(MNLivePusher.OnClearScreenListener onClearScreenListener) {
		this.onClearScreenListener = onClearScreenListener;
	}

	// called from JNI
	public void JNI_Callback(int eventID, long userdata, String message) {
		Log.e("LIVEMSG", "start返回信息--->"+eventID);

		Message mMsg = new Message();
		mMsg.what = eventID;
		handler.sendMessage(mMsg);

	}

	/**
	 * Only attaches the listener; passing false does not detach one that is already set.
	 */
	public CameraPreviewInterface setUseDefaultTouchFunc(boolean useDefaultTouchFunc) {
		this.useDefaultTouchFunc = useDefaultTouchFunc;
		if (useDefaultTouchFunc && mSurfaceView != null) {
			mSurfaceView.setOnTouchListener(cameraOnTouchListener);
		}
		return this;
	}

	@Override
	public void run() {
	    id = new_id;
	    setCameraPos();
	}

	/**
	 * All push and stream state lives in the native instance that nativeCreateInstance creates and
	 * nativeReleaseInstance frees.
	 */
	private static native boolean initializeAndroidGlobals(Object context);
	private native VideoCapturerAndroid nativeGetCaptureObject();
	private native int nativeCreateInstance();
	private native void nativeOnCreate();
	private native void nativeOnPause();
	private native void nativeOnResume();
	private native void nativeSetSurface(Surface s);
	private native void nativeSetup(String device, int orientation);
	private native void nativeOnDestroy();
	private native void nativeReleaseInstance();
	private native void nativeSetCameraPos(int cameraIndex);
	/**
	 * method describe：start live
	 * @param url push url
	 * @param orientation picture orientation
	 */
	private native void nativeStart(String url, int orientation);
	private native void nativeStop();
	private native void nativeSetAudioMute(int isMute);	//mute audio

	private native void nativeReleaseStream();

	private native void nativeSetAppearanceLevel(int level);
	
	private native int nativeCreateVideoStream(int frameWidth, int frameHeight, int frameRate, int bitRate);
	private native int nativeCreateAudioStream(int frameRate, int mono, int bitRate);
	private native int nativeGetUploadSpeed();
	public native int nativeGetESSpeed();
	private native int nativeInterVideoSubmitRequest(String requestUrl);

	private native long nativeStartPlay(String hlsurl,Surface surface);
	
	private native void nativeStopPlay(long phandler);
	private native void nativeSetPlayerSurface(long phandler, Surface surface);
	
	private native void nativeStartBackgroundMusic(String filename, int bgmvolume,String mediafilename);
	private native void nativeStopBackgroundMusic();
	private native int nativeGetBackgroundMusicStatus();
	private native void nativeSetMixerParamaters(float bgmParamater, float micParamater);
	private native float nativeGetMixerBGMParamater();
	private native float nativeGetMixerVoiceParamater();
	private native float nativeGetReverb();
	private native void nativeSetReverb(float reverb);
	private native int nativeGetPitch();
	private native void nativeSetPitch(int pitch);
	private native int nativeGetBackgroundMusicTime();
	private native int nativeGetBackgroundMusicEffect();
	private native void nativeSetBackgroundMusicEffect(int effect);
	private native int nativeGetBackgroundMusicLength();

	/**
	 * Hides the preview, stops the push, frees the streams and records the pause so that
	 * resumeLiveStream can restart.
	 */
	public void pauseLiveStream(){
		isPausedLiveStream = true;
		mSurfaceView.setVisibility(View.GONE);
		nativeStop();
		nativeReleaseStream();
	}

	public void resumeLiveStream(){
		// Returns unless a pause happened and both a pusher and a stored URL exist.
		if(!isPausedLiveStream || mMWLivePusher == null || TextUtils.isEmpty(mLiveURL)){
			return;
		}
		CameraPreviewInterface.this.mSurfaceView.setVisibility(View.VISIBLE);
		nativeSetAppearanceLevel(mMWLivePusher.getMWLivePushConfig().getAppearanceLevel());
		// start runs one second later on the handler. The flag is cleared right away, so a second
		// resume before then does nothing.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				CameraPreviewInterface.this.start(mLiveURL);
			}
		}, 1000);
		isPausedLiveStream=false;
	}

	/**
	 * 方法描述：设置配置信息
	 * @param mMWLivePusher pusher holding the push config
	 */
	public void setMWLivePusher(MNLivePusher mMWLivePusher) {
		this.mMWLivePusher = mMWLivePusher;
	}

	public void setIMNLivePushListener(IMNLivePushListener imnLivePushListener) {
		this.mIMNLivePushListener = imnLivePushListener;
	}

	public void setIMNLivePushSpeedListener(IMNLivePushSpeedListener imnLivePushSpeedListener) {
		this.mSpeedListener = imnLivePushSpeedListener;
	}

	/**
	 * On one specific device model, camera index 1 is sent to the native side as 0; on every other
	 * model, id is passed unchanged.
	 */
	public void setCameraPos() {
		if(Build.MODEL.equals("Lenovo A516")){
			if(id == 1){
				nativeSetCameraPos(0);
			} else {
				nativeSetCameraPos(id);
			}
		}else{
			nativeSetCameraPos(id);
		}
	}
}
