/*
 * Wraps the source period so that playback sees only the span from clipStartUs to clipEndUs, where
 * a clipEndUs of Long.MIN_VALUE means no end limit. Track selection in l unwraps the caller's
 * ClippedSampleStream entries for the source and wraps the streams it gets back. Reads therefore
 * pass through the inner class, which turns data at the clip end into an end result. startUs holds
 * a pending start position; while one is pending, the streams report not ready, and p hands the
 * position out once. m registers this object as the source's callback, and a stored pendingError
 * is thrown from r and suppresses g's forwarding.
 */
package app.core;

import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClippedMediaPeriod implements wl4, wl4.a {
    /**
     * Set by m before source.m runs. The getClass() calls in g and i throw NullPointerException if
     * a callback arrives while this is still null.
     */
    public wl4.a callback;
    /**
     * Long.MIN_VALUE disables the end limit in every check in this class.
     */
    public long clipEndUs;
    public long clipStartUs;
    /**
     * When this is non-null, r throws it instead of asking the source, and g stops notifying the
     * callback.
     */
    public ClippedMediaSource.LoadError pendingError;
    public final wl4 source;
    /**
     * Pending start position. The value -9223372036854775807L (Long.MIN_VALUE + 1) means none is
     * pending. It is set by the constructor flag, cleared by n and by the first p, and recomputed
     * by l.
     */
    public long startUs;
    /**
     * Parallel to the stream array last passed to l, with null entries where that array had nulls.
     */
    public ClippedSampleStream[] wrappers;

    public final class ClippedSampleStream implements lo6 {
        /**
         * Latched once the clip end is reached. It is reset only by n.
         */
        public boolean endOfStreamSent;
        public final lo6 stream;

        public ClippedSampleStream(lo6 sampleStream) {
            this.stream = sampleStream;
        }

        @Override
        public final boolean g() {
            // Reports not ready while a start is pending, so no data is read before p has consumed
            // it.
            return !ClippedMediaPeriod.this.hasPendingSeek() && this.stream.g();
        }

        @Override
        public final void a() {
            this.stream.a();
        }

        // Reads from the wrapped stream and ends it once the clip end is reached.
        @Override
        public final int i(tl2 formatHolder, gf1 decoderBuffer, int i) {
            if (ClippedMediaPeriod.this.hasPendingSeek()) {
                return -3;
            }
            // Once the latch is set, every read returns -4 with c set to 4, and the inner stream
            // is no longer read.
            if (this.endOfStreamSent) {
                decoderBuffer.c = 4;
                return -4;
            }
            // Taken before the inner read. Below, a value of Long.MIN_VALUE is one of the
            // conditions for ending the stream.
            long nextLoadPositionUs = ClippedMediaPeriod.this.f();
            int readData = this.stream.i(formatHolder, decoderBuffer, i);
            // On a -5 result, the format in formatHolder.e is rebuilt only if D or E is non-zero.
            // D survives only when clipStartUs is 0, and E survives only when clipEndUs is
            // Long.MIN_VALUE; otherwise each becomes 0. For example, clipStartUs 5000 with no end
            // gives A = 0 and B = E.
            if (readData == -5) {
                androidx.media3.common.Format hVar = (androidx.media3.common.Format) formatHolder.e;
                hVar.getClass();
                int i2 = hVar.D;
                int i3 = 0;
                if (i2 != 0 || hVar.E != 0) {
                    ClippedMediaPeriod clippedMediaPeriod =
                            ClippedMediaPeriod.this;
                    if (clippedMediaPeriod.clipStartUs != 0) {
                        i2 = 0;
                    }
                    if (clippedMediaPeriod.clipEndUs == Long.MIN_VALUE) {
                        i3 = hVar.E;
                    }
                    androidx.media3.common.Format.Builder a = hVar.a();
                    a.A = i2;
                    a.B = i3;
                    formatHolder.e = a.a();
                }
                return -5;
            }
            long endTimeUs = ClippedMediaPeriod.this.clipEndUs;
            // With an end set, the stream ends on a -4 read whose h is at or past clipEndUs. It
            // also ends on a -3 read when the load position was Long.MIN_VALUE and g is false. For
            // example, with end 10_000_000 a read with h of 10_000_000 returns the end result
            // instead of the data.
            if (endTimeUs != Long.MIN_VALUE && ((readData == -4 && decoderBuffer.h >= endTimeUs) || (readData == -3 && nextLoadPositionUs == Long.MIN_VALUE && !decoderBuffer.g))) {
                decoderBuffer.j();
                decoderBuffer.c = 4;
                // From here on, the latch makes every later read repeat this end result.
                this.endOfStreamSent = true;
                return -4;
            }
            return readData;
        }

        @Override
        public final int s(long j) {
            // Skipping is blocked too while a start is pending, and returns -3 the same way reads
            // do.
            if (ClippedMediaPeriod.this.hasPendingSeek()) {
                return -3;
            }
            return this.stream.s(j);
        }
    }

    /**
     * When z is true, the clip start j becomes the pending start, so the first p reports it; when
     * z is false, nothing is pending. j2 may be Long.MIN_VALUE for an open end.
     */
    public ClippedMediaPeriod(wl4 mediaPeriod, boolean z, long j, long j2) {
        this.source = mediaPeriod;
        this.wrappers = new ClippedSampleStream[0];
        this.startUs = z ? j : -9223372036854775807L;
        this.clipStartUs = j;
        this.clipEndUs = j2;
    }

    public final boolean hasPendingSeek() {
        return this.startUs != -9223372036854775807L;
    }

    // Buffered position, or end of source once the clip end is reached.
    @Override
    public final long b() {
        // Example: with end 10_000_000, a buffered 12_000_000 yields Long.MIN_VALUE, while
        // 8_000_000 is returned as is.
        long bufferedPositionUs = this.source.b();
        if (bufferedPositionUs != Long.MIN_VALUE) {
            long j = this.clipEndUs;
            if (j == Long.MIN_VALUE || bufferedPositionUs < j) {
                return bufferedPositionUs;
            }
        }
        return Long.MIN_VALUE;
    }

    @Override
    public final List o(ArrayList arrayList) {
        // Always returns an empty list, whatever list is passed in.
        return Collections.emptyList();
    }

    @Override
    public final androidx.media3.exoplayer.source.TrackGroupArray t() {
        return this.source.t();
    }

    @Override
    public final boolean d() {
        return this.source.d();
    }

    @Override
    public final void r() {
        try {
            // A stored error takes precedence over the source's own check.
            ClippedMediaSource.LoadError loadError = this.pendingError;
            if (loadError != null) {
                throw loadError;
            }
            this.source.r();
        } catch (Throwable th) {
            // sneakyThrow never returns and rethrows the Throwable unchanged, checked or not. The
            // throw keyword here only satisfies the compiler.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void i(ov6 sequenceableLoader) {
        wl4 mediaPeriod = (wl4) sequenceableLoader;
        ov6.a mediaPeriodCallback = this.callback;
        mediaPeriodCallback.getClass();
        // The callback is notified with this wrapper in place of the argument, so listeners only
        // ever see the clipped period.
        mediaPeriodCallback.i(this);
    }

    @Override
    public final void g(wl4 mediaPeriod) {
        // While an error is stored, the callback hears nothing; the error surfaces later through
        // r.
        if (this.pendingError != null) {
            return;
        }
        wl4.a mediaPeriodCallback = this.callback;
        mediaPeriodCallback.getClass();
        mediaPeriodCallback.g(this);
    }

    @Override
    public final void m(wl4.a mediaPeriodCallback, long j) {
        this.callback = mediaPeriodCallback;
        // Passing this wrapper as the source's callback routes the source's notifications through
        // g and i above.
        this.source.m(this, j);
    }

    // Reports the pending initial discontinuity once, then the source's own discontinuities.
    @Override
    public final long p() {
        if (hasPendingSeek()) {
            long j = this.startUs;
            // startUs is cleared before the recursive call, so that call takes the source branch.
            // A real source discontinuity wins over the pending start; for example, startUs 5000
            // with the source returning the sentinel yields 5000.
            this.startUs = -9223372036854775807L;
            long readDiscontinuity = p();
            return readDiscontinuity != -9223372036854775807L ? readDiscontinuity : j;
        }
        long readDiscontinuity2 =
                this.source.p();
        if (readDiscontinuity2 == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        boolean z = true;
        // Both checks require a source discontinuity to lie inside [clipStartUs, clipEndUs], with
        // an open end accepted.
        ByteEscaper.checkState(readDiscontinuity2 >= this.clipStartUs);
        long j2 = this.clipEndUs;
        if (j2 != Long.MIN_VALUE && readDiscontinuity2 > j2) {
            z = false;
        }
        ByteEscaper.checkState(z);
        return readDiscontinuity2;
    }

    @Override
    public final long n(long j) {
        // A seek drops any pending start and reopens every stream's end latch, so reads can resume
        // after seeking back inside the clip.
        this.startUs = -9223372036854775807L;
        for (ClippedSampleStream clippedSampleStream : this.wrappers) {
            if (clippedSampleStream != null) {
                clippedSampleStream.endOfStreamSent = false;
            }
        }
        long seekToUs =
                this.source.n(j);
        boolean z = true;
        // The returned position must equal the request or lie inside the clip. For example, with
        // clip 1_000_000..5_000_000, a request for 3_000_000 answered with 6_000_000 fails the
        // check.
        if (seekToUs != j && (seekToUs < this.clipStartUs || (this.clipEndUs != Long.MIN_VALUE && seekToUs > this.clipEndUs))) {
            z = false;
        }
        ByteEscaper.checkState(z);
        return seekToUs;
    }

    // Limits the seek tolerances so the adjusted position stays inside the clip.
    @Override
    public final long e(long j, SeekRange seekRange) {
        long j2 = this.clipStartUs;
        // At exactly the clip start, the source is not consulted and the start is returned.
        if (j == j2) {
            return j2;
        }
        // before is limited to the distance back to clipStartUs, and after to the distance on to
        // clipEndUs, or left unbounded when there is no end. For example, with clip
        // 2_000_000..8_000_000, j = 3_000_000, before 5_000_000 and after 9_000_000 become
        // 1_000_000 and 5_000_000.
        long j8 = FrameTimings.clamp(seekRange.before, 0L, j - j2);
        long j6 = this.clipEndUs;
        long j7 = FrameTimings.clamp(seekRange.after, 0L, j6 == Long.MIN_VALUE ? Long.MAX_VALUE : j6 - j);
        // A new SeekRange is built only when a value changed; otherwise the caller's instance is
        // passed through.
        if (j8 != seekRange.before || j7 != seekRange.after) {
            seekRange = new SeekRange(j8, j7);
        }
        return this.source.e(j, seekRange);
    }

    @Override
    public final void h(long j) {
        this.source.h(j);
    }

    @Override
    public final boolean c(LoadParameters loadParameters) {
        return this.source.c(loadParameters);
    }

    @Override
    public final void v(long j, boolean z) {
        this.source.v(j, z);
    }

    // Next load position, or end of source once the clip end is reached.
    @Override
    public final long f() {
        long nextLoadPositionUs = this.source.f();
        if (nextLoadPositionUs != Long.MIN_VALUE) {
            long j = this.clipEndUs;
            if (j == Long.MIN_VALUE || nextLoadPositionUs < j) {
                return nextLoadPositionUs;
            }
        }
        return Long.MIN_VALUE;
    }

    // Unwraps the streams for the source, then wraps the streams it returns.
    @Override
    public final long l(ExoTrackSelection[] timedItemListArr, boolean[] zArr,
            lo6[] sampleStreamArr, boolean[] zArr2, long j) {
        // Every non-null entry the caller passes must be a ClippedSampleStream, or the cast throws
        // ClassCastException.
        this.wrappers = new ClippedSampleStream[sampleStreamArr.length];
        lo6[] sampleStreamArr2 = new lo6[sampleStreamArr.length];
        int i = 0;
        while (true) {
            int length = sampleStreamArr.length;
            lo6 sampleStream = null;
            if (i >= length) {
                break;
            }
            ClippedSampleStream[] clippedSampleStreamArr = this.wrappers;
            ClippedSampleStream clippedSampleStream = (ClippedSampleStream) sampleStreamArr[i];
            clippedSampleStreamArr[i] = clippedSampleStream;
            if (clippedSampleStream != null) {
                sampleStream = clippedSampleStream.stream;
            }
            sampleStreamArr2[i] = sampleStream;
            i++;
        }
        long selectTracks = this.source.l(timedItemListArr, zArr, sampleStreamArr2, zArr2, j);
        long startUs = -9223372036854775807L;
        // A start stays pending only when the selection begins at a non-zero clipStartUs and some
        // selected format is not all-sync according to MimeTypeHelper. In that case startUs takes
        // the position the source returned, and in every other case it is cleared.
        if (hasPendingSeek()) {
            long j2 = this.clipStartUs;
            if (j == j2) {
                boolean z = false;
                if (j2 != 0) {
                    for (ExoTrackSelection timedItemList : timedItemListArr) {
                        if (timedItemList != null) {
                            androidx.media3.common.Format r = timedItemList.format();
                            if (!MimeTypeHelper.allSamplesSync(r.sampleMimeType, r.codecs)) {
                                z = true;
                                break;
                            }
                        }
                    }
                }
                if (z) {
                    startUs = selectTracks;
                }
            }
        }
        this.startUs = startUs;
        boolean z2 = true;
        // Same rule as in n: the position the source returns must equal j or lie inside the clip.
        if (selectTracks != j) {
            if (selectTracks < this.clipStartUs || (this.clipEndUs != Long.MIN_VALUE
                    && selectTracks > this.clipEndUs)) {
                z2 = false;
            }
        }
        ByteEscaper.checkState(z2);
        for (int i3 = 0; i3 < sampleStreamArr.length; i3++) {
            lo6 sampleStream2 = sampleStreamArr2[i3];
            if (sampleStream2 == null) {
                this.wrappers[i3] = null;
            } else {
                ClippedSampleStream[] clippedSampleStreamArr2 = this.wrappers;
                ClippedSampleStream clippedSampleStream2 = clippedSampleStreamArr2[i3];
                // An existing wrapper is kept while it still wraps the same inner stream, which
                // preserves its end latch; a new or changed stream gets a fresh wrapper.
                if (clippedSampleStream2 == null || clippedSampleStream2.stream != sampleStream2) {
                    clippedSampleStreamArr2[i3] = new ClippedSampleStream(sampleStream2);
                }
            }
            // The caller's array is overwritten with the wrappers, so the next call to l receives
            // them back.
            sampleStreamArr[i3] = this.wrappers[i3];
        }
        return selectTracks;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
