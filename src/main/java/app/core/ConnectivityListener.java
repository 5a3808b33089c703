/*
 * Reacts to network availability changes by handing a Runnable to sdk.j's execute. That Runnable
 * overwrites sdk.q with the current availability from Utils. It calls sdk.i with the stored
 * context only when availability goes from false to true.
 */
package app.core;

import android.content.Context;

import com.gemius.sdk.internal.utils.Utils;
import com.gemius.sdk.internal.utils.network.NetworkChangeListener;

public final class ConnectivityListener implements NetworkChangeListener {
    public final Context context;
    public final com.gemius.sdk.audience.internal.b sdk;

    public ConnectivityListener(com.gemius.sdk.audience.internal.b sdk, Context context) {
        this.sdk = sdk;
        this.context = context;
    }

    @Override // com.gemius.sdk.internal.utils.network.NetworkChangeListener
    public final void onNetworkAvailabilityChanged() {
        // The availability check is deferred into the submitted Runnable, so nothing is read or
        // written on the calling thread.
        this.sdk.j.execute(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // The old flag is kept so that only a false-to-true change calls sdk.i. For
                // example, true→true or true→false does nothing, while false→true calls it.
                boolean wasAvailable = ConnectivityListener.this.sdk.q;
                ConnectivityListener.this.sdk.q = Utils.isNetworkAvailable(ConnectivityListener.this.context);
                // Network just came back
                if (ConnectivityListener.this.sdk.q && !wasAvailable) {
                    ConnectivityListener.this.sdk.i(ConnectivityListener.this.context);
                }
            }
        });
    }
}
