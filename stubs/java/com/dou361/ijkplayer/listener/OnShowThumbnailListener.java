// Stand-in for the dou361 ijkplayer thumbnail callback (not a real implementation): gets the image view that shows the cover.
package com.dou361.ijkplayer.listener;

import android.widget.ImageView;

public interface OnShowThumbnailListener {

    void onShowThumbnail(ImageView ivThumbnail);
}
