/*
 * Holds the arguments for the homepage filter bottom sheet and rebuilds them from a navigation
 * Bundle. items is required, while selectedItemType and selectedItem are optional strings that
 * default to null.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cz.obvano.domain.model.HomepageFilterItemWrapper
import java.io.Serializable

data class HomepageFilterBottomSheetArgs(
    val items: HomepageFilterItemWrapper,
    val selectedItemType: String? = null,
    val selectedItem: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomepageFilterBottomSheetArgs {
            // The class loader is set first so the Bundle can unmarshal the custom items object.
            bundle.classLoader = HomepageFilterBottomSheetArgs::class
                .java
                .classLoader
            if (!bundle.containsKey("items")) {
                throw IllegalArgumentException(
                    "Required argument \"items\" is missing and does not have an android:defaultValue"
                )
            }
            // This check depends only on the item class, not on the Bundle's contents. It throws
            // when the class is neither Parcelable nor Serializable.
            if (!Parcelable::class.java
                    .isAssignableFrom(HomepageFilterItemWrapper::class.java
                    ) && !Serializable::class.java
                    .isAssignableFrom(HomepageFilterItemWrapper::class.java)
            ) {
                throw UnsupportedOperationException(
                    "${HomepageFilterItemWrapper::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A present key holding null fails here with IllegalArgumentException, just as a
            // missing key fails above.
            val items = bundle.get("items") as HomepageFilterItemWrapper?
                ?: throw IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.")
            // A missing key gives null; a present key goes through getString.
            val selectedItemType = if (bundle.containsKey("selectedItemType")) bundle.getString(
                "selectedItemType"
            ) else null
            val selectedItem = if (bundle.containsKey("selectedItem")) bundle.getString("selectedItem") else null
            return HomepageFilterBottomSheetArgs(
                items,
                selectedItemType,
                selectedItem
            )
        }
    }
}
