/*
 * Declares the contract for a playable source. A source reports its media item and timeline, takes
 * event and DRM listeners paired with a Handler, is prepared, enabled, disabled and released on
 * behalf of a refresh listener, and creates and releases periods. Factory configures and builds
 * sources from a media item. MediaPeriodId identifies a period by its uid plus its ad position and
 * event time.
 */
package app.core;

import android.os.Handler;

public abstract interface MediaSource {
    public androidx.media3.common.j getMediaItem();

    public void updateMediaItem(androidx.media3.common.j mediaItem);

    public void addMediaSourceEventListener(Handler handler, MediaSourceEventListener listener);

    public void removeMediaSourceEventListener(MediaSourceEventListener listener);

    public void addDrmEventListener(Handler handler, DrmEventListener listener);

    public void removeDrmEventListener(DrmEventListener listener);

    public boolean isSingleWindow();

    public androidx.media3.common.Timeline getInitialTimeline();

    public void prepareSource(SourceInfoRefreshListener caller, TransferListener transferListener, PlaybackSession session);

    public void maybeThrowSourceInfoRefreshError();

    public void enableSource(SourceInfoRefreshListener caller);

    public void disableSource(SourceInfoRefreshListener caller);

    public void releaseSource(SourceInfoRefreshListener caller);

    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs);

    public void releasePeriod(MediaPeriod mediaPeriod);

    public static interface Factory {
        public Factory setDrmSessionManagerProvider(DrmSessionManagerProvider provider);

        public Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy policy);

        public Factory setDataSourceFactory(DataSourceFactoryProvider.DataSourceFactory factory);

        public MediaSource createMediaSource(androidx.media3.common.j mediaItem);
    }

    /**
     * Receives the source together with its refreshed timeline.
     */
    public static interface SourceInfoRefreshListener {
        public void onSourceInfoRefreshed(MediaSource source, androidx.media3.common.Timeline timeline);
    }

    /**
     * Value key for a period: two ids are equal only when uid, ad group, ad index, event time and
     * next ad group all match, and hashCode mixes the same five fields.
     */
    public static final class MediaPeriodId {
        public final int adGroupIndex;
        public final int adIndexInAdGroup;
        public final long eventTimeUs;
        public final int nextAdGroupIndex;
        public final Object periodUid;

        /**
         * Shorthand for a content period, with eventTimeUs -1 and all ad indices -1.
         */
        public MediaPeriodId(Object periodUid) {
            this(periodUid, -1L);
        }

        /**
         * Returns this same instance when the uid already matches, avoiding an allocation;
         * otherwise it copies the other four fields onto the new uid.
         */
        public MediaPeriodId copyWithPeriodUid(Object newPeriodUid) {
            if (this.periodUid.equals(newPeriodUid)) {
                return this;
            }
            return new MediaPeriodId(newPeriodUid, this.adGroupIndex, this.adIndexInAdGroup, this.eventTimeUs, this.nextAdGroupIndex);
        }

        /**
         * -1 in adGroupIndex marks content, so any other value, for example 0 for the first ad
         * group, counts as an ad.
         */
        public boolean isAd() {
            boolean isAd = this.adGroupIndex != -1;
            return isAd;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof MediaPeriodId)) {
                return false;
            }
            object = (MediaPeriodId)object;
            boolean same = this.periodUid.equals(((MediaPeriodId)object).periodUid) && this.adGroupIndex == ((MediaPeriodId)object).adGroupIndex && this.adIndexInAdGroup == ((MediaPeriodId)object).adIndexInAdGroup && this.eventTimeUs == ((MediaPeriodId)object).eventTimeUs && this.nextAdGroupIndex == ((MediaPeriodId)object).nextAdGroupIndex;
            return same;
        }

        @Override
        public int hashCode() {
            // Uses a 31-multiplier hash seeded with 527. eventTimeUs is cast to its low 32 bits,
            // so times that differ only above bit 31 hash alike, while equals still tells them
            // apart.
            return ((((527 + this.periodUid.hashCode()) * 31 + this.adGroupIndex) * 31 + this.adIndexInAdGroup) * 31 + (int)this.eventTimeUs) * 31 + this.nextAdGroupIndex;
        }

        /**
         * Content period at a given event time; both ad indices and nextAdGroupIndex are -1.
         */
        public MediaPeriodId(Object periodUid, long eventTimeUs) {
            this(periodUid, -1, -1, eventTimeUs, -1);
        }

        public MediaPeriodId(Object periodUid, long eventTimeUs, int nextAdGroupIndex) {
            this(periodUid, -1, -1, eventTimeUs, nextAdGroupIndex);
        }

        /**
         * Ad period within a group; nextAdGroupIndex is -1.
         */
        public MediaPeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long eventTimeUs) {
            this(periodUid, adGroupIndex, adIndexInAdGroup, eventTimeUs, -1);
        }

        /**
         * Every other constructor ends here. Because equals, hashCode and copyWithPeriodUid call
         * methods on periodUid, it must be non-null for them.
         */
        public MediaPeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long eventTimeUs, int nextAdGroupIndex) {
            this.periodUid = periodUid;
            this.adGroupIndex = adGroupIndex;
            this.adIndexInAdGroup = adIndexInAdGroup;
            this.eventTimeUs = eventTimeUs;
            this.nextAdGroupIndex = nextAdGroupIndex;
        }
    }
}
