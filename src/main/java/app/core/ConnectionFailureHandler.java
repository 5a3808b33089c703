/*
 * Connection-failure listener that completes a shared StatusPendingResult. Whatever
 * ConnectionResult arrives, the pending result is set to a new Status with code 8, so anyone
 * waiting on it gets that status.
 */
package app.core;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusPendingResult;

public final class ConnectionFailureHandler implements GoogleApiClient.OnConnectionFailedListener {
    public final StatusPendingResult pendingResult;

    public ConnectionFailureHandler(StatusPendingResult result) {
        this.pendingResult = result;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        // The failure's own details are dropped, so every connection failure maps to the same
        // status code.
        Status status = new Status(8);
        this.pendingResult.setResult(status);
    }
}
