/*
 * Keeps the Handler and Executor given at construction in public final fields for other code to
 * read.
 */
package app.core;

import android.app.Application;
import android.os.Handler;

import com.google.android.gms.internal.consent_sdk.zzam;
import com.google.android.gms.internal.consent_sdk.zzba;
import com.google.android.gms.internal.consent_sdk.zzh;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public final Handler handler;
    public final Executor executor;

    public ExecutorHolder(Application application, Handler handler, Executor executor, zzam zzamVar, zzba zzbaVar, ConsentFormSource formSource, ConsentStateStore stateStore, zzh zzhVar) {
        this.handler = handler;
        this.executor = executor;
    }
}
