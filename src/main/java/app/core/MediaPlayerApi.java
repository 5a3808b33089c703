package app.core;

import android.content.Context;
import android.os.Looper;

import androidx.media3.common.Player;

public interface MediaPlayerApi extends Player {

    @Deprecated
    LegacyState getLegacyState();

    void addListener(PlayerListener listener);

    void removeListener(PlayerListener listener);

    void setMediaSource(MediaSource mediaSource, boolean resetPosition);

    void setSeekParameters(SeekSettings seekParameters);

    interface ReleaseListener {
        void onRelease();
    }

    /**
     * Holds player settings and their defaults. The lambda and method-reference suppliers create
     * their objects only when called.
     */
    final class MediaPlayerBuilder {
        public boolean buildCalled;
        public final Context appContext;
        public ValueSupplier<LoadPolicy> loadControlFactory;
        public ValueSupplier<RendererSource> rendererFactory;
        public ValueSupplier<MediaSource.Factory> mediaSourceFactory;
        public ValueSupplier<RendererBase> bandwidthMeterFactory;
        public ValueSupplier<LiveConfig> liveConfigFactory;
        public ValueFunction<SystemTimeSource, AnalyticsSink> analyticsCollectorFactory;
        public Looper looper;
        public androidx.media3.common.b audioAttributes;
        public int wakeMode;
        public boolean handleAudioFocus;
        public SeekRange trackSelector;
        public LiveSpeedControl livePlaybackSpeedControl;
        public TimeSource clock;
        public long releaseTimeoutMs;
        public long detachSurfaceTimeoutMs;
        public boolean pauseAtEndOfMediaItems;

        public MediaPlayerBuilder(Context context, RendererOptions rendererOptions) {
            RendererSourceSupplier rendererSourceSupplier = new RendererSourceSupplier(rendererOptions, 0);
            MediaSourceFactorySupplier mediaSourceFactorySupplier = new MediaSourceFactorySupplier(context);
            ValueSupplier<RendererBase> rendererSupplier = () -> new ContextRenderer(context);
            ValueSupplier<LoadPolicy> loadPolicySupplier = DefaultLoadPolicy::new;
            LiveConfigSupplier liveConfigSupplier = new LiveConfigSupplier(context, 0);
            ValueFunction<SystemTimeSource, AnalyticsSink> analyticsFunction = DefaultAnalyticsSink::new;
            // Throws NullPointerException at once for a null context.
            context.getClass();
            this.appContext = context;
            this.rendererFactory = rendererSourceSupplier;
            this.mediaSourceFactory = mediaSourceFactorySupplier;
            this.bandwidthMeterFactory = rendererSupplier;
            this.loadControlFactory = loadPolicySupplier;
            this.liveConfigFactory = liveConfigSupplier;
            this.analyticsCollectorFactory = analyticsFunction;
            // Uses the calling thread's looper, or the main looper when that thread has none.
            this.looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
            this.audioAttributes = androidx.media3.common.b.i;
            this.wakeMode = 1;
            this.handleAudioFocus = true;
            this.trackSelector = SeekRange.DEFAULT;
            this.livePlaybackSpeedControl = new LiveSpeedControl(FrameTimings.toMicros(20L), FrameTimings.toMicros(500L), 0.999f);
            this.clock = SystemTimeSource.DEFAULT;
            // Both timeouts are in milliseconds: 500 for release and 2000 for detaching a surface.
            this.releaseTimeoutMs = 500;
            this.detachSurfaceTimeoutMs = 2000;
            this.pauseAtEndOfMediaItems = true;
        }
    }
}
