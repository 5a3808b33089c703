/*
 * Thin static wrappers over two camera2 calls: building an OutputConfiguration for a size and a
 * surface class, and forwarding onCaptureQueueEmpty to a state callback for a session.
 */
package app.core;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

public final class CameraSessionHelper {
    public static <T> OutputConfiguration createOutputConfiguration(Size size, Class<T> cls) {
        return new OutputConfiguration(size, cls);
    }

    public static void notifyCaptureQueueEmpty(CameraCaptureSession.StateCallback cb, CameraCaptureSession session) {
        cb.onCaptureQueueEmpty(session);
    }
}
