package app.core

/** Events of the media source the player builds: the DRM key statuses of its session. */
object MediaSourceEvents {
    interface Listener {
        /** The keys of the DRM session (DrmKeys.KeySet.Key), or null when they are unknown. */
        fun onLoaded(bitmapBuffer: java.util.ArrayList<*>?)
    }
}

object ListLoader {
    interface Callback : MediaSourceEvents.Listener
}
