// Stand-in for the native player libraries behind nativeInterface.playerView (FraunhoferAAC, rtmp, FFMPEG, playercorejni; not a real player, decodes nothing): takes the native calls and reports back through JNI_Callback as the player core would.
package nativeInterface;

import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTextureView;

/**
 * Registered for every Robolectric run in robolectric.properties (shadows=...); that also makes
 * Robolectric instrument playerView, so the System.loadLibrary calls of its static block are
 * no-ops and its native methods come here. A start with an address reports 53 (about to play) and
 * 54 (playing), one without reports 24 (nothing to play); the position is the time since start.
 */
@Implements(playerView.class)
public class ShadowplayerView extends ShadowTextureView {
    @RealObject
    private playerView view;
    private String uri;
    private boolean playing;
    private long startedAt;
    private int startPosition;
    private int bufferTime;

    @Implementation
    protected void nativeOnCreate(ConnectivityManager mgr) {
    }

    @Implementation
    protected void nativeOnDelete() {
        nativePlayerStop();
    }

    @Implementation
    protected void nativeOnPause() {
        nativePlayerPause(0);
    }

    @Implementation
    protected void nativeOnResume() {
        nativePlayerResume();
    }

    /** Draws nothing on the surface. */
    @Implementation
    protected void nativeSetSurface(Surface sur) {
    }

    @Implementation
    protected void nativeSurfaceChanged(Surface sur) {
    }

    @Implementation
    protected void nativePlayerStart(String uri, int Play_position, int total_len, int source_type) {
        this.uri = uri;
        startPosition = Math.max(0, Play_position);
        bufferTime = total_len;
        if (uri == null || uri.isEmpty()) {
            playing = false;
            view.JNI_Callback(24);
            return;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        view.JNI_Callback(53);
        view.JNI_Callback(54);
    }

    @Implementation
    protected void nativePlayerLoad(String uri, int Play_position, int total_len, int source_type) {
        this.uri = uri;
        startPosition = Math.max(0, Play_position);
        playing = false;
    }

    @Implementation
    protected void nativePlayerStop() {
        if (playing) startPosition = nativePlayerGetPlayPos();
        playing = false;
    }

    @Implementation
    protected void nativePlayerPause(int is_vid) {
        nativePlayerStop();
    }

    @Implementation
    protected void nativePlayerResume() {
        if (!playing && uri != null && !uri.isEmpty()) {
            playing = true;
            startedAt = SystemClock.uptimeMillis();
            view.JNI_Callback(54);
        }
    }

    @Implementation
    protected void nativePlayerSeek(int position) {
        startPosition = Math.max(0, position);
        startedAt = SystemClock.uptimeMillis();
    }

    @Implementation
    protected int nativePlayerGetPlayPos() {
        return playing ? startPosition + (int) (SystemClock.uptimeMillis() - startedAt) : startPosition;
    }

    /** A live stream has no length. */
    @Implementation
    protected int nativePlayerGetLength() {
        return 0;
    }

    @Implementation
    protected int nativePlayerGetBufTime() {
        return playing ? bufferTime : 0;
    }

    @Implementation
    protected int nativeGetVideoWidth() {
        return view.getWidth();
    }

    @Implementation
    protected int nativeGetVideoHeight() {
        return view.getHeight();
    }

    @Implementation
    protected int nativePlayerMute(int state) {
        return 0;
    }

    @Implementation
    protected int nativePlayerVideoMirror(int state) {
        return 0;
    }

    @Implementation
    protected int nativePlayerVideoScale(int state) {
        return 0;
    }

    /** The address the player was last started with (null before any start). */
    public String getUri() {
        return uri;
    }

    /** Whether the stand-in is playing. */
    public boolean isPlaying() {
        return playing;
    }
}
