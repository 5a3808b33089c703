/*
 * Navigation arguments for a strip destination, read back from a Bundle. fromBundle requires
 * categoryType to be present and non-null. strip, stripSlug, relationItem and stripItems each fall
 * back to null when their keys are absent. Each object-typed argument is checked to be Parcelable
 * or Serializable before it is cast from the bundle, so an unsupported type fails with
 * UnsupportedOperationException instead of a cast error.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cz.obvano.domain.model.HomepageFilterItem.Category
import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripItemListWrapper
import java.io.Serializable

data class StripDetailFragmentArgs(
    val categoryType: Category.CategoryType,
    val strip: Strip?,
    val stripSlug: String?,
    val relationItem: String?,
    val stripItems: StripItemListWrapper?
) : NavArgs {
    /** What the strip's view model is built with: the strip, when one was passed. */
    val viewModelParameter: Strip?
        get() = strip

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StripDetailFragmentArgs {
            // The presence of strip is tested through MediaHelpers.bundleContainsKey with the
            // class and key; when that returns false, strip is null and no type check runs.
            val strip = if (MediaHelpers.bundleContainsKey(bundle, "bundle", StripDetailFragmentArgs::class.java, "strip")) {
                // This type check runs only when the key is present; the same check guards
                // categoryType and stripItems below.
                if (!Parcelable::class.java.isAssignableFrom(Strip::class.java) && !Serializable::class.java.isAssignableFrom(Strip::class.java)) {
                    throw UnsupportedOperationException(MediaHelpers.appendClassName(Strip::class.java, StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."))
                }
                // A key that maps to null gives a null strip, which the field allows.
                bundle.get("strip") as Strip?
            } else null

            // Absent string keys give null without calling getString; a present key returns
            // whatever getString holds, null included.
            val stripSlug = if (bundle.containsKey("stripSlug")) bundle.getString("stripSlug") else null
            val relationItem = if (bundle.containsKey("relationItem")) bundle.getString("relationItem") else null

            // categoryType is required. A missing key and a null value both throw
            // IllegalArgumentException, each with its own message.
            if (!bundle.containsKey("categoryType")) throw IllegalArgumentException("Required argument \"categoryType\" is missing and does not have an android:defaultValue")
            if (!Parcelable::class.java.isAssignableFrom(Category.CategoryType::class.java) && !Serializable::class.java.isAssignableFrom(Category.CategoryType::class.java)) {
                throw UnsupportedOperationException(MediaHelpers.appendClassName(Category.CategoryType::class.java, StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."))
            }
            // For example, a key that is present but mapped to null passes the containsKey check
            // above and throws here.
            val categoryType = (bundle.get("categoryType") as Category.CategoryType?) ?: throw IllegalArgumentException("Argument \"categoryType\" is marked as non-null but was passed a null value.")

            // stripItems stays null unless its key is present; unlike strip, its presence is
            // tested with bundle.containsKey.
            var stripItems: StripItemListWrapper? = null
            if (bundle.containsKey("stripItems")) {
                if (!Parcelable::class.java.isAssignableFrom(StripItemListWrapper::class.java) && !Serializable::class.java.isAssignableFrom(StripItemListWrapper::class.java)) {
                    throw UnsupportedOperationException(MediaHelpers.appendClassName(StripItemListWrapper::class.java, StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."))
                }
                stripItems = bundle.get("stripItems") as StripItemListWrapper?
            }
            return StripDetailFragmentArgs(categoryType, strip, stripSlug, relationItem, stripItems)
        }
    }
}
