package app.core;

import androidx.media3.exoplayer.RendererCapabilities;

/** What a renderer supports, as a track selector ({@link RendererBase}) reads it: media3's RendererCapabilities. */
public interface RendererSpec extends RendererCapabilities {

    /** Told when a renderer's capabilities change: media3's RendererCapabilities.Listener. */
    interface Callback extends RendererCapabilities.Listener {
    }
}
