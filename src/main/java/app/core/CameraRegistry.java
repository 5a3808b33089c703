package app.core;

import java.util.Collection;

/** The cameras the app can use; the camera executor runs one thread per camera. */
public interface CameraRegistry {
    Collection<String> getCameras();

    /** Is told when a camera may be opened again. */
    interface Listener {
    }
}
