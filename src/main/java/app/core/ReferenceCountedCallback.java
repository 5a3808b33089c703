/*
 * Decrements the wrapper's field b while holding the lock on its field a. It closes the wrapper
 * once that count reaches zero with field c set, then forwards the image to the wrapper's callback
 * f.
 */
package app.core;

/**
 * A callback which decrements the image acquisition reference count when the image closes.
 */
public final class ReferenceCountedCallback implements androidx.camera.core.b.a {

    public final androidx.camera.core.f imageReaderWrapper;

    public ReferenceCountedCallback(androidx.camera.core.f imageReaderWrapper) {
        this.imageReaderWrapper = imageReaderWrapper;
    }

    @Override
    public void a(androidx.camera.core.d image) {
        androidx.camera.core.b.a callback;
        synchronized (imageReaderWrapper.a) {
            androidx.camera.core.f wrapper = imageReaderWrapper;
            int count = --wrapper.b;
            if (wrapper.c) {
                if (count == 0) {
                    wrapper.close();
                }
            }
            callback = imageReaderWrapper.f;
        }

        // f is read under the lock but invoked after the lock is released.
        if (callback != null) {
            callback.a(image);
        }
    }
}
