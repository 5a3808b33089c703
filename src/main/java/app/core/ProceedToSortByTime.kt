/*
 * Holds the arguments for the sort-by-time screen: the ordering wrapper and the chosen ordering.
 * toBundle packs them under the keys "items" and "selectedItem". Each value is stored as
 * Parcelable if its declared class implements Parcelable, otherwise as Serializable, and otherwise
 * an exception is thrown. Parcelable is checked first, so a type that implements both is stored as
 * Parcelable. Kotlin enums are Serializable, so they take the second branch.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import cz.obvano.domain.model.EpisodeOrdering
import cz.obvano.domain.model.EpisodeOrderingWrapper
import java.io.Serializable

data class ProceedToSortByTime(
    val items: EpisodeOrderingWrapper,
    val selectedItem: EpisodeOrdering
): FragmentArgs {
    override fun getTitleResId(): Int = R.id.proceed_to_sort_by_time

    override fun toBundle(): Bundle {
        val result = Bundle()
        // The check uses the declared class, so the result is the same for every instance, and the
        // cast below cannot fail once the check passes.
        if (Parcelable::class.java.isAssignableFrom(EpisodeOrderingWrapper::class.java)) {
            result.putParcelable("items", this.items as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EpisodeOrderingWrapper::class.java)) {
            result.putSerializable("items", this.items as Serializable)
        } else {
            // The exception is raised only when toBundle runs, not when the code compiles.
            throw UnsupportedOperationException(
                EpisodeOrderingWrapper::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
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
}
