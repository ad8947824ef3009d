// Stand-in for gifview's GifView: the place of an animated GIF in a layout (the app only shows and hides it; nothing is played).
package com.cunoraz.gifview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GifView extends View {

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
