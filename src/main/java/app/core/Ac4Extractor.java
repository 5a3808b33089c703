/*
 * Detects and reads a stream of frames marked by sync words. sniff skips any leading ID3 tags,
 * then accepts the input only after four back-to-back frames, each starting with one of the two
 * sync words and linked by its own size field. init sets up the payload reader's tracks and an
 * unseekable seek map. read then passes each chunk of up to 16 KiB straight to that reader, and
 * seek clears the started flag so the next read opens a new packet.
 */
package app.core;

/**
 * Extractor that looks for the 0xAC40/0xAC41 sync word and feeds the raw data to a payload reader.
 */
public final class Ac4Extractor implements MediaExtractor {

    /**
     * Reused by every read; its 16 KiB size matches the maximum length that read asks for.
     */
    public final ParsableBuffer scratch = new ParsableBuffer(16 * 1024);

    public final Ac4PayloadReader payloadReader = new Ac4PayloadReader(null);

    /**
     * Whether packetStarted has been sent since construction or since the last seek.
     */
    public boolean started;

    @Override
    public boolean sniff(ExtractorInputSource input) {
        ParsableBuffer header = new ParsableBuffer(10);
        int startPosition = 0;
        // Each pass peeks 10 bytes at startPosition; while they open an ID3 tag, the tag is
        // skipped and startPosition moves past it.
        while (true) {
            input.peekFully(0, header.data, 10);
            header.setPosition(0);
            // 4801587 is "ID3"
            if (header.readUnsignedInt24() != 4801587) {
                input.resetPeekPosition();
                input.advancePeekPosition(startPosition);
                int validFrames = 0;
                int position = startPosition;
                // Scans forward one byte at a time from startPosition and gives up once 8192
                // starting bytes have been tried without four frames in a row.
                while (true) {
                    byte[] data = header.data;
                    int headerSize = 7;
                    input.peekFully(0, data, 7);
                    header.setPosition(0);
                    int syncWord = header.readUnsignedShort();
                    // A mismatch resets the run count and restarts peeking one byte further on, so
                    // the four frames must be contiguous.
                    if (syncWord != 44096 && syncWord != 44097) {
                        input.resetPeekPosition();
                        position++;
                        if (position - startPosition >= 8192) {
                            return false;
                        }
                        input.advancePeekPosition(position);
                        validFrames = 0;
                        continue;
                    }
                    if (++validFrames >= 4) {
                        return true;
                    }
                    byte[] frame = header.data;
                    int frameSize;
                    if (frame.length < 7) {
                        frameSize = -1;
                    } else {
                        // Bytes 2 and 3 hold a 16-bit size. The value 65535 switches to a 24-bit
                        // size in bytes 4 to 6 with a 7-byte header; otherwise the header is 4
                        // bytes. The second sync word adds 2 more. Example: sync 44096 with size
                        // bytes 0x00 0x64 gives 100 + 4 = 104.
                        int size = (frame[2] & 0xff) << 8 | frame[3] & 0xff;
                        if (size == 65535) {
                            size = (frame[4] & 0xff) << 16 | (frame[5] & 0xff) << 8 | frame[6] & 0xff;
                        } else {
                            headerSize = 4;
                        }
                        if (syncWord == 44097) {
                            headerSize += 2;
                        }
                        frameSize = size + headerSize;
                    }
                    if (frameSize == -1) {
                        return false;
                    }
                    // Seven bytes of this frame were already peeked, so only the remainder is
                    // skipped to land on the next frame; in the example that is 97.
                    frameSize -= 7;
                    input.advancePeekPosition(frameSize);
                }
            }
            // Skip the ID3 tag: version and flags, then the synchsafe tag size.
            header.skipBytes(3);
            int tagSize = header.readSynchSafeInt();
            // Adds the 10 peeked header bytes plus the tag body; because the header was already
            // peeked, the peek position itself only advances by tagSize.
            startPosition += tagSize + 10;
            input.advancePeekPosition(tagSize);
        }
    }

    @Override
    public void init(ExtractorOutputSink output) {
        payloadReader.createTracks(output, new PayloadReaders.TrackIdGenerator(0, 1));
        output.endTracks();
        output.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
    }

    @Override
    public void seek(long position, long timeUs) {
        // Forces the next read to signal packetStarted again once the reader has been reset.
        started = false;
        payloadReader.seek();
    }

    @Override
    public int read(ExtractorInputSource input, PositionHolder seekPosition) {
        // Returns -1 only at end of input. Otherwise it returns 0 after handing the whole chunk to
        // the reader; no frame boundaries are found here.
        int read = input.read(scratch.data, /* offset */ 0, /* max length */ 16 * 1024);
        if (read == -1) {
            return -1;
        }
        scratch.setPosition(/* position */ 0);
        scratch.setLimit(read);
        if (!started) {
            // The reader is told once, before its first data, that a packet begins with id 4 and
            // timestamp 0.
            payloadReader.packetStarted(/* id */ 4, /* pts */ 0L);
            started = true;
        }
        payloadReader.consume(scratch);
        return 0;
    }

    @Override
    public MediaExtractor getUnderlying() {
        return this;
    }

    @Override
    public void release() {
        // Do nothing.
    }
}
