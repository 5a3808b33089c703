/*
 * API task that removes updates tied to a PendingIntent. It stores the intent at construction, and
 * when run against the connected client it passes the intent to the client's zzt call and reports
 * success.
 */
package app.core;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzaz;

public final class RemoveUpdatesRequest extends TaskOperation {
    public final PendingIntent pendingIntent;

    public RemoveUpdatesRequest(GoogleApiClient client, PendingIntent callbackIntent) {
        super(client);
        this.pendingIntent = callbackIntent;
    }

    @Override // app.core.TaskOperation
    public final void doExecute(Api.AnyClient client) {
        ((zzaz) client).zzt(this.pendingIntent);
        // Success is set as soon as the call returns. If the call throws, setResult is skipped.
        setResult(Status.RESULT_SUCCESS);
    }
}
