/*
 * One class implements several callback and factory interfaces, and each interface method reuses
 * kind, target and delegate in its own way. kind changes behavior only in zza(Throwable) and
 * zzb(Object). The FutureCallback methods drive trigger registration on a zziz delegate with a
 * doubling retry delay. The ad-load methods report banner outcomes to a zzbpe target. Other
 * members build adapters, load a Properties file or create an AdHandler.
 */
package app.core;

import android.content.Context;
import android.os.RemoteException;
import android.util.SparseArray;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbid;
import com.google.android.gms.internal.ads.zzbnz;
import com.google.android.gms.internal.ads.zzbpe;
import com.google.android.gms.internal.ads.zzbzo;
import com.google.android.gms.internal.ads.zzcew;
import com.google.android.gms.internal.ads.zzerf;
import com.google.android.gms.internal.ads.zzerq;
import com.google.android.gms.internal.ads.zzerr;
import com.google.android.gms.internal.ads.zzfda;
import com.google.android.gms.internal.ads.zzfdm;
import com.google.android.gms.internal.ads.zzfve;
import com.google.android.gms.internal.ads.zzgyx;
import com.google.android.gms.internal.consent_sdk.zzaj;
import com.google.android.gms.internal.consent_sdk.zzas;
import com.google.android.gms.internal.consent_sdk.zzat;
import com.google.android.gms.internal.consent_sdk.zzbc;
import com.google.android.gms.internal.consent_sdk.zzck;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzfw;
import com.google.android.gms.measurement.internal.zziz;
import com.google.android.gms.measurement.internal.zzmu;
import com.google.common.util.concurrent.FutureCallback;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class ProxyCallback implements Callback3, MediationAdLoadCallback, zzerq, zzfve, zzas, FutureCallback {
    public final int kind;
    public final Object target;
    /**
     * Not final, because zza(zzerf) and zza(zzbc) replace it and return this.
     */
    public Object delegate;

    public ProxyCallback(int kind, Object target, Object delegate) {
        this.kind = kind;
        this.target = target;
        this.delegate = delegate;
    }

    @Override
    public final void zza(Throwable throwable) {
        // Kind 3 ignores the failure. Any other kind passes target, cast to zzfda, and the
        // throwable to delegate's f.c.zzb.
        switch (this.kind) {
            case 3:
                return;
            default:
                ((zzfdm) this.delegate).f.c.zzb((zzfda) this.target, throwable);
                return;
        }
    }

    @Override
    public final zzerr zzb_3() {
        // delegate is checked against zzerf.class and then wrapped together with target. It must
        // already hold a zzerf, either from a constructor or from zza(zzerf).
        zzgyx.zzc((zzerf) this.delegate, zzerf.class);
        return new TriggerAdapter((AdRequestHolder) this.target, (zzerf) this.delegate);
    }

    @Override
    public final void zzb(Object obj) {
        // Kind 3 passes target as a String and delegate as a zzbid to the received zzcew.
        // Otherwise target is reported through delegate's f.c.zzd.
        switch (this.kind) {
            case 3:
                ((zzcew) obj).zzad((String) this.target, (zzbid) this.delegate);
                return;
            default:
                ((zzfdm) this.delegate).f.c.zzd((zzfda) this.target);
                return;
        }
    }

    @Override // com.google.android.gms.internal.ads.zzerq
    public final zzerq zza(zzerf zzerf) {
        this.delegate = zzerf;
        return this;
    }

    public ProxyCallback(int kind, Object target, Object delegate, int unused) {
        this.kind = kind;
        this.target = target;
        this.delegate = delegate;
    }

    /**
     * With this constructor, delegate stays null until one of the zza setters assigns it.
     */
    public ProxyCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.google.common.util.concurrent.FutureCallback
    public final void onFailure(Throwable throwable) {
        // The frontend's i flag is cleared. If zzbh.zzcg is off, the failure is only logged after
        // o(); otherwise target goes back into m() and a delayed retry may be scheduled.
        zziz frontend = (zziz) this.delegate;
        frontend.zzt();
        frontend.i = false;
        if (!frontend.zze().zza(zzbh.zzcg)) {
            frontend.o();
            frontend.zzj().zzg().zza("registerTriggerAsync failed with throwable", throwable);
        } else {
            frontend.m().add((zzmu) this.target);
            // Once j exceeds 64, it resets to 1 and this failure schedules nothing. For example, j
            // runs 1, 2, 4 up to 64 and then 128, and the failure that finds 128 resets it.
            if (frontend.j > 64) {
                frontend.j = 1;
                frontend.zzj().zzu().zza("registerTriggerAsync failed. May try later. App ID, throwable", zzfw.e(frontend.zzg().c()), zzfw.e(throwable.toString()));
                return;
            }
            frontend.zzj().zzu().zza("registerTriggerAsync failed. App ID, delay in seconds, throwable", zzfw.e(frontend.zzg().c()), zzfw.e(String.valueOf(frontend.j)), zzfw.e(throwable.toString()));
            // i holds the delay before doubling. With j = 4, the task gets 4000 and j becomes 8,
            // while the log reports 4 as seconds.
            int i = frontend.j;
            if (frontend.k == null) {
                // The DelayedTask is created once, on first need, and reused for later retries.
                frontend.k = new DelayedTask(frontend, frontend.a, 0);
            }
            // Retry after the current delay, then double it
            frontend.k.b(1000 * i);
            frontend.j <<= 1;
        }
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzas
    public final zzat zzb() {
        zzck.zzb((zzbc) this.delegate, zzbc.class);
        return new CommandAdapter((zzaj) this.target, (zzbc) this.delegate);
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzas
    public final zzas zza(zzbc zzbc) {
        this.delegate = zzbc;
        return this;
    }

    public ProxyCallback(Object delegate, Object target, int kind) {
        this.kind = kind;
        this.delegate = delegate;
        this.target = target;
    }

    /**
     * Treats target as a file path. Returns null when it is not a readable regular file, or when
     * loading throws IOException, which is logged at ERROR through delegate.
     */
    public final Properties loadProperties() {
        try {
            File file = new File((String) this.target);
            if (!file.isFile() || !file.canRead()) {
                return null;
            }
            // try-with-resources closes the stream whether loading succeeds or throws.
            try (InputStream stream = new BufferedInputStream(new FileInputStream(file))) {
                Properties properties = new Properties();
                properties.load(stream);
                return properties;
            }
        } catch (IOException e) {
            Object obj = this.delegate;
            ((SentryLogger) obj).log(LogLevel.ERROR, e, "Failed to load Sentry configuration from file: %s", (String) this.target);
            return null;
        }
    }

    @Override
    public final Object get() {
        // Each call pulls fresh values from both providers and builds a new AdHandler; nothing is
        // cached.
        Context context = (Context) ((ValueProvider) this.target).get();
        Object session = ((ValueProvider) this.delegate).get();
        return new AdHandler(context, (Session2) session);
    }

    @Override // com.google.common.util.concurrent.FutureCallback
    public final void onSuccess(Object obj) {
        zziz frontend = (zziz) this.delegate;
        frontend.zzt();
        // When zzbh.zzcg is off, only the flag is cleared and the uri logged; the trigger map and
        // j stay unchanged.
        if (!frontend.zze().zza(zzbh.zzcg)) {
            frontend.i = false;
            frontend.o();
            frontend.zzj().zzc().zza("registerTriggerAsync ran. uri", ((zzmu) this.target).zza);
            return;
        }
        SparseArray<Long> triggers = frontend.zzk().h();
        // Stores target's zzb under key zzc and writes the array back through zzk().c. Resetting j
        // to 1 makes the next failure start again from the first delay.
        triggers.put(((zzmu) this.target).zzc, Long.valueOf(((zzmu) this.target).zzb));
        frontend.zzk().c(triggers);
        frontend.i = false;
        frontend.j = 1;
        frontend.zzj().zzc().zza("Successfully registered trigger URI", ((zzmu) this.target).zza);
        frontend.o();
    }

    @Override // com.google.android.gms.internal.ads.zzfve
    public final Object onSuccess_2(Object obj) {
        MediationBannerAd mediationBannerAd = (MediationBannerAd) obj;
        BannerResult bannerResult = null;
        // A null ad is reported through target.zze and null is returned. Otherwise the ad's view
        // is wrapped and sent through zzg, and a BannerResult around delegate is returned.
        if (mediationBannerAd == null) {
            zzbzo.zzj("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            try {
                ((zzbpe) this.target).zze("Adapter returned null.");
            } catch (RemoteException e) {
                // RemoteException from the target is only logged, so the method still returns
                // normally.
                zzbzo.zzh("", e);
            }
        } else {
            try {
                ((zzbpe) this.target).zzg(ObjectWrapper.wrap(mediationBannerAd.getView()));
            } catch (RemoteException e2) {
                zzbzo.zzh("", e2);
            }
            bannerResult = new BannerResult((zzbnz) this.delegate);
        }
        return bannerResult;
    }

    @Override // com.google.android.gms.ads.mediation.MediationAdLoadCallback
    public final void onFailure(AdError adError) {
        try {
            ((zzbpe) this.target).zzf(adError.zza());
        } catch (RemoteException e) {
            zzbzo.zzh("", e);
        }
    }

    @Override // com.google.android.gms.internal.ads.zzfve
    public final void onFailure(String str) {
        // Builds an AdError with code 0, the given message and domain "undefined", then reuses the
        // AdError overload.
        onFailure(new AdError(0, str, "undefined"));
    }
}
