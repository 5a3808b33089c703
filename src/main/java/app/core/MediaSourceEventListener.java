/*
 * Callback interface for media load events, together with EventDispatcher, which turns load
 * notifications into MediaLoadData and fans each event out to the registered listeners. Each
 * notify method builds a MediaLoadData and passes it to the matching dispatch method. Each
 * dispatch method creates a new task object per listener and hands it, with that listener's
 * Handler, to FrameTimings.postOrRun.
 */
package app.core;

import android.os.Handler;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public interface MediaSourceEventListener {

    void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo eventInfo, MediaLoadData mediaLoadData);

    void onLoadCompleted(
            int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo eventInfo, MediaLoadData mediaLoadData);

    /**
     * Upstream-discard and downstream-format events carry no LoadEventInfo, only the media data.
     */
    void onUpstreamDiscarded(
            int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData);

    void onLoadError(
            int windowIndex,
            MediaSource.MediaPeriodId mediaPeriodId,
            LoadEventInfo eventInfo,
            MediaLoadData mediaLoadData,
            IOException error,
            boolean wasCanceled);

    void onLoadCanceled(
            int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo eventInfo, MediaLoadData mediaLoadData);

    void onDownstreamFormatChanged(
            int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData);

    /**
     * A dispatcher is fixed to one window index and one media period id, and every task object it
     * creates is given the dispatcher itself.
     */
    final class EventDispatcher {

        public final int windowIndex;

        public final MediaSource.MediaPeriodId mediaPeriodId;

        /**
         * CopyOnWriteArrayList iterates over a snapshot, so listeners added or removed during a
         * dispatch loop do not change that loop.
         */
        public final CopyOnWriteArrayList<ListenerHolder> listeners;

        /**
         * Starts with an empty listener list, window index 0 and a null mediaPeriodId, so
         * dispatchUpstreamDiscarded throws on a dispatcher built this way.
         */
        public EventDispatcher() {
            this(new CopyOnWriteArrayList<>(), 0, null);
        }

        /**
         * Stores the caller's list itself rather than a copy, so later changes to that list reach
         * this dispatcher.
         */
        public EventDispatcher(
                CopyOnWriteArrayList<ListenerHolder> listeners,
                int windowIndex,
                MediaSource.MediaPeriodId mediaPeriodId) {
            this.listeners = listeners;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
        }

        public void notifyMediaData(int dataType, androidx.media3.common.Format trackFormat, int trackSelectionReason,
                Object trackSelectionData, long position) {
            // Unlike the other builders, the first MediaLoadData argument is the literal 1 and the
            // caller's dataType goes in the second slot. Only the position goes through
            // FrameTimings.usToMs; the end time is the raw sentinel -9223372036854775807L.
            dispatchMediaData(
                    new MediaLoadData(
                            /* dataType= */ 1,
                            dataType,
                            trackFormat,
                            trackSelectionReason,
                            trackSelectionData,
                            FrameTimings.usToMs(position),
                            /* mediaEndTimeMs= */ -9223372036854775807L));
        }

        public void dispatchMediaData(MediaLoadData mediaLoadData) {
            // Each listener gets its own MediaDataRunnable built with this dispatcher and paired
            // with that listener's handler.
            for (ListenerHolder listenerHolder : listeners) {
                MediaSourceEventListener eventListener = listenerHolder.listener;
                FrameTimings.postOrRun(
                        listenerHolder.handler,
                        new MediaDataRunnable(2, this, eventListener, mediaLoadData));
            }
        }

        /**
         * Overload for events without track details. It passes trackType -1, a null format, reason
         * 0, null selection data and the sentinel -9223372036854775807L for both times.
         */
        public void notifyLoadStarted(LoadEventInfo aLoadEventInfo, int dataType) {
            notifyLoadStarted(
                    aLoadEventInfo,
                    dataType,
                    /* trackType= */ -1,
                    /* trackFormat= */ null,
                    /* trackSelectionReason= */ 0,
                    /* trackSelectionData= */ null,
                    /* mediaStartTimeUs= */ -9223372036854775807L,
                    /* mediaEndTimeUs= */ -9223372036854775807L);
        }

        /**
         * Both times go through FrameTimings.usToMs before MediaLoadData is built, including the
         * sentinel when the short overload supplied it.
         */
        public void notifyLoadStarted(
                LoadEventInfo loadEventInfo,
                int dataType,
                int trackType,
                androidx.media3.common.Format trackFormat,
                int trackSelectionReason,
                Object trackSelectionData,
                long mediaStartTimeMs,
                long mediaEndTimeMs) {
            dispatchLoadStarted(
                    loadEventInfo,
                    new MediaLoadData(
                            dataType,
                            trackType,
                            trackFormat,
                            trackSelectionReason,
                            trackSelectionData,
                            FrameTimings.usToMs(mediaStartTimeMs),
                            FrameTimings.usToMs(mediaEndTimeMs)));
        }

        public void dispatchLoadStarted(
                LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            // Loops over the listener snapshot and creates one LoadStartedRunnable per holder,
            // each carrying the same loadEventInfo and mediaLoadData.
            for (ListenerHolder listenerHolder : listeners) {
                MediaSourceEventListener eventListener = listenerHolder.listener;
                FrameTimings.postOrRun(
                        listenerHolder.handler,
                        new LoadStartedRunnable(this, eventListener, loadEventInfo, mediaLoadData, 1));
            }
        }

        /**
         * Uses the same defaults as the short notifyLoadStarted and ends in dispatchLoadCompleted.
         */
        public void notifyLoadCompleted(LoadEventInfo loadEventInfo, int dataType) {
            notifyLoadCompleted(
                    loadEventInfo,
                    dataType,
                    /* trackType= */ -1,
                    /* trackFormat= */ null,
                    /* trackSelectionReason= */ 0,
                    /* trackSelectionData= */ null,
                    /* mediaStartTimeMs= */ -9223372036854775807L,
                    /* mediaEndTimeMs= */ -9223372036854775807L);
        }

        /**
         * Converts both times through FrameTimings.usToMs exactly as notifyLoadStarted does, then
         * dispatches completion.
         */
        public void notifyLoadCompleted(
                LoadEventInfo loadEventInfo,
                int dataType,
                int trackType,
                androidx.media3.common.Format trackFormat,
                int trackSelectionReason,
                Object trackSelectionData,
                long mediaStartTimeMs,
                long mediaEndTimeMs) {
            dispatchLoadCompleted(
                    loadEventInfo,
                    new MediaLoadData(
                            dataType,
                            trackType,
                            trackFormat,
                            trackSelectionReason,
                            trackSelectionData,
                            FrameTimings.usToMs(mediaStartTimeMs),
                            FrameTimings.usToMs(mediaEndTimeMs)));
        }

        /**
         * Mirrors dispatchLoadStarted, with a LoadCompletedRunnable per listener.
         */
        public void dispatchLoadCompleted(
                LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            for (ListenerHolder listenerHolder : listeners) {
                MediaSourceEventListener eventListener = listenerHolder.listener;
                FrameTimings.postOrRun(
                        listenerHolder.handler,
                        new LoadCompletedRunnable(this, eventListener, loadEventInfo, mediaLoadData, 2));
            }
        }

        /**
         * Fills the track fields with the same defaults as the other short overloads and forwards
         * error and wasCanceled unchanged.
         */
        public void notifyLoadError(
                LoadEventInfo loadEventInfo,
                int dataType,
                IOException error,
                boolean wasCanceled) {
            notifyLoadError(
                    loadEventInfo,
                    dataType,
                    /* trackType= */ -1,
                    /* trackFormat= */ null,
                    /* trackSelectionReason= */ 0,
                    /* trackSelectionData= */ null,
                    /* mediaStartTimeMs= */ -9223372036854775807L,
                    /* mediaEndTimeMs= */ -9223372036854775807L,
                    error,
                    wasCanceled);
        }

        /**
         * Builds MediaLoadData the same way as the other full overloads, times included.
         */
        public void notifyLoadError(
                LoadEventInfo loadEventInfo,
                int dataType,
                int trackType,
                androidx.media3.common.Format trackFormat,
                int trackSelectionReason,
                Object trackSelectionData,
                long mediaStartTimeMs,
                long mediaEndTimeMs,
                IOException error,
                boolean wasCanceled) {
            // The error and wasCanceled values stay outside MediaLoadData and go to
            // dispatchLoadError alongside it.
            dispatchLoadError(
                    loadEventInfo,
                    new MediaLoadData(
                            dataType,
                            trackType,
                            trackFormat,
                            trackSelectionReason,
                            trackSelectionData,
                            FrameTimings.usToMs(mediaStartTimeMs),
                            FrameTimings.usToMs(mediaEndTimeMs)),
                    error,
                    wasCanceled);
        }

        public void dispatchLoadError(
                LoadEventInfo loadEventInfo,
                MediaLoadData mediaLoadData,
                IOException error,
                boolean wasCanceled) {
            // Every listener's LoadErrorRunnable receives the same IOException instance.
            for (ListenerHolder listenerHolder : listeners) {
                MediaSourceEventListener eventListener = listenerHolder.listener;
                FrameTimings.postOrRun(
                        listenerHolder.handler,
                        new LoadErrorRunnable(this, eventListener, loadEventInfo, mediaLoadData, error, wasCanceled));
            }
        }

        /**
         * Uses the same defaults as the other short overloads; the canceled path carries no error.
         */
        public void notifyLoadCanceled(LoadEventInfo loadEventInfo, int dataType) {
            notifyLoadCanceled(
                    loadEventInfo,
                    dataType,
                    /* trackType= */ -1,
                    /* trackFormat= */ null,
                    /* trackSelectionReason= */ 0,
                    /* trackSelectionData= */ null,
                    /* mediaStartTimeMs= */ -9223372036854775807L,
                    /* mediaEndTimeMs= */ -9223372036854775807L);
        }

        public void notifyLoadCanceled(
                LoadEventInfo loadEventInfo,
                int dataType,
                int trackType,
                androidx.media3.common.Format trackFormat,
                int trackSelectionReason,
                Object trackSelectionData,
                long mediaStartTimeMs,
                long mediaEndTimeMs) {
            dispatchLoadCanceled(
                    loadEventInfo,
                    new MediaLoadData(
                            dataType,
                            trackType,
                            trackFormat,
                            trackSelectionReason,
                            trackSelectionData,
                            FrameTimings.usToMs(mediaStartTimeMs),
                            FrameTimings.usToMs(mediaEndTimeMs)));
        }

        public void dispatchLoadCanceled(
                LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            // Creates one LoadCanceledRunnable per listener and, like the other load events,
            // passes no separate mediaPeriodId argument.
            for (ListenerHolder listenerHolder : listeners) {
                MediaSourceEventListener eventListener = listenerHolder.listener;
                FrameTimings.postOrRun(
                        listenerHolder.handler,
                        new LoadCanceledRunnable(this, eventListener, loadEventInfo, mediaLoadData));
            }
        }

        /**
         * Needs a non-null mediaPeriodId. Objects.requireNonNull throws NullPointerException
         * before any listener is notified, and the checked id is passed explicitly to each
         * UpstreamDiscardedRunnable.
         */
        public void dispatchUpstreamDiscarded(MediaLoadData mediaLoadData) {
            MediaSource.MediaPeriodId mediaPeriodId = Objects.requireNonNull(this.mediaPeriodId);
            for (ListenerHolder listenerHolder : listeners) {
                MediaSourceEventListener eventListener = listenerHolder.listener;
                FrameTimings.postOrRun(
                        listenerHolder.handler,
                        new UpstreamDiscardedRunnable(this, eventListener, mediaPeriodId, mediaLoadData, 0));
            }
        }

        /**
         * Pairs one listener with the Handler given alongside it. Both fields are public and
         * mutable, and dispatch reads them again on every event.
         */
        public static final class ListenerHolder {

            public Handler handler;

            public MediaSourceEventListener listener;

            public ListenerHolder(Handler handler, MediaSourceEventListener listener) {
                this.handler = handler;
                this.listener = listener;
            }

        }
    }
}
