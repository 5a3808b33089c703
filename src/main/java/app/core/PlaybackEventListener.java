package app.core;

/** A listener of playback events; handleEvent runs when one is dispatched to it. */
public interface PlaybackEventListener {
    void handleEvent();

    /** Where an event comes from: the playback time and the media item index at that moment. */
    final class EventContext {
        public final long realtimeMs;
        public final int mediaItemIndex;

        public EventContext(long realtimeMs, int mediaItemIndex) {
            this.realtimeMs = realtimeMs;
            this.mediaItemIndex = mediaItemIndex;
        }
    }
}
