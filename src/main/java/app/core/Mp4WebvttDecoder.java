/*
 * Parses one sample made of size-prefixed boxes into subtitle cues. parse walks the top-level
 * boxes and reads the children of each cue-type box, building one cue from its settings child and
 * its text child. Boxes of any other type are skipped by their size, and all cues go to the output
 * as a single TimedCues. The shared buffer is reinitialised by every parse, so one instance should
 * parse one sample at a time.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

public final class Mp4WebvttDecoder implements SubtitleDecoder {
    public final ParsableBuffer buffer = new ParsableBuffer();

    @Override // app.core.SubtitleDecoder
    public final DecodeResult decode(int offset, byte[] data, int length) {
        return MediaHelpers.readSamples(this, data, length);
    }

    /**
     * Nothing to clear, because parse reinitialises the buffer on every call.
     */
    @Override // app.core.SubtitleDecoder
    public final void reset() {
    }

    @Override // app.core.SubtitleDecoder
    public final void decodeAll(byte[] data, SubtitleDecoder.WriteMode writeMode, SampleCallback sampleCallback) {
        MediaHelpers.writeSample(this, data, writeMode, sampleCallback);
    }

    @Override // app.core.SubtitleDecoder
    public final void parse(byte[] data, int offset, int length, SubtitleDecoder.WriteMode writeMode, ResultConsumer<TimedCues> output) {
        // The limit becomes offset + length and reading starts at offset, so only data[offset,
        // offset + length) is parsed.
        this.buffer.reset(length + offset, data);
        this.buffer.setPosition(offset);
        ArrayList<SubtitleCue> cues = new ArrayList<>();
        while (true) {
            ParsableBuffer topBuffer = this.buffer;
            int bytesLeft = topBuffer.limit - topBuffer.position;
            if (bytesLeft > 0) {
                // Each box header is a 4-byte size followed by a 4-byte type, so fewer than 8
                // remaining bytes fail the input check.
                ByteEscaper.checkInput(bytesLeft >= 8, "Incomplete Mp4Webvtt Top Level box header found.");
                int boxSize = this.buffer.readInt();
                if (this.buffer.readInt() == 1987343459) {
                    // Bytes left for child boxes. Example: a 40-byte box leaves 32; a 20-byte
                    // child then leaves 32 - 8 - 12 = 12, and a 12-byte child leaves 12 - 8 - 4 =
                    // 0.
                    int remaining = boxSize - 8;
                    CharSequence text = null;
                    SubtitleCue.Builder cueBuilder = null;
                    while (remaining > 0) {
                        ByteEscaper.checkInput(remaining >= 8, "Incomplete vtt cue box header found.");
                        int childSize = this.buffer.readInt();
                        int childType = this.buffer.readInt();
                        int payloadLength = childSize - 8;
                        int sdkInt = PlatformUtil.sdkInt;
                        // The payload is read from the current position before the buffer skips
                        // past it, and its length is the child size minus its 8-byte header.
                        String payload = new String(this.buffer.data, this.buffer.position, payloadLength, CharsetConstants.TEXT_CHARSET);
                        this.buffer.skipBytes(payloadLength);
                        remaining = (remaining - 8) - payloadLength;
                        // If a box holds several settings or text children, the last one of each
                        // kind wins. Children of any other type are skipped.
                        if (childType == 1937011815) {
                            CueParser.CueInfoBuilder infoBuilder = new CueParser.CueInfoBuilder();
                            CueParser.parseSettings(payload, infoBuilder);
                            cueBuilder = infoBuilder.toCueBuilder();
                        } else if (childType == 1885436268) {
                            text = CueParser.parseText(null, payload.trim(), Collections.emptyList());
                        }
                    }
                    // A cue without a text child gets empty text.
                    if (text == null) {
                        text = "";
                    }
                    if (cueBuilder != null) {
                        cueBuilder.text = text;
                        cues.add(cueBuilder.build());
                    } else {
                        Pattern headerPattern = CueParser.HEADER_PATTERN;
                        CueParser.CueInfoBuilder infoBuilder = new CueParser.CueInfoBuilder();
                        infoBuilder.text = text;
                        cues.add(infoBuilder.toCueBuilder().build());
                    }
                } else {
                    // Skip the body of a non-cue box, which is its size minus the 8 header bytes
                    // already read.
                    this.buffer.skipBytes(boxSize - 8);
                }
            } else {
                // Reached once no bytes remain. The cues are emitted once, possibly as an empty
                // list, with the same constant for both time values.
                output.accept(new TimedCues(cues, -9223372036854775807L, -9223372036854775807L));
                return;
            }
        }
    }
}
