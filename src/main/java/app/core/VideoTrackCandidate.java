/*
 * Scores one video track of a group as a selection candidate, using its format, the track
 * parameters and the renderer's formatSupport bit flags. The constructor derives every field once,
 * including selectionScore, which getSelectionScore returns. isCompatibleWith accepts candidates
 * with the same decoder flags and zzm values matched through zzfh.zzB.
 */
package app.core;

import com.google.android.gms.internal.ads.zzcx;
import com.google.android.gms.internal.ads.zzfh;
import com.google.android.gms.internal.ads.zzwd;
import com.google.android.gms.internal.ads.zzwp;

public final class VideoTrackCandidate extends TrackCandidate {
    public final int bitrate;
    public final boolean decoderSupported;
    public final boolean frameRateWithinLimit;
    public final boolean hardwareDecoder;
    public final boolean hasValidFormat;
    public final int pixelCount;
    public final int selectionScore;
    public final boolean softwareDecoder;
    public final zzwd trackParams;
    public final int roleScore;
    public final int languageRank;
    public final int codecRank;

    public VideoTrackCandidate(
                               int rendererIndex,
                               zzcx trackGroup,
                               int trackIndex,
                               zzwd trackParams,
                               int formatSupport,
                               boolean applyFrameRateConstraints) {
        super(rendererIndex, trackGroup, trackIndex);
        this.trackParams = trackParams;

        // Keeps bits 3 and 4 of formatSupport when trackParams.zzI is set, otherwise bit 4 only;
        // for formatSupport 0x18 with zzI false this gives 0x10.
        int maskedSupport = formatSupport & (trackParams.zzI ? 24 : 16);

        frameRateWithinLimit =
                applyFrameRateConstraints
                        && (format.zzr == -1 || format.zzr <= 2147483647)
                        && (format.zzt == -1.0f
                        || format.zzt <= 2147483647f);

        // Requires the constraints flag, and each of zzr, zzs, zzt and zzi must be either -1 or
        // non-negative.
        hasValidFormat =
                applyFrameRateConstraints
                        && (format.zzr == -1 || format.zzr >= 0)
                        && (format.zzs == -1 || format.zzs >= 0)
                        && (format.zzt == -1.0f || format.zzt >= 0f)
                        && (format.zzi == -1 || format.zzi >= 0);

        decoderSupported = zzwp.d(formatSupport, false);
        bitrate = format.zzi;
        pixelCount = format.zza();

        // Integer.bitCount(0) is 0, so roleScore is always 0.
        roleScore = Integer.bitCount(0);

        // The rank is the index of the first trackParams.zzo entry equal to format.zzm, or
        // Integer.MAX_VALUE when none matches or zzm is null. For zzo of ["x", "y"] and zzm "y",
        // the rank is 1.
        int languageRank = Integer.MAX_VALUE;
        for (int i = 0; i < trackParams.zzo.size(); i++) {
            String lang = trackParams.zzo.get(i);
            if (format.zzm != null && format.zzm.equals(lang)) {
                languageRank = i;
                break;
            }
        }
        this.languageRank = languageRank;

        // softwareDecoder needs bit 7 set and bit 8 clear, so 0x80 gives true and 0x180 gives
        // false; hardwareDecoder needs only bit 6.
        softwareDecoder = (formatSupport & 0x180) == 0x80;
        hardwareDecoder = (formatSupport & 0x40) == 0x40;

        // Unknown or null MIME types rank 0, below video/avc at 1.
        int codecRank = 0;
        String mime = format.zzm;
        if (mime != null) {
            switch (mime) {
                case "video/av01":
                    codecRank = 4;
                    break;
                case "video/dolby-vision":
                    codecRank = 5;
                    break;
                case "video/hevc":
                    codecRank = 3;
                    break;
                case "video/avc":
                    codecRank = 1;
                    break;
                case "video/x-vnd.on2.vp9":
                    codecRank = 2;
                    break;
                default:
                    codecRank = 0;
                    break;
            }
        }
        this.codecRank = codecRank;

        // The score stays 0 unless zzwp.d accepts formatSupport with zzQ, and also stays 0 when
        // neither frameRateWithinLimit nor zzG holds. Otherwise it is 2 when every stricter check
        // passes, including a zzi other than -1 and a non-zero maskedSupport, and 1 when any of
        // them fails.
        int score = 0;
        if (zzwp.d(formatSupport, trackParams.zzQ)) {
            boolean includeFrameRate = frameRateWithinLimit
                    || trackParams.zzG;
            if (includeFrameRate) {
                score = (zzwp.d(formatSupport, false)
                        && hasValidFormat
                        && frameRateWithinLimit
                        && format.zzi != -1
                        && (maskedSupport & formatSupport) != 0) ? 2 : 1;
            }
        }
        selectionScore = score;
    }

    @Override
    public boolean isCompatibleWith(TrackCandidate otherCandidate) {
        return zzfh.zzB(format.zzm, ((VideoTrackCandidate) otherCandidate).format.zzm)
                && softwareDecoder == ((VideoTrackCandidate) otherCandidate).softwareDecoder
                && hardwareDecoder == ((VideoTrackCandidate) otherCandidate).hardwareDecoder;
    }

    @Override
    public int getSelectionScore() {
        return selectionScore;
    }
}
