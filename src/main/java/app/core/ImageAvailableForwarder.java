/*
 * Image-available listener that passes each ImageReader notification to a ReaderRunnable on the
 * given executor, but only while the shared ReaderWrapper is open.
 */
package app.core;

import android.media.ImageReader;

import java.util.concurrent.Executor;

public final class ImageAvailableForwarder implements ImageReader.OnImageAvailableListener {
    public final ImageSource.Listener callback;
    public final Executor executor;
    public final ReaderWrapper imageReaderHolder;

    public ImageAvailableForwarder(ReaderWrapper readerWrapper, Executor executor, ImageSource.Listener listener) {
        this.imageReaderHolder = readerWrapper;
        this.executor = executor;
        this.callback = listener;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        ReaderWrapper holder = this.imageReaderHolder;
        Executor executor = this.executor;
        ImageSource.Listener listener = this.callback;
        // closed is read while the wrapper's lock is held, so no new task is queued once closed is
        // set. Tasks queued before closing are not withdrawn.
        synchronized (holder.lock) {
            if (!holder.closed) {
                executor.execute(new ReaderRunnable(6, holder, listener));
            }
        }
    }
}
