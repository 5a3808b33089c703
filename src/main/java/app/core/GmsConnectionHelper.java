/*
 * Creates a zzfjr client that reports back to this object. On the first onConnected, it sends one
 * zzfjp request built from settings.zzaw() through the client's zzp(), then disconnects.
 * Connection handling and disconnecting share one lock. Suspension and failure callbacks do
 * nothing.
 */
package app.core;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.zzfjl;
import com.google.android.gms.internal.ads.zzfjp;
import com.google.android.gms.internal.ads.zzfjr;

public final class GmsConnectionHelper implements BaseGmsClient.BaseConnectionCallbacks, BaseGmsClient.BaseOnConnectionFailedListener {
    public final zzfjr client;
    public final zzfjl settings;
    public final Object lock = new Object();
    public boolean released = false;
    public boolean connected = false;

    public GmsConnectionHelper(Context context, Looper looper, zzfjl settings) {
        this.settings = settings;
        // This object is passed as both the connection callback and the failure listener.
        this.client = new zzfjr(context, looper, this, this, 12800000);
    }

    public final void disconnectClient() {
        synchronized (this.lock) {
            // Disconnects only a client that is connected or still connecting.
            if (this.client.isConnected() || this.client.isConnecting()) {
                this.client.disconnect();
            }
            // Pending binder commands are flushed even when no disconnect was needed.
            Binder.flushPendingCommands();
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        synchronized (this.lock) {
            // The flag ensures the request is sent at most once per helper, even if onConnected
            // fires again.
            if (this.connected) {
                return;
            }
            this.connected = true;
            try {
                this.client.zzp().zzg(new zzfjp(this.settings.zzaw()));
            } catch (Exception e) {
                // Failures are ignored; the client is disconnected either way.
            } finally {
                // Disconnects even when sending throws. disconnectClient takes the same lock
                // again, which Java allows because synchronized locks are reentrant.
                disconnectClient();
            }
        }
    }

    @Override
    public final void onConnectionSuspended(int i) {
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
    }
}
