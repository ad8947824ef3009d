/*
 * Silences other audio by taking transient audio focus on the music stream, or gives that focus
 * back when bMute is false. Players that honour focus pause until it is released. The result is
 * true only when the system answers with a granted status.
 */
package com.lornerix.wealth.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

/**
 * 用于一些音频的操作
 */

public class MediaUtils {
    private MediaUtils() {
        // Throwing here blocks instances even when the constructor is reached through reflection.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 获取消音
     *
     * @param bMute 是否倍消音
     * @return true if muted successfully, false otherwise
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    public static boolean muteAudioFocus(Context mContenxt, boolean bMute) {
        boolean bool = false;
        AudioManager am = (AudioManager) mContenxt
                .getSystemService(Context.AUDIO_SERVICE);
        if (bMute) {
            int result = am.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            bool = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } else {
            int result = am.abandonAudioFocus(null);
            bool = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }

        return bool;
    }


}
