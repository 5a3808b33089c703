/*
 * Query subclass of type 2 that acts as its own TrackListener. It forwards progress, events, seeks
 * and frame ticks to a PlaybackEventTracker, which is created only when AppManager reports
 * tracking support. Every tracker call except processFrame is null-guarded, so without support
 * those methods do nothing and isActive reports false.
 */
package app.core;

public final class CustomTrack extends BaseQuery implements TrackListener {
    /**
     * Stays null unless tracking support was reported during construction.
     */
    public PlaybackEventTracker progressTracker = null;

    public CustomTrack(int i, Config2 config, Logger2 logger) {
        super(i, 2, config, logger);
        if (AppManager.isTrackingSupported()) {
            this.progressTracker = new PlaybackEventTracker(7, logger);
        }
        // Sets the inherited listener field to this object, making the instance its own
        // TrackListener.
        this.listener = this;
    }

    @Override
    public final QueryResult buildRecord() {
        // The first value is ratio times total, truncated to int: a ratio of 0.25 and a total of
        // 400 give 100. Total, elapsed and position are also narrowed to int, so values beyond int
        // range wrap.
        long n = this.total;
        return new QueryResult((int) (this.ratio * n), (int) n, (int) this.elapsed, this.type, this.channel, this.assetId, this.name, this.startTime, this.endTime, 0, (int) this.position, 0, this.metadata, this.config, this.tag, this);
    }

    @Override
    public final void checkSupport() {
        AppManager.isTrackingSupported();
    }

    @Override
    public final void updateProgress(long j, long j2) {
        if (this.progressTracker != null) {
            // The second argument is divided by 1000 with integer division before it is passed, so
            // 2500 becomes 2.
            this.progressTracker.onPause(j, j2 / 1000);
        }
    }

    @Override
    public final void onEvent(int i, long j) {
        if (this.progressTracker != null) {
            this.progressTracker.onEvent(i, j);
        }
    }

    @Override
    public final boolean isActive() {
        if (this.progressTracker != null) {
            return this.progressTracker.hasCues();
        }
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void processFrame(long j) {
        // This is the one forwarding method without a null check: the tracker, possibly null, goes
        // to AppManager.dispatchFrame together with the inherited lastPosition.
        AppManager.dispatchFrame(j, this.progressTracker, this.lastPosition);
    }

    @Override
    public final void seek(long j) {
        if (this.progressTracker != null) {
            this.progressTracker.removeExpired(j);
        }
    }

    @Override
    public final void release() {
        // Clears the tracker's cue, track and three segment references, but leaves the tracker
        // itself attached to this object.
        if (this.progressTracker != null) {
            this.progressTracker.currentCue = null;
            this.progressTracker.currentTrack = null;
            PlaybackEventTracker playbackEventTracker = this.progressTracker;
            playbackEventTracker.lastSegment = null;
            playbackEventTracker.currentSegment = null;
            playbackEventTracker.nextSegment = null;
        }
    }

    @Override
    public final QueryResult.QueryResultBuilder peekBuilder() {
        // This type keeps no builder or previous record, so peekBuilder and getLastRecord both
        // return null and callers must handle that.
        return null;
    }

    @Override
    public final QueryResult getLastRecord() {
        return null;
    }

    @Override
    public final QueryResult.QueryResultBuilder newBuilder() {
        return new QueryResult.QueryResultBuilder();
    }
}
