package app.core

import androidx.media3.common.h
import kotlin.jvm.internal.Ref

class MediaItemTitleUpdater(private val titleHolder: Ref.ObjectRef<String>) :
        (h) -> Boolean {
    /**
     * Returning false ends the search; true keeps it going.
     */
    override fun invoke(mediaItem: h): Boolean {
        // A matching item stores its value and stops the search
        if (FormatChecks.matches(mediaItem.n)) {
            titleHolder.element = mediaItem.e
            return false
        }
        // A non-matching item leaves the holder unchanged.
        return true
    }
}
