/*
 * Adapts a fixed MediaLoadRequestData into a function that loads it on whichever RemoteMediaClient
 * it is invoked with.
 */
package app.core

import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.framework.media.RemoteMediaClient

class CastLoadMediaAction(
    private val request: MediaLoadRequestData
) : (RemoteMediaClient) -> Unit {
    override fun invoke(client: RemoteMediaClient) {
        client.load(request);
    }
}
