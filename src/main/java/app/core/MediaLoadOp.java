/*
 * Carries a player and a metadata payload for one queued call. When the base class invokes zza, it
 * forwards c() and the stored payload to zzq on the player's b field.
 */
package app.core;

import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.gms.cast.internal.zzw;
import com.google.android.gms.common.api.GoogleApiClient;

public final class MediaLoadOp extends com.google.android.gms.cast.p {
    public final MetadataJson params;
    public final RemoteMediaPlayer player;

    public MediaLoadOp(RemoteMediaPlayer player, GoogleApiClient googleApiClient, MetadataJson params) {
        super(player, googleApiClient);
        this.player = player;
        this.params = params;
    }

    @Override
    public final void zza(zzw castClient) {
        this.player.b.zzq(c(), this.params);
    }
}
