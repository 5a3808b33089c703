/*
 * Scores one text track against selection parameters and a preferred language, and orders such
 * candidates. The constructor computes every flag and match value once. compareCandidates then
 * chains them in this order: hasRoleMatch, firstMatchIndex, matchScore, labelScore, isDefault,
 * isForced and languageScore. getScore yields 1 or 0, and compareTo delegates to
 * compareCandidates.
 */
package app.core;

import com.google.android.gms.internal.ads.zzcx;
import com.google.android.gms.internal.ads.zzfqx;
import com.google.android.gms.internal.ads.zzfri;
import com.google.android.gms.internal.ads.zzfsr;
import com.google.android.gms.internal.ads.zzwd;
import com.google.android.gms.internal.ads.zzwp;

public final class TextTrackCandidate
extends TrackCandidate implements Comparable {
    public final int firstMatchIndex;
    public final boolean hasRoleMatch;
    public final boolean isDefault;
    public final boolean isForced;
    public final int labelScore;
    public final int languageScore;
    public final int matchScore;
    public final int score;

    public TextTrackCandidate(int groupIndex, zzcx group, int trackIndex, zzwd params, int support, String preferredLanguage) {
        super(groupIndex, group, trackIndex);
        this.hasRoleMatch = zzwp.d(support, false);
        int selectionFlags = this.format.zze;
        int ignoredFlags = params.zzx;
        // Only bits not masked by params.zzx count: bit 0 sets isDefault and bit 1 sets isForced.
        // For example, flags 3 with zzx 1 leave isForced true and isDefault false.
        this.isDefault = (selectionFlags & ~ignoredFlags & 1) == 1;
        this.isForced = (selectionFlags & ~ignoredFlags & 2) != 0;
        zzfri languages;
        // With no configured languages, the loop still runs once, over the one-element list built
        // by zzfri.zzm.
        if (params.zzv.isEmpty()) {
            languages = zzfri.zzm("");
        } else {
            languages = params.zzv;
        }
        // first preferred language with a positive match, or MAX_VALUE if none matches
        int index = 0;
        int languageMatch;
        while (true) {
            if (index >= languages.size()) {
                index = Integer.MAX_VALUE;
                languageMatch = 0;
                break;
            }
            languageMatch = zzwp.b(this.format, (String) languages.get(index), false);
            if (languageMatch > 0) {
                break;
            }
            index++;
        }
        this.firstMatchIndex = index;
        this.matchScore = languageMatch;
        int roleFlags = this.format.zzf;
        this.labelScore = Integer.bitCount(0);
        roleFlags = this.format.zzf;
        // The flag passed on is true exactly when zzwp.c returns null for the preferred language.
        boolean noLanguage = zzwp.c(preferredLanguage) == null;
        this.languageScore = zzwp.b(this.format, preferredLanguage, noLanguage);
        // Eligible when any of these holds: a positive matchScore, a positive labelScore while no
        // languages are configured, the default flag, or the forced flag together with a positive
        // languageScore.
        int eligible = this.matchScore <= 0 && (!params.zzv.isEmpty() || this.labelScore <= 0) && !this.isDefault && (!this.isForced || this.languageScore <= 0) ? 0 : 1;
        // score is 1 only when the track is eligible and zzwp.d accepts support under params.zzQ;
        // otherwise it is 0.
        this.score = zzwp.d(support, params.zzQ) && eligible != 0 ? 1 : 0;
    }

    @Override
    public boolean isBetterThan(TrackCandidate comparable) {
        return false;
    }

    public int compareCandidates(TextTrackCandidate textTrackCandidate) {
        zzfqx chain = zzfqx.zzj().zzd(this.hasRoleMatch, textTrackCandidate.hasRoleMatch)
                .zzc(this.firstMatchIndex, textTrackCandidate.firstMatchIndex, zzfsr.zzc().zza())
                .zzb(this.matchScore, textTrackCandidate.matchScore)
                .zzb(this.labelScore, textTrackCandidate.labelScore)
                .zzd(this.isDefault, textTrackCandidate.isDefault)
                .zzc(this.isForced, textTrackCandidate.isForced, this.matchScore == 0 ? zzfsr.zzc() : zzfsr.zzc().zza())
                .zzb(this.languageScore, textTrackCandidate.languageScore);
        // When labelScore is 0, one more zze(false, false) step is chained before zza produces the
        // int result.
        return (this.labelScore == 0 ? chain.zze(false, false) : chain).zza();
    }

    @Override
    public int getScore() {
        return this.score;
    }

    @Override
    public int compareTo(Object object) {
        // Throws ClassCastException for any argument that is not a TextTrackCandidate.
        return this.compareCandidates((TextTrackCandidate)object);
    }
}
