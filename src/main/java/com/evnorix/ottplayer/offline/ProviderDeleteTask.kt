/*
 * Deletes a removed provider's cover and thumbnails, then saves the updated provider list.
 */
package com.evnorix.ottplayer.offline

class ProviderDeleteTask(
    private val store: OfflineStore,
    private val provider: StoredMediaProvider
) : (Thread) -> Unit {
    override fun invoke(thread: Thread) {
        store.getCoverFile(provider).delete()
        store.listThumbnails(provider).forEach { it.delete() }
        store.postUpdate()
    }
}
