/*
 * Wires ad signal objects from a shared AdRequestHolder, an Android Context and an ad unit id,
 * wrapping each in zzgyo.zzc. The constructor builds them in dependency order. The config and
 * timestamp providers come first, then the collector that takes them, then the service and handler
 * that take the collector. zza and zzb return the handler and the service by calling zzb on their
 * stored fields.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.internal.ads.zzchi;
import com.google.android.gms.internal.ads.zzewr;
import com.google.android.gms.internal.ads.zzeyb;
import com.google.android.gms.internal.ads.zzeyl;
import com.google.android.gms.internal.ads.zzeyo;
import com.google.android.gms.internal.ads.zzeyp;
import com.google.android.gms.internal.ads.zzeyr;
import com.google.android.gms.internal.ads.zzeyu;
import com.google.android.gms.internal.ads.zzeyv;
import com.google.android.gms.internal.ads.zzezp;
import com.google.android.gms.internal.ads.zzezu;
import com.google.android.gms.internal.ads.zzgyo;
import com.google.android.gms.internal.ads.zzgyp;
import com.google.android.gms.internal.ads.zzgyq;
import com.google.android.gms.internal.ads.zzgzc;

public final class SignalComponent implements zzeyr {
    public final zzgyp adUnitId;
    public final zzgyp appContext;
    public final zzgzc configProvider;
    public final zzgzc signalCollector;
    public final zzgzc signalsHandler;
    public final zzgzc signalsService;
    public final zzgzc timestampProvider;

    public SignalComponent(AdRequestHolder hydrator,
                    Context context,
                    String adUnitId)
    {
        // The context is wrapped by zzgyq.zza into the zzgyp form that the constructors below
        // take.
        appContext = zzgyq.zza(context);
        zzgyp appContext2 = appContext;
        zzgzc configSnapshot = hydrator.configSnapshot;
        zzgzc appFingerPrint = hydrator.appFingerprint;
        // The fingerprint generator is built locally and handed only to the collector; no field
        // keeps it.
        zzewr fingerprintGenerator = new zzewr(appContext2, configSnapshot, appFingerPrint);
        zzgzc signalConfig = hydrator.configSnapshot;
        this.configProvider = zzgyo.zzc(new zzeyb(signalConfig));
        // configProvider and timestampProvider must be assigned before signalCollector,
        // signalsService and signalsHandler, whose constructors read these fields.
        this.timestampProvider = zzgyo.zzc(zzezp.zza());
        zzgzc appConfigProvider = hydrator.appConfigProvider;
        zzgyp adAssetManager = hydrator.adAssetManager;
        this.signalCollector = zzgyo.zzc(new zzeyl(appContext2, appConfigProvider, adAssetManager, fingerprintGenerator, this.configProvider, zzezu.zza(), this.timestampProvider));
        this.signalsService = zzgyo.zzc(new zzeyv(this.signalCollector, this.configProvider, this.timestampProvider));
        this.adUnitId = zzgyq.zzc(adUnitId);
        zzchi version = hydrator.versionInfo;
        zzgzc adEventListener = hydrator.adEventListener;
        // The handler shares the same collector, config and timestamp objects as the service
        // instead of building its own.
        this.signalsHandler = zzgyo.zzc(new zzeyp(this.adUnitId, this.signalCollector, appContext2, this.configProvider, this.timestampProvider, version, adEventListener));
    }

    @Override
    public final zzeyo zza() {
        return (zzeyo) this.signalsHandler.zzb();
    }

    @Override
    public final zzeyu zzb() {
        return (zzeyu) this.signalsService.zzb();
    }
}
