/*
 * Detects and reads single-image HEIF or WebP files, with the format chosen by formatType at
 * construction. sniff checks the leading header tags itself, while seek, init and read all hand
 * off to one SingleSampleReader created with the matching MIME type. The scratch buffer is used
 * only by sniff.
 */
package app.core;

public final class ImageExtractor implements MediaExtractor {
    // 0: HEIF, 1: WebP
    public final int formatType;
    public final ParsableBytes scratch;
    public final SingleSampleReader format;

    /**
     * A formatType of 1 gives the WebP MIME type; any other value gives HEIF.
     */
    public ImageExtractor(int formatType) {
        this.formatType = formatType;
        if (formatType != 1) {
            this.scratch = new ParsableBytes(4);
            this.format = new SingleSampleReader(-1, -1, "image/heif");
            return;
        }
        this.scratch = new ParsableBytes(4);
        this.format = new SingleSampleReader(-1, -1, "image/webp");
    }

    @Override
    public final void seek(long j, long j2) {
        // Both branches make the same delegating call, so this method behaves the same for every
        // formatType.
        switch (formatType) {
            case 0:
                this.format.seek(j, j2);
                break;
            default:
                this.format.seek(j, j2);
                break;
        }
    }

    @Override
    public final void init(ExtractorSink output) {
        switch (formatType) {
            case 0:
                this.format.init(output);
                break;
            default:
                this.format.init(output);
                break;
        }
    }

    @Override
    public final int read(ExtractorSource source, SeekPosition seekPosition) {
        switch (formatType) {
            case 0:
                return this.format.read(source, seekPosition);
            default:
                return this.format.read(source, seekPosition);
        }
    }

    @Override
    public final boolean sniff(ExtractorSource source) {
        boolean matches = false;
        switch (formatType) {
            case 0:
                // Skips the 4-byte box size that comes before the box type in an ISO base media
                // file, so the first peek lands on the type field.
                source.advancePeekPosition(4);
                // The scratch buffer is reset before each peek so that the next readUnsignedInt
                // covers the four bytes just peeked.
                this.scratch.reset(4);
                source.peekFully(0, this.scratch.data, 4);
                // "ftyp"
                if (this.scratch.readUnsignedInt() == 1718909296) {
                    this.scratch.reset(4);
                    // This second peek reads the major brand that follows the box type.
                    source.peekFully(0, this.scratch.data, 4);
                    // "heic"
                    if (this.scratch.readUnsignedInt() == 1751476579) {
                        matches = true;
                    }
                }
                return matches;
            default:
                this.scratch.reset(4);
                source.peekFully(0, this.scratch.data, 4);
                // "RIFF"
                if (this.scratch.readUnsignedInt() == 1380533830L) {
                    // Skips the 4-byte RIFF chunk size that sits between the RIFF tag and the form
                    // type.
                    source.advancePeekPosition(4);
                    this.scratch.reset(4);
                    source.peekFully(0, this.scratch.data, 4);
                    // "WEBP"
                    if (this.scratch.readUnsignedInt() == 1464156752L) {
                        matches = true;
                    }
                }
                return matches;
        }
    }

    @Override
    public final MediaExtractor getUnderlyingImplementation() {
        // There is no wrapped extractor, so this instance serves as its own implementation.
        return this;
    }

    /**
     * Holds no resources of its own that need freeing.
     */
    @Override
    public final void release() {
    }
}
