/*
 * SurfaceView for the camera preview whose only addition is release(), which frees the holder's
 * current Surface if there is one.
 */
package nativeInterface;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 推流的相机预览视图
 */
public class CameraSurfaceView extends SurfaceView {

    public CameraSurfaceView(Context context) {
        super(context);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 结束预览：释放预览用的 Surface */
    public void release() {
        SurfaceHolder holder = getHolder();
        // Both checks let release run without throwing when no holder or surface exists yet.
        if (holder != null && holder.getSurface() != null) {
            holder.getSurface().release();
        }
    }
}
