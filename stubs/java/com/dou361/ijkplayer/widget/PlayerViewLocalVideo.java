// Stand-in for the dou361 ijkplayer local-file player (not a real implementation, plays nothing): the placeholder player with the local-video calls.
package com.dou361.ijkplayer.widget;

import android.app.Activity;
import android.view.View;

public class PlayerViewLocalVideo extends BasePlayerView<PlayerViewLocalVideo> {

    private boolean onlyFullScreen;

    public PlayerViewLocalVideo(Activity activity, View rootView) {
        super(activity, rootView);
    }

    public PlayerViewLocalVideo setOnlyFullScreen(boolean onlyFullScreen) {
        this.onlyFullScreen = onlyFullScreen;
        return this;
    }
}
