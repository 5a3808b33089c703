package app.core

import androidx.media3.common.Format
import kotlin.jvm.internal.Ref

class MediaItemTitleUpdater(private val titleHolder: Ref.ObjectRef<String>) :
        (Format) -> Boolean {
    /**
     * Returning false ends the search; true keeps it going.
     */
    override fun invoke(mediaItem: Format): Boolean {
        // A matching item stores its value and stops the search
        if (FormatChecks.matches(mediaItem.sampleMimeType)) {
            titleHolder.element = mediaItem.language
            return false
        }
        // A non-matching item leaves the holder unchanged.
        return true
    }
}
