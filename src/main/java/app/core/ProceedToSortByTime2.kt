/*
 * Navigation action that packs the episode orderings and the chosen one into a Bundle under the
 * keys items and selectedItem, with a fixed action id. For each value toBundle checks the declared
 * class, not the instance. It tries Parcelable first, then Serializable, and throws
 * UnsupportedOperationException if neither fits.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import cz.obvano.domain.model.EpisodeOrdering
import cz.obvano.domain.model.EpisodeOrderingWrapper
import java.io.Serializable

// Navigation action carrying the available orderings and the selected one
data class ProceedToSortByTime2(
    val items: EpisodeOrderingWrapper,
    val selectedItem: EpisodeOrdering,
) : BundleConvertible {
    override val actionId: Int = ViewIds.proceed_to_sort_by_time

    override fun toBundle(): Bundle {
        val result = Bundle()
        // A type that implements both interfaces is stored as Parcelable, so the receiver must
        // read it with getParcelable.
        if (Parcelable::class.java.isAssignableFrom(EpisodeOrderingWrapper::class.java)) {
            result.putParcelable("items", this.items as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EpisodeOrderingWrapper::class.java)) {
            result.putSerializable("items", this.items as Serializable)
        } else {
            throw UnsupportedOperationException(
                EpisodeOrderingWrapper::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // Same check for the selected ordering; if items fails, the exception is thrown before
        // this runs.
        if (Parcelable::class.java.isAssignableFrom(EpisodeOrdering::class.java)) {
            result.putParcelable("selectedItem", this.selectedItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EpisodeOrdering::class.java)) {
            result.putSerializable("selectedItem", this.selectedItem as Serializable)
        } else {
            throw UnsupportedOperationException(
                EpisodeOrdering::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * Replaces the data class's generated text with this fixed format.
     */
    override fun toString(): String = "ProceedToSortByTime(items=$items, selectedItem=$selectedItem)"
}
