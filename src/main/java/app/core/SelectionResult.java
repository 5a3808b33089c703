package app.core;

import androidx.media3.exoplayer.trackselection.TrackSelectorResult;

/** A track selector's result ({@link RendererBase#enable}): media3's TrackSelectorResult. */
public final class SelectionResult {
    public final TrackSelectorResult result;

    public SelectionResult(TrackSelectorResult result) {
        this.result = result;
    }
}
