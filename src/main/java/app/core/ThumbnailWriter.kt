package app.core

import android.graphics.Bitmap
import com.evnorix.ottplayer.offline.OfflineStore
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Slouží k ukládání náhledů; každá bitmapa se uloží do samostatného souboru .webp.
 */
class ThumbnailWriter(private val dfs: OfflineStore, private val filename: String) :
    CompletionListener {
    // pro každý thumbnail se vytvoří soubor na disku a do něj se uloží data.
    override fun onBitmapLoaded(guid: Long, index: Int, bitmap: Bitmap) {
        // One file per index, e.g. filename "clip" and index 3 give clip.3.webp in dfs.f.
        // FileOutputStream does not append, so an existing file is overwritten.
        with(File(dfs.thumbnailsDir, "$filename.$index.webp")) {
            // WEBP at quality 90; the stream is wrapped by Sentry's file instrumentation.
            SentryFileOutputStream.Factory.create(FileOutputStream(this), this).use { out ->
                bitmap.compress(
                    Bitmap.CompressFormat.WEBP,
                    90,
                    out
                )
            }
        }
    }

    // neřešíme nic
    override fun onCompleted() {}
}
