/*
 * Navigation directions for the proceed_to_homepage_filter action, carrying a filter item wrapper
 * and two optional selection strings. Each read of arguments builds a new Bundle and stores items
 * as Parcelable or Serializable, depending on the wrapper's declared class. equals and hashCode
 * compare by all three values.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cz.obvano.domain.model.HomepageFilterItemWrapper
import java.io.Serializable

class ProceedToHomepageFilterDirections(
    val items: HomepageFilterItemWrapper,
    val selectedItemType: String?,
    val selectedItem: String?
) : NavDirections {
    override val actionId: Int get() = R.id.proceed_to_homepage_filter

    override val arguments: Bundle get() {
        val result = Bundle()
        // The check is on the declared class, not on the instance. Parcelable wins if both
        // interfaces apply; if neither applies, every read of arguments throws.
        if (Parcelable::class.java.isAssignableFrom(HomepageFilterItemWrapper::class.java)) {
            result.putParcelable("items", this.items as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HomepageFilterItemWrapper::class.java)) {
            result.putSerializable("items", this.items as Serializable)
        } else {
            throw UnsupportedOperationException(HomepageFilterItemWrapper::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null selection is stored as a null string under its key rather than being left out.
        result.putString("selectedItemType", this.selectedItemType)
        result.putString("selectedItem", this.selectedItem)
        return result
    }

    override fun toString(): String {
        return "ProceedToHomepageFilter(items=" + this.items + ", selectedItemType=" + this.selectedItemType + ", selectedItem=" + this.selectedItem + ')'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProceedToHomepageFilterDirections) return false
        val directions: ProceedToHomepageFilterDirections = other as ProceedToHomepageFilterDirections
        if (this.items != directions.items) return false
        if (this.selectedItemType != directions.selectedItemType) return false
        return this.selectedItem == directions.selectedItem
    }

    override fun hashCode(): Int {
        var result = this.items.hashCode()
        // Null strings hash as 0 and each step multiplies by 31. For example, an items hash of 1
        // with both strings null gives 1*31*31 = 961.
        result = result * 31 + (this.selectedItemType?.hashCode() ?: 0)
        result = result * 31 + (this.selectedItem?.hashCode() ?: 0)
        return result
    }
}
