/*
 * A Runnable that asks the measurement object's connected zzfp service for user properties and
 * passes the list to a waiting thread through a shared AtomicReference. run holds the reference's
 * monitor throughout. It stores either the service's list or an empty list, then calls notify in
 * finally so a thread waiting on the same reference is woken. Because packageName is null, the
 * branch that passes appMetadata is the one taken.
 */
package app.core;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzfp;
import com.google.android.gms.measurement.internal.zzfw;
import com.google.android.gms.measurement.internal.zzlb;
import com.google.android.gms.measurement.internal.zzn;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesLoader implements Runnable {
    /**
     * Shared with the caller, both as the slot for the result and as the monitor that notify
     * signals.
     */
    public final AtomicReference result;
    public final String packageName;
    public final String name;
    public final boolean includeInternal;
    public final String origin;
    public final zzlb measurement;
    public final zzn appMetadata;

    public UserPropertiesLoader(zzlb measurement, AtomicReference result, String name, String origin, zzn appMetadata, boolean includeInternal) {
        this.measurement = measurement;
        this.result = result;
        // Always null, so the lookup goes through the app metadata.
        this.packageName = null;
        this.name = name;
        this.origin = origin;
        this.appMetadata = appMetadata;
        this.includeInternal = includeInternal;
    }

    @Override
    public final void run() {
        AtomicReference atomicReference = this.result;
        // notify needs the monitor of result, so the whole body runs inside this block.
        synchronized (atomicReference) {
            try {
                zzfp service = this.measurement.d;
                // With no service connection, the failure message is passed to
                // measurement.zzj().zzg(), and an empty list is published so the reference is not
                // left unset.
                if (service == null) {
                    this.measurement.zzj().zzg().zza("(legacy) Failed to get user properties; not connected to service", zzfw.e(this.packageName), this.name, this.origin);
                    this.result.set(Collections.emptyList());
                } else {
                    if (TextUtils.isEmpty(this.packageName)) {
                        // Throws NullPointerException before the remote call if appMetadata is
                        // null.
                        Preconditions.checkNotNull(this.appMetadata);
                        this.result.set(service.zza(this.name, this.origin, this.includeInternal, this.appMetadata));
                    } else {
                        this.result.set(service.zza(this.packageName, this.name, this.origin, this.includeInternal));
                    }
                    // zzaq is called only after the service call returns without an exception.
                    this.measurement.zzaq();
                }
            } catch (RemoteException e) {
                // A RemoteException also publishes an empty list, so both failure paths end with a
                // list in the reference.
                this.measurement.zzj().zzg().zza("(legacy) Failed to get user properties; remote exception", zzfw.e(this.packageName), this.name, e);
                this.result.set(Collections.emptyList());
            } finally {
                // Runs on success, on both failure paths and on any unchecked exception, so a
                // waiter is always woken.
                this.result.notify();
            }
        }
    }
}
