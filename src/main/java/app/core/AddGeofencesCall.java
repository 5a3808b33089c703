/*
 * Holds a geofencing request and the pending intent to fire for it; when executed, it hands both
 * to the location client along with this call object.
 */
package app.core;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.GeofencingRequest;

public final class AddGeofencesCall extends LocationApiCall {
  public final GeofencingRequest geofencingRequest;
  public final PendingIntent pendingIntent;

  public AddGeofencesCall(
      GoogleApiClient client,
      GeofencingRequest geofencingRequest,
      PendingIntent pendingIntent) {
      super(client
      );
    this.geofencingRequest = geofencingRequest;
    this.pendingIntent = pendingIntent;
  }

  /**
   * The generic client is cast to the location client type, so any other client type would throw
   * ClassCastException.
   */
  @Override
  public final void doExecute(Api.AnyClient anyClient) {
    ((zzaz) anyClient).zzv(geofencingRequest, pendingIntent, this);
  }
}
