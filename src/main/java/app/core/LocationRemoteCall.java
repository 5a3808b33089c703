/*
 * Abstract RemoteCall over zzaz that completes a Boolean TaskCompletionSource, with an enabled
 * flag that starts true.
 */
package app.core;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class LocationRemoteCall implements RemoteCall<zzaz, TaskCompletionSource<Boolean>> {
    public boolean enabled = true;
}
