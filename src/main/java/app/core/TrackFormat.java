package app.core;

import androidx.media3.extractor.TrackOutput;

/** The output a chunk reader ({@link SampleIndex}) writes its track's samples to: media3's TrackOutput. */
public interface TrackFormat extends TrackOutput {
}
