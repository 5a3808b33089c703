/*
 * Extends the media3 Player interface with analytics listeners, a media source setter, a seek
 * parameters setter, a deprecated track selection getter and a release callback. It also nests a
 * builder holding the player configuration. The builder's constructor fills in every setting:
 * suppliers that create default components from the context, a renderers supplier returning the
 * factory passed in, and a function that builds the analytics collector from a Clock. Nothing
 * shown in the builder creates a player.
 */
package app.core;

import android.content.Context;
import android.os.Looper;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Player;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.DefaultLivePlaybackSpeedControl;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.LivePlaybackSpeedControl;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelectionArray;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.exoplayer.upstream.BandwidthMeter;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import com.google.common.base.Function;
import com.google.common.base.Supplier;

public interface MediaPlayerApi extends Player {

    @Deprecated
    TrackSelectionArray getLegacyState();

    void addListener(AnalyticsListener listener);

    void removeListener(AnalyticsListener listener);

    void setMediaSource(MediaSource mediaSource, boolean resetPosition);

    void setSeekParameters(SeekParameters seekParameters);

    /**
     * Callback with one no-argument method, so it can be given as a lambda.
     */
    interface ReleaseListener {
        void onRelease();
    }

    final class MediaPlayerBuilder {
        public boolean buildCalled;
        public final Context appContext;
        public Supplier<LoadControl> loadControlFactory;
        public Supplier<RenderersFactory> rendererFactory;
        public Supplier<MediaSource.Factory> mediaSourceFactory;
        public Supplier<BandwidthMeter> bandwidthMeterFactory;
        public Supplier<TrackSelector> trackSelectorFactory;
        public Function<Clock, AnalyticsCollector> analyticsCollectorFactory;
        public Looper looper;
        public AudioAttributes audioAttributes;
        public int wakeMode;
        public boolean handleAudioFocus;
        public SeekParameters seekParameters;
        public LivePlaybackSpeedControl livePlaybackSpeedControl;
        public Clock clock;
        public long releaseTimeoutMs;
        public long detachSurfaceTimeoutMs;
        public boolean pauseAtEndOfMediaItems;
        /** The track selector the player is built with; null builds the default one. */
        public TrackSelector trackSelector;

        public MediaPlayerBuilder(Context context, RenderersFactory rendererOptions) {
            // Each supplier defers creation until get() is called. The media source factory and
            // track selector suppliers build a new instance per call, the bandwidth meter supplier
            // returns the shared singleton, and the renderers supplier always returns the same
            // passed-in object.
            Supplier<RenderersFactory> rendererSourceSupplier = () -> rendererOptions;
            Supplier<MediaSource.Factory> mediaSourceFactorySupplier = () -> new DefaultMediaSourceFactory(context);
            Supplier<BandwidthMeter> bandwidthMeterSupplier = () -> DefaultBandwidthMeter.getSingletonInstance(context);
            Supplier<LoadControl> loadPolicySupplier = DefaultLoadControl::new;
            Supplier<TrackSelector> trackSelectorSupplier = () -> new DefaultTrackSelector(context);
            Function<Clock, AnalyticsCollector> analyticsFunction = DefaultAnalyticsCollector::new;
            // Throws NullPointerException on a null context before any field is assigned.
            context.getClass();
            this.appContext = context;
            this.rendererFactory = rendererSourceSupplier;
            this.mediaSourceFactory = mediaSourceFactorySupplier;
            this.bandwidthMeterFactory = bandwidthMeterSupplier;
            this.loadControlFactory = loadPolicySupplier;
            this.trackSelectorFactory = trackSelectorSupplier;
            this.analyticsCollectorFactory = analyticsFunction;
            // Uses the calling thread's looper when it has one, otherwise the main looper.
            this.looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
            this.audioAttributes = AudioAttributes.DEFAULT;
            this.wakeMode = 1;
            this.handleAudioFocus = true;
            this.seekParameters = SeekParameters.DEFAULT;
            // Built with a 500 ms target live offset increment on rebuffer and a 0.999 minimum
            // possible live offset smoothing factor; other settings come from the builder.
            this.livePlaybackSpeedControl = new DefaultLivePlaybackSpeedControl.Builder()
                    .setTargetLiveOffsetIncrementOnRebufferMs(500L)
                    .setMinPossibleLiveOffsetSmoothingFactor(0.999f).build();
            this.clock = Clock.DEFAULT;
            // Both timeouts are in milliseconds: 500 for release and 2000 for detaching a surface.
            this.releaseTimeoutMs = 500;
            this.detachSurfaceTimeoutMs = 2000;
            this.pauseAtEndOfMediaItems = true;
        }
    }
}
