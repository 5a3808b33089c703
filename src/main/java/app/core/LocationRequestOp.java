/*
 * Play services location operation. When run with a client, it passes the stored request id and
 * PendingIntent to the client's zzq call, then reports Status.RESULT_SUCCESS.
 */
package app.core;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzaz;

public final class LocationRequestOp extends TaskOperation {
    public final long requestId;
    public final PendingIntent pendingIntent;

    public LocationRequestOp(GoogleApiClient googleApiClient, long requestId, PendingIntent pendingIntent) {
        super(googleApiClient);
        this.requestId = requestId;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void doExecute(Api.AnyClient client) {
        ((zzaz) client).zzq(this.requestId, this.pendingIntent);
        // The success status is set only if the cast to zzaz and the zzq call return without
        // throwing; a client of another type throws ClassCastException first.
        setResult(Status.RESULT_SUCCESS);
    }
}
