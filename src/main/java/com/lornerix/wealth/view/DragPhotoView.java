/*
 * PhotoView subclass with the two standard constructors; zooming comes from PhotoView itself, and
 * nothing is added here.
 */
package com.lornerix.wealth.view;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * 查看大图用的可缩放图片
 */

public class DragPhotoView extends PhotoView {

    public DragPhotoView(Context context) {
        super(context);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
