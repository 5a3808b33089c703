package app.core;

import androidx.media3.exoplayer.upstream.BandwidthMeter;

/** The bandwidth meter a track selector ({@link RendererBase}) is given: media3's BandwidthMeter. */
public interface Sink extends BandwidthMeter {
}
