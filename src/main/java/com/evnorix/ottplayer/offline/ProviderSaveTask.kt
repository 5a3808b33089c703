/*
 * Runs when a provider is added to the store: it notifies the store's listener, writes the
 * provider's cover as a WebP file, and requests one thumbnail load per distinct frame. Afterwards
 * postUpdate saves the provider list. Thumbnails are fetched only when a thumbnail source exists,
 * the media has a duration and the source reports it is ready.
 */
package com.evnorix.ottplayer.offline

import android.graphics.Bitmap
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import app.core.ThumbnailLoadCallback
import app.core.ThumbnailWriter
import io.sentry.instrumentation.file.SentryFileOutputStream

class ProviderSaveTask(
    private val store: OfflineStore,
    private val provider: StoredMediaProvider
) : (Thread) -> Unit {
    override fun invoke(thread: Thread) {
        store.providerListener?.onAdded(provider)
        store.coversDir.mkdirs()

        provider.coverBitmap?.let { cover ->
            val file = store.getCoverFile(provider)
            val stream = FileOutputStream(file)
            SentryFileOutputStream.Factory.create(stream, file).use { out ->
                cover.compress(
                    Bitmap.CompressFormat.WEBP,
                    90,
                    out
                )
            }
        }

        store.thumbnailsDir.mkdirs()
        provider.thumbnailSource()?.let { group ->
            provider.getMediaInfo().duration?.let { duration ->
                if (group.isReady()) {
                    val itemId = provider.getMediaInfo().id
                    val writer = ThumbnailWriter(store, itemId)
                    val positions = ArrayList<Long>(100)

                    var startPos: Long? = null
                    var frameIdx: Int? = null

                    // Keep the first position of every run of equal indices.
                    for (pos in 0L..duration step 1000L) {
                        val idx = group.getPosition(pos)
                        if (frameIdx == null || idx != frameIdx) {
                            if (startPos != null) {
                                positions.add(startPos)
                            }
                            startPos = pos
                            frameIdx = idx
                        }
                    }
                    val lastPos = positions.lastOrNull()
                    // The final run is never added inside the loop, so its start is appended here;
                    // when the range is empty (negative duration), startPos stays null and nothing
                    // is added.
                    if (startPos == null || startPos != lastPos) {
                        startPos?.let { positions.add(it) }
                    }

                    val index = Ref.IntRef()
                    // Shared by reference with the callback and set to the last index, 2 for the
                    // three positions above, or -1 when none were found.
                    index.element = positions.size - 1

                    val wq = ThumbnailLoadCallback(writer, group, index)
                    for (pos in positions) {
                        group.load(pos, wq)
                    }
                }
            }
        }
        store.postUpdate()
    }
}
