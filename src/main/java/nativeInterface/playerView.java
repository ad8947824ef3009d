/*
 * A TextureView that plays a media URI through one of two backends, picked by the player type from
 * an XML attribute or setPlayerType: a native player driven through the JNI methods, or Android's
 * MediaPlayer. The public controls (start, load, pause, resume, seekTo, stop, release) branch on
 * that type and keep two shared fields, mCurrentState for what the player is doing and
 * mTargetState for what was asked. Native events arrive as numeric codes through JNI_Callback and
 * the handler into handleMessage. MediaPlayer events are mapped onto the same codes, so one
 * NetPlayListener serves both backends. For MediaPlayer, playback needs both a URI from start and
 * an available surface, and whichever arrives second creates the player.
 */
package nativeInterface;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.seldenex.pangu.R;
import com.seldenex.pangu.player.bean.MNPlayerConstants;
import com.seldenex.pangu.player.utils.MNCommonHandler;
import com.seldenex.pangu.player.utils.MNLogUtil;

import java.io.IOException;

public class playerView extends TextureView implements
		TextureView.SurfaceTextureListener, MNCommonHandler.HandlerCallBack {
	/**
	 * Both backends use these states; isInPlaybackState treats only prepared, playing, paused and
	 * completed as states where MediaPlayer may be queried.
	 */
	public static final int STATE_ERROR = -1;
	public static final int STATE_IDLE = 0;
	public static final int STATE_PAUSED = 4;
	public static final int STATE_PLAYBACK_COMPLETED = 5;
	private static final String TAG = "playerView";
	public static final int STATE_PLAYING = 3;
	public static final int STATE_PREPARED = 2;

	public static final int STATE_PREPARING = 1;

	static {
		// Loaded once when the class is initialised, before any native method can run; if a
		// library is missing, class loading fails with UnsatisfiedLinkError.
		System.loadLibrary("FraunhoferAAC");
		System.loadLibrary("rtmp");
		System.loadLibrary("FFMPEG");
		System.loadLibrary("playercorejni");
	}

	/**
	 * Builds a fresh MediaPlayer for the MediaPlayer backend, wires every listener below, then
	 * hands off to startPlayWithPrepare; it is reached only from start and
	 * onSurfaceTextureAvailable.
	 */
	private void createMediaPlayer() {
		MNLogUtil.i(TAG, "createMediaPlayer");
		// Drops any earlier MediaPlayer without reset and sets both states to idle;
		// startPlayWithPrepare later sets the target back to playing.
		release(false);
		mAudioManager = (AudioManager) mContext
				.getSystemService(Context.AUDIO_SERVICE);
		mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
				AudioManager.AUDIOFOCUS_GAIN);
		try {
			
			mMediaPlayer = new MediaPlayer();// 创建MediaPlayer
			// The first player's audio session id is remembered and reused for later players, so
			// every MediaPlayer this view creates shares one session.
			if (mAudioSession != 0) {
				mMediaPlayer.setAudioSessionId(mAudioSession);
			} else {
				mAudioSession = mMediaPlayer.getAudioSessionId();
			}
			// Cleared so that getBufTime and getBufferPercentage do not report the previous
			// stream's buffer level.
			mCurrentBufferPercentage = 0;
			mMediaPlayer.setOnPreparedListener(mPreparedListener);
			mMediaPlayer.setOnVideoSizeChangedListener(mSizeChangedListener);
			mMediaPlayer.setOnCompletionListener(mCompletionListener);
			mMediaPlayer.setOnErrorListener(mErrorListener);
			mMediaPlayer.setOnInfoListener(mInfoListener);
			mMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mMediaPlayer.setScreenOnWhilePlaying(true);
			startPlayWithPrepare();
		} catch (Exception ex) {
			mCurrentState = STATE_ERROR;
			mTargetState = STATE_ERROR;
			// Any failure while building the player goes through the normal error path, which
			// reports code 24 to the play listener.
			mErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		} 
	}

	private Context mContext;

	private int mCurrentState = STATE_IDLE;

	private int mTargetState = STATE_IDLE;
	private int mAudioSession;

	/*
	 * 等待播放
	 */
	private int mSeekWhenPrepared; // recording the seek position while
									// preparing
	private MediaPlayer mMediaPlayer = null;
	/**
	 * Defaults to the native backend; initView and setPlayerType can change it.
	 */
	private MNPlayerConstants.PlayerType mVideoType = MNPlayerConstants.PlayerType.Player_DRARANO;

	/**
	 * 视频宽高
	 */
	private int mVideoWidth;
	private int mVideoHeight;

	
	/**
	 * textureview宽高
	 */
	private int mSurfaceWidth;
	private int mSurfaceHeight;
	/**
	 * Scale mode: 1 or 2 selects a transform in updateTextureViewSize, and any other value leaves
	 * the video stretched to the view. The native calls also receive it as their last argument.
	 */
	public int mSacleType = 2;

	Surface mSurface = null;
	/**
	 * Makes nativeOnCreate run at most once for the life of this view, however many times
	 * onCreateMWPlayer is called.
	 */
	private boolean hasCallNativeOnCreate = false;
	private AudioManager mAudioManager = null;

	public native int nativeGetVideoHeight();

	public native int nativeGetVideoWidth();

	public native void nativeOnCreate(ConnectivityManager mgr);

	public native void nativeOnDelete();

	public native void nativeOnPause();

	public native void nativeOnResume();

	public native int nativePlayerGetBufTime();

	public native int nativePlayerGetLength();

	public native int nativePlayerGetPlayPos();

	public native void nativePlayerLoad(String uri, int Play_position,
			int total_len, int source_type);

	// 静音
	public native int nativePlayerMute(int state);

	public native void nativePlayerPause(int is_vid);

	public native void nativePlayerResume();

	public native void nativePlayerSeek(int position);

	public native void nativePlayerStart(String uri, int Play_position,
			int total_len, int source_type);

	public native void nativePlayerStop();

	public native int nativePlayerVideoMirror(int state);

	public native int nativePlayerVideoScale(int state);

	public native void nativeSetSurface(Surface sur);

	public native void nativeSurfaceChanged(Surface sur);

	/**
	 * For MediaPlayer this returns 0 outside playback states rather than querying a player that is
	 * not prepared.
	 */
	private int getCurrentPosition() {
		if (isDraranoVideoType()) {
			return nativePlayerGetPlayPos();
		}
		return (isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0);
	}
	/**
	 * Reads the optional playertype attribute and uses it as an ordinal into PlayerType.values();
	 * -1 means no attribute was given and the default type stays.
	 */
	private void initView(Context context, AttributeSet attrs) {
		TypedArray type = null;
		int playtype = -1;
		type = context.obtainStyledAttributes(attrs, R.styleable.PlayerType);
		if (type != null) {
			playtype = type.getInt(R.styleable.PlayerType_playertype, -1);
			type.recycle();
		}

		this.mContext = context;
		mVideoWidth = 0;
		mVideoHeight = 0;
		mCurrentState = STATE_IDLE;
		mTargetState = STATE_IDLE;
		// The handler is given this view as its callback, so messages posted by JNI_Callback end
		// up in handleMessage.
		mHandler = new MNCommonHandler(playerView.this);
		if (playtype != -1) {
			mVideoType = MNPlayerConstants.PlayerType.values()[playtype];
			if (isDraranoVideoType()) {
				MNLogUtil.i(TAG, "自研播放器");
				onCreateMWPlayer();
			}
		} else {
			MNLogUtil.i(TAG, "不确定播放器");
		}
		// Surface creation, resizing and destruction all drive the player through the callbacks
		// below.
		setSurfaceTextureListener(this);
	}
	private boolean isInPlaybackState() {
		return (mMediaPlayer != null && mCurrentState != STATE_ERROR
				&& mCurrentState != STATE_IDLE && mCurrentState != STATE_PREPARING);
	}
	/**
	 * 是否是自研播放
	 * 
	 * @return
	 */
	private boolean isDraranoVideoType() {
		return (mVideoType == MNPlayerConstants.PlayerType.Player_DRARANO);
	}

	/**
	 * Initialises the native side with the connectivity service and makes the hardware volume keys
	 * control the music stream when the context is an Activity.
	 */
	private void onCreateMWPlayer() {
		if (!hasCallNativeOnCreate) {
			hasCallNativeOnCreate = true;
			nativeOnCreate((ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE));
			if (mContext instanceof Activity) {
				((Activity) mContext)
						.setVolumeControlStream(AudioManager.STREAM_MUSIC);
			}
		}
	}

	/**
	 * Set by the native branch of release and cleared by start; while it is true, JNI_Callback
	 * discards native events.
	 */
	private boolean isDestroyed = false;

	private void setDestroyed(boolean hasCallNativeDelete) {
		this.isDestroyed = hasCallNativeDelete;
	}
	public interface NetPlayListener {
		public void onPlay(int state);
	}

	/**
	 * 播放器消息接口回调
	 * 
	 */
	public void JNI_Callback(final int play_state) {
		// Called with a native state code, which it wraps as Message.what and sends through
		// mHandler, so the state change is applied in handleMessage.
		MNLogUtil.e(TAG, "play_state:" + play_state);
		MNLogUtil.e(TAG, "isDestroyed:" + isDestroyed);
		if (!isDestroyed) {
			Message msg = new Message();
			msg.what = play_state;
			MNLogUtil.d("playerView", "JNI_Callback::" + play_state);
			mHandler.sendMessage(msg);
		}
	}

	MNCommonHandler mHandler;

	@Override
	public void handleMessage(Message msg) {
		// Codes 1, 2, 23, 24 and 25 mark an error, 51 refreshes the video size from native, 53
		// marks prepared, 54 playing and 55 completed. Code 55 then calls stop(), so the state is
		// already idle by the time the listener is told.
		MNLogUtil.i(TAG, "handleMessage=" + msg.what);
		int play_state = msg.what;
		switch (play_state) {
		case 1://内存不足 
			mCurrentState = STATE_ERROR;
			MNLogUtil.e(TAG, "内存不足");
			break;
		case 2:// 没有数据处理器
			mCurrentState = STATE_ERROR;
			MNLogUtil.e(TAG, "没有数据处理器.");
			break;
		case 23:// 数据格式错误
			mCurrentState = STATE_ERROR;
			MNLogUtil.e(TAG, "数据格式错误.");
			break;
		case 24:// 无播放对象.
			mCurrentState = STATE_ERROR;
			MNLogUtil.e(TAG, "无播放对象.");
			break;
		case 25:// 网络超时
			mCurrentState = STATE_ERROR;
			MNLogUtil.e(TAG, "网络超时.");
			break;
		case 51:// 媒体信息通知                                   
			mVideoWidth = nativeGetVideoWidth();
			mVideoHeight = nativeGetVideoHeight();
			MNLogUtil.e(TAG, "媒体信息通知消息.");
			break;
		case 52:// 开始缓冲数据...
			MNLogUtil.e(TAG, "开始缓冲数据...");
			break;
		case 53: // 即将开始播放.
			mCurrentState = STATE_PREPARED;

			MNLogUtil.e(TAG, "即将开始播放.");
			break;
		case 54://开始播放 
			mCurrentState = STATE_PLAYING;
			mTargetState = STATE_PLAYING;
			MNLogUtil.e(TAG, "开始播放");
			break;
		case 55://播放完成. 
			mCurrentState = STATE_PLAYBACK_COMPLETED;
			mTargetState = STATE_PLAYBACK_COMPLETED;
			stop();
			MNLogUtil.e(TAG, "播放完成.");
			break;
		
		case 56: // 播放过程中缓冲数据.
			MNLogUtil.e(TAG, "播放过程中缓冲数据.");
			break;
		default:
			break;
		}
		// Every code is forwarded, including those with no case above, such as 56 or unknown
		// values.
		if (playListener != null) {
			playListener.onPlay(msg.what);
		}
	}

	/**
	 * The native backend trusts the tracked state, while MediaPlayer is also asked directly.
	 */
	public boolean isPlaying() {
		if (isDraranoVideoType()) {
			return (mCurrentState == STATE_PLAYING);
		}
		return isInPlaybackState() && mMediaPlayer != null
				&& mMediaPlayer.isPlaying();
	}

	/**
	 * Native backend only. It broadcasts a pause command to the system music service, then
	 * releases the current playback, which also sets isDestroyed, before loading.
	 */
	public void load(String uri, int Play_position, int total_len) {
		if (isDraranoVideoType()) {
			if (uri != null) {
				Intent localIntent = new Intent(
						"com.android.music.musicservicecommand");
				localIntent.putExtra("command", "pause");
				mContext.sendBroadcast(localIntent);
				release(true);
				// The scale mode is passed as the source_type argument.
				nativePlayerLoad(uri, Play_position, total_len, mSacleType);
			}
		} else {
			MNLogUtil.e(TAG, "system player not support load!!!");
		}
	}
	/**
	 * A size listener that returns true takes over layout, so the transform is not applied; with
	 * no listener, or a false return, updateTextureViewSize runs with the new size.
	 */
	MediaPlayer.OnVideoSizeChangedListener mSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
		public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
			MNLogUtil.i(TAG, "onVideoSizeChanged.mVideoWidth=" + mVideoWidth
					+ ",mVideoHeight=" + height);
			mVideoWidth = width;
			mVideoHeight = height;

			if (sizeListener != null) {
				if (!sizeListener.onSizeChanged(width, height)) {
					updateTextureViewSize();
				}
			} else {
				updateTextureViewSize();
			}

		}
	};

	/**
	 * Reports 53, reads the video size, applies any seek that was deferred while preparing, then
	 * starts playback if start was requested in the meantime.
	 */
	MediaPlayer.OnPreparedListener mPreparedListener = new MediaPlayer.OnPreparedListener() {
		public void onPrepared(MediaPlayer mp) {
			mCurrentState = STATE_PREPARED;
			if (playListener != null) {
				playListener.onPlay(53);
			}
			mVideoWidth = mp.getVideoWidth();
			mVideoHeight = mp.getVideoHeight();

			// Read into a local first because seekTo, once prepared, resets mSeekWhenPrepared to
			// 0.
			int seekToPosition = mSeekWhenPrepared; // mSeekWhenPrepared may be
													// changed after seekTo()
													// call
			if (seekToPosition != 0) {
				seekTo(seekToPosition);
			}

			if (mTargetState == STATE_PLAYING) {
				start();
			}
		}
	};

	private MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mp) {
			mCurrentState = STATE_PLAYBACK_COMPLETED;
			mTargetState = STATE_PLAYBACK_COMPLETED;
			if (playListener != null) {
				playListener.onPlay(55);
			}
		}
	};
	/**
	 * Maps buffering start to 52 and buffering end to 54, matching the native codes. It returns
	 * true for every info event.
	 */
	private MediaPlayer.OnInfoListener mInfoListener = new MediaPlayer.OnInfoListener() {
		public boolean onInfo(MediaPlayer mp, int arg1, int arg2) {
			if (playListener != null) {
				switch (arg1) {
				case MediaPlayer.MEDIA_INFO_BUFFERING_START:
					playListener.onPlay(52);
					break;
				case MediaPlayer.MEDIA_INFO_BUFFERING_END:
					playListener.onPlay(54);
					break;
				}
			}
			return true;
		}
	};
	/**
	 * Returning true marks the error as handled, so MediaPlayer does not go on to call the
	 * completion listener.
	 */
	private MediaPlayer.OnErrorListener mErrorListener = new MediaPlayer.OnErrorListener() {
		public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
			MNLogUtil.d(TAG, "Error: " + framework_err + "," + impl_err);
			mCurrentState = STATE_ERROR;
			mTargetState = STATE_ERROR;

			/* If an error handler has been supplied, use it and finish. */
			if (playListener != null) {
				playListener.onPlay(24);
			}
			return true;
		}
	};
	/**
	 * Stores the latest percentage and reports code 56; the log line shows the value from before
	 * this update.
	 */
	private MediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
		@Override
		public void onBufferingUpdate(MediaPlayer mp, int percent) {
			// 当前的缓存百分比
			MNLogUtil.i(TAG, "getBufferPercentage.mCurrentBufferPercentage="
					+ mCurrentBufferPercentage + ",dur=" + getDuration());

			mCurrentBufferPercentage = percent;
			if (playListener != null) {
				playListener.onPlay(56);
			}
		}
	};
	private int mCurrentBufferPercentage;

	public playerView(Context context) {
		this(context, null);
	}

	public playerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Every constructor ends in initView, so the type attribute and surface listener are set up
	 * however the view is built.
	 */
	public playerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);

	}

	@TargetApi(21)
	public playerView(Context context, AttributeSet attrs, int defStyle,
			int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		initView(context, attrs);
	}

	/**
	 * The native branch sets paused unconditionally. MediaPlayer only becomes paused if it is
	 * actually playing, but the target is always paused, so a later onPrepared will not
	 * auto-start.
	 */
	public void pause() {
		if (isDraranoVideoType()) {
			nativePlayerPause(0);
			mCurrentState = STATE_PAUSED;
			mTargetState = STATE_PAUSED;
		} else {
			if (isInPlaybackState()) {
				if (mMediaPlayer.isPlaying()) {
					mMediaPlayer.pause();
					mCurrentState = STATE_PAUSED;
				}
			}
			mTargetState = STATE_PAUSED;
		}
	}

	/**
	 * Both branches return the states to idle. The native branch also detaches the surface and
	 * sets isDestroyed. For MediaPlayer, cleartargetstate only decides whether reset() runs before
	 * release(); audio focus is given back.
	 */
	public void release(boolean cleartargetstate) {
		if (isDraranoVideoType()) {
			setDestroyed(true);
			nativePlayerStop();
			nativeSetSurface(null);
			mCurrentState = STATE_IDLE;
			mTargetState = STATE_IDLE;
		} else {
			if (mMediaPlayer != null) {
				if (cleartargetstate) { 
					mMediaPlayer.reset(); 
				}
				mMediaPlayer.release();
				mMediaPlayer = null; 
				mCurrentState = STATE_IDLE;
				mTargetState = STATE_IDLE;
				if (mAudioManager != null) {
					mAudioManager.abandonAudioFocus(null);
					mAudioManager = null;
				}
			}
		}
	}

	/**
	 * For MediaPlayer outside playback states only the target changes, so onPrepared starts
	 * playback once the player is ready.
	 */
	public void resume() {
		if (isDraranoVideoType()) {
			nativePlayerResume();
			mCurrentState = STATE_PLAYING;
			mTargetState = STATE_PLAYING;
		} else {
			if (isInPlaybackState()) {
				mMediaPlayer.start();
				mCurrentState = STATE_PLAYING;
			}
			mTargetState = STATE_PLAYING;
		}
	}

	/**
	 * MediaPlayer cannot seek before it is prepared, so the position is stored and applied in
	 * onPrepared; the native player seeks at once.
	 */
	public void seekTo(int position) {
		if (isDraranoVideoType()) {
			nativePlayerSeek(position);
		} else {
			if (isInPlaybackState()) {
				mMediaPlayer.seekTo(position);
				mSeekWhenPrepared = 0;
			} else {
				mSeekWhenPrepared = position;
			}
		}
	}

	/**
	 * The native player gets the volume cast to int, so 0.5f becomes 0; MediaPlayer gets the same
	 * float for left and right.
	 */
	public void setMute(float volume) {
		if (isDraranoVideoType()) {
			nativePlayerMute((int) volume);
		} else {
			if (mMediaPlayer != null) {
				mMediaPlayer.setVolume(volume, volume);
			}
		}
	}

	/**
	 * Only records the mode; unlike setVideoScale it takes effect at the next transform update or
	 * native start.
	 */
	public void setScaleType(int i) {
		mSacleType = i;
	}

	public void setVideoScale(int i) {
		mSacleType = i;
		if (isDraranoVideoType()) {
			nativePlayerVideoScale(i);
		} else {
			updateTextureViewSize();
			invalidate();// 通知手机屏幕更新
		}
	}

	/**
	 * Uses a buffer time of 500.
	 */
	public void start(String uri, int Play_position) {
		start(uri, Play_position, 500);
	}

	public void start(String uri, int offsetTime, int bufferTime) {
		MNLogUtil.i(TAG, "start: offsetTime=" + offsetTime
				+ ",isDraranoVideoType()=" + isDraranoVideoType());
		if (uri == null) {
			MNLogUtil.e(TAG, "start.uri==null");
			return;
		}
		// Stored for the MediaPlayer path, which may need to create the player later in
		// onSurfaceTextureAvailable.
		mUri = uri;
		setDestroyed(false);

		if (isDraranoVideoType()) {
			// The surface is re-attached because release and load detach it on the native side.
			if (mSurface != null) {
				nativeSetSurface(mSurface);
			}
			nativePlayerStop();
			// offsetTime, bufferTime and mSacleType fill the Play_position, total_len and
			// source_type parameters.
			nativePlayerStart(uri, offsetTime, bufferTime, mSacleType);
			mCurrentState = STATE_PREPARING;
			mTargetState = STATE_PLAYING;
		} else {
			// The offset becomes a pending seek, applied in onPrepared.
			mSeekWhenPrepared = offsetTime;
			mTargetState = STATE_PLAYING;
			// Without a surface nothing is created yet; onSurfaceTextureAvailable will create the
			// player because mUri is set and the target is playing.
			if (mSurface != null) {
				createMediaPlayer();
			}
		}
	}

	/**
	 * On MediaPlayer this releases the player entirely, so resume has nothing to restart and start
	 * must be called again. Audio focus is dropped, but mAudioManager is kept.
	 */
	public void stop() {
		if (isDraranoVideoType()) {
			nativePlayerStop();
			mCurrentState = STATE_IDLE;
			mTargetState = STATE_IDLE;
		} else {
			if (mMediaPlayer != null) {
				mMediaPlayer.stop();
				/**
				 * 把视频释放掉
				 * 
				 */
				mMediaPlayer.release();
				mMediaPlayer = null;
				mCurrentState = STATE_IDLE;
				mTargetState = STATE_IDLE;

				if (mAudioManager != null) {
					mAudioManager.abandonAudioFocus(null);
				}
			}
		}
	}

	private void startPlayWithPrepare() {
		MNLogUtil.i(TAG, "startPlayWithPrepare");
		// Returns silently if any prerequisite is missing, leaving the states as
		// createMediaPlayer's release set them.
		if (mMediaPlayer == null || TextUtils.isEmpty(mUri) || mSurface == null) {
			return;
		}
		try {
			mMediaPlayer.setDataSource(mContext, Uri.parse(mUri));// 设置视频源
			if (mSurface != null) {
				mMediaPlayer.setSurface(mSurface);
			}
			// Preparation is asynchronous; the state stays preparing until mPreparedListener runs.
			mMediaPlayer.prepareAsync();
			mCurrentState = STATE_PREPARING;
			mTargetState = STATE_PLAYING;
		} catch (IOException ex) {
			ex.printStackTrace();
		} 
	}
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		MNLogUtil.i(TAG, "onSizeChanged.w=" + w + ",h=" + h + ",oldw=" + oldw
				+ ",oldh=" + oldh);
	}
	/**
	 * Used from onPrepared. When not yet in a playback state it only records the target, so
	 * playback begins on the next prepare.
	 */
	private void start() {
		MNLogUtil.i(TAG, "start()");
		if (isInPlaybackState()) {
			MNLogUtil.i(TAG, "start2()");
			mMediaPlayer.start();// 开始播放视频
			mCurrentState = STATE_PLAYING;
			if(playListener!=null)playListener.onPlay(54);
		}
		mTargetState = STATE_PLAYING;
	}
	/**
	 * SurfaceTexture可用时调用。
	 */
	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
			int height) {
		MNLogUtil.i(TAG, "onSurfaceTextureAvailable"); 
		// This Surface is shared by both backends and freed in onSurfaceTextureDestroyed.
		mSurface = new Surface(surface);
		if (isDraranoVideoType()) {
			// Makes sure the native player exists, attaches the surface, then re-applies the scale
			// mode.
			onCreateMWPlayer();
			nativeSetSurface(mSurface);
			setVideoScale(mSacleType);
		} else {
			if (mMediaPlayer != null) {
				mMediaPlayer.setSurface(mSurface);
			}
			// 如果视频地址不为空，并且目标状态是开始播放
			if (!TextUtils.isEmpty(mUri) && mTargetState == STATE_PLAYING
					&& !isPlaying()) {
				// Covers the case where start ran before the surface existed.
				createMediaPlayer();
			}
		}
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		MNLogUtil.i(TAG, "onSurfaceTextureDestroyed");
		// Playback is released before the Surface, so neither backend is still holding it when it
		// is freed.
		release(true);
		if (mSurface != null) {
			mSurface.release();
			mSurface = null;
		}
		// Returning true lets TextureView release the SurfaceTexture itself.
		return true;
	}

	/**
	 * TextureView的宽度或者高度发生改变时调用
	 */
	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
			int height) {
		if (isDraranoVideoType()) {
			MNLogUtil.i(TAG, "onSurfaceTextureSizeChanged--0.width=" + width
					+ ",height=" + height + ",mTargetState=" + mTargetState);
			// Gives the native side the same Surface so it can adapt to the new view size.
			nativeSurfaceChanged(mSurface);
			setVideoScale(mSacleType);
		} else {
			MNLogUtil.i(TAG, "onSurfaceTextureSizeChanged--1.width=" + width
					+ ",height=" + height + ",mTargetState=" + mTargetState);
			// Same rule as the video-size callback: a size listener returning true replaces the
			// default transform.
			if (sizeListener != null) {
				if (!sizeListener.onSizeChanged(width, height)) {
					updateTextureViewSize();
				}
			} else {
				updateTextureViewSize();
			}
			invalidate();
		}
	}

	/**
	 * 当用户调用lockCanvas
	 * /unlockCanvasAndPost​来更新此TextureView的surface时触发，或者是有新的frame数据传进来了。
	 */
	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {
	}
	/**
	 * 根据TextureView和视频的宽高计算视频绘制的缩放矩阵
	 */
	private void updateTextureViewSize() {
		// Sets a transform on the stretched video frame. Example: a 1080x1920 view with 1920x1080
		// video gives scaleX 1.78 and scaleY 0.56, scaleToFillX 0.316 and scaleToFillY 3.16.
		float viewWidth = getWidth(); // 获取组件的宽度
		float viewHeight = getHeight(); // 获取组件的高度
		if (viewWidth == 0 || viewHeight == 0 || mVideoWidth == 0
				|| mVideoHeight == 0) {
			// Nothing is computed until both the view and the video have non-zero sizes, which
			// also avoids dividing by zero.
			return;
		}
		// Scaling about the view centre keeps the video centred.
		int pivotPointX = (int) (viewWidth / 2);
		int pivotPointY = (int) (viewHeight / 2);
		Matrix matrix = new Matrix();
		float videoRatio = mVideoWidth / mVideoHeight;
		float viewRatio = viewWidth / viewHeight;
		float scaleX = mVideoWidth / viewWidth;
		float scaleY = mVideoHeight / viewHeight;

		// 铺满屏幕需要在x y轴缩放的比例
		float scaleToFillX = viewWidth / mVideoWidth * mVideoHeight / viewHeight;
		float scaleToFillY = viewHeight / mVideoHeight * mVideoWidth / viewWidth;

		// With the example numbers, scaleX is greater than scaleY. Mode 1 scales height by 0.316
		// to 607 pixels, keeping the aspect ratio with bars above and below. Mode 2 scales width
		// by 3.16 to 3413 pixels, filling the height and cropping the sides.
		switch (mSacleType) {
		case 1:// 纵向横向全占满
			if(scaleX>scaleY){
				matrix.setScale(1, scaleToFillX, pivotPointX, pivotPointY);
			}
			else{
				matrix.setScale(scaleToFillY, 1, pivotPointX, pivotPointY);
			}
			break;
		case 2: // 填满屏幕按照原始比例进行缩放
			if (scaleX > scaleY) {
				matrix.setScale(scaleToFillY, 1, pivotPointX, pivotPointY);
			} else {
				matrix.setScale(1, scaleToFillX, pivotPointX, pivotPointY);
			}
			break;
		// Any other mode keeps the identity matrix, so the video fills the view with no aspect
		// correction.
		default:
			break;
		}
		setTransform(matrix);
	}
	public interface OnVideoSizeChangedListener {
		boolean onSizeChanged(int width, int height);
	}
	OnVideoSizeChangedListener sizeListener = null;

	public void setSizeListener(OnVideoSizeChangedListener sizeListener) {
		this.sizeListener = sizeListener;
	}
	private NetPlayListener playListener = null;
	private String mUri;
	public void setPlayListener(NetPlayListener playListener) {
		this.playListener = playListener;
	}
	public AudioManager getAudioManager() {
		return mAudioManager;
	}

	public int getBufTime() {
		if (isDraranoVideoType()) {
			return nativePlayerGetBufTime();
		}
		// MediaPlayer only reports a percentage, so it is turned into milliseconds: 40 percent of
		// a 200000 ms duration gives 80000.
		return (mMediaPlayer != null && getDuration() > 0 ) ? (int) (mCurrentBufferPercentage / 100.0f * getDuration()) : 0;
	}

	public int getBufferPercentage() {
		int bufferPercentage = 0;
		if (isDraranoVideoType()) {
			if (getDuration() != 0) {
				// Buffered time plus position over duration; for example, a 5000 ms buffer at
				// 20000 ms of 100000 gives 25. Above 0.99444 the result is rounded up to a full
				// 100.
				double bufferedFraction = ((double) (getBufTime() + getCurrentPosition())) / (double) getDuration();
				int percentage = (int) ((bufferedFraction > 0.99444) ? 1 * 100.0 : bufferedFraction * 100.0);
				bufferPercentage = (getDuration() == 0) ? 0 : percentage;
			}
		} else if (mMediaPlayer != null) {
			bufferPercentage = mCurrentBufferPercentage;
		}
		return bufferPercentage;
	}

	public int getCurPlayerState() {
		return mCurrentState;
	}

	public int getCurrentTime() {
		return getCurrentPosition();
	}

	public int getDuration() {
		if (isDraranoVideoType()) {
			return nativePlayerGetLength();
		}
		// -1 means MediaPlayer is not in a state where it has a duration.
		return isInPlaybackState() ? mMediaPlayer.getDuration() : -1;
	}

	public MNPlayerConstants.PlayerType getPlayerType() {
		return mVideoType;
	}

	public boolean isPaused() {
		return mCurrentState == STATE_PAUSED;
	}

	/**
	 * Switching to the native type initialises native once; switching away does not call
	 * nativeOnDelete.
	 */
	public void setPlayerType(MNPlayerConstants.PlayerType playerType) {
		mVideoType = playerType;
		if (isDraranoVideoType()) {
			onCreateMWPlayer();
		}
	}
}
