/*
 * Builds a chain of ad-request objects from an AdRequestHolder, an application context, an ad unit
 * string and a zzq, and hands out the final zzeje through zza. The constructor wraps the plain
 * inputs with zzgyq.zza and the built objects with zzgyo.zzc. Each field feeds later ones, so the
 * signals and token providers exist before the request provider, and all three exist before the ad
 * provider.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.zzchi;
import com.google.android.gms.internal.ads.zzeix;
import com.google.android.gms.internal.ads.zzeje;
import com.google.android.gms.internal.ads.zzejf;
import com.google.android.gms.internal.ads.zzexb;
import com.google.android.gms.internal.ads.zzexd;
import com.google.android.gms.internal.ads.zzeyb;
import com.google.android.gms.internal.ads.zzezu;
import com.google.android.gms.internal.ads.zzgyo;
import com.google.android.gms.internal.ads.zzgyp;
import com.google.android.gms.internal.ads.zzgyq;
import com.google.android.gms.internal.ads.zzgzc;

public final class AdRequestFactory implements zzexd {
    public final zzgzc adProvider;
    public final zzgyp adSize;
    public final zzgyp adUnitId;
    public final zzgyp context;
    public final zzgzc requestProvider;
    public final zzgzc signalsProvider;
    public final zzgzc tokenProvider;

    public AdRequestFactory(AdRequestHolder adRequestHolder, Context applicationContext, String str, zzq zzqVar) {
        this.context = zzgyq.zza(applicationContext);
        this.adSize = zzgyq.zza(zzqVar);
        this.adUnitId = zzgyq.zza(str);
        this.signalsProvider = zzgyo.zzc(new zzeix(adRequestHolder.playheadFeed));
        this.tokenProvider = zzgyo.zzc(new zzeyb(adRequestHolder.observableDependency));
        // This line must come after signalsProvider and tokenProvider, because it reads both;
        // moving it earlier would pass null fields into zzexb.
        this.requestProvider = zzgyo.zzc(new zzexb(this.context, adRequestHolder.audioFocusFeed, adRequestHolder.sourceDependency, this.signalsProvider, this.tokenProvider, zzezu.zza()));
        zzchi versionInfo = adRequestHolder.versionInfo;
        // adProvider is given the same signals and token provider instances that requestProvider
        // got, so both draw on shared objects.
        this.adProvider = zzgyo.zzc(new zzejf(this.context, this.adSize, this.adUnitId, this.requestProvider, this.signalsProvider, this.tokenProvider, versionInfo, adRequestHolder.sessionId));
    }

    @Override // zzexd
    public final zzeje zza() {
        // Each call asks adProvider for its value through zzb and casts the result to zzeje.
        return (zzeje) this.adProvider.zzb();
    }
}
