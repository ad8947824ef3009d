// Stand-in for the WebRTC camera capturer (not a real implementation, captures nothing): names the device cameras, holds no open camera and takes the switch call.
package org.webrtc;

import android.hardware.Camera;

public class VideoCapturerAndroid {

    /** One name per camera the device reports, in camera index order. */
    @SuppressWarnings("deprecation")
    public static String[] getDeviceNames() {
        int count = Camera.getNumberOfCameras();
        String[] names = new String[count];
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            names[i] = "Camera " + i + ", Facing "
                    + (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? "front" : "back")
                    + ", Orientation " + info.orientation;
        }
        return names;
    }

    /** No camera is opened by the stand-in. */
    @SuppressWarnings("deprecation")
    public Camera getCamera() {
        return null;
    }

    /** Takes the switch and reports it done to the given callback. */
    public boolean switchCamera(Runnable switchDoneEvent) {
        if (switchDoneEvent != null) {
            switchDoneEvent.run();
        }
        return true;
    }
}
