/*
 * A callable that tells each of the tracker's listeners that the given provider's download was
 * removed.
 */
package com.evnorix.ottplayer.offline

class ProviderRemovalNotifier(private val offlineHandler: DownloadTracker, private val mediaProvider: StoredMediaProvider): () -> Unit {
    override fun invoke() {
        offlineHandler.listeners.forEach {
            it.onDownloadRemoved(mediaProvider)
        }
    }
}
