package app.core;

import java.io.IOException;

/** An exception that's thrown when a sample queue can't be bound to a TrackGroup. */
public final class SampleQueueBindException extends IOException {
    /**
     * @param mimeType The sample mime type that could not be bound.
     */
    public SampleQueueBindException(String mimeType) {
        // A null mimeType appears as the text "null" rather than being rejected.
        super("Unable to bind a sample queue to TrackGroup with MIME type " + mimeType + ".");
    }
}
