/*
 * Carries the arguments of the global strip-detail navigation action and writes them into a Bundle
 * under fixed string keys. toBundle picks putParcelable or putSerializable for each object field
 * by testing its declared class, so every instance makes the same choice; strings are stored
 * directly. equals and hashCode cover all five fields.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import cz.obvano.app.R
import cz.obvano.domain.model.HomepageFilterItem
import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripItemListWrapper
import java.io.Serializable

class ActionGlobalToStripDetail(
    val categoryType: HomepageFilterItem.Category.CategoryType,
    val strip: Strip?,
    val stripItems: StripItemListWrapper?,
    val relationItem: String?,
    val stripSlug: String?,
) : BundleConvertible {

    override val actionId: Int = R.id.action_global_to_strip_detail


    override fun toBundle(): Bundle {
        val bundle = Bundle()

        // The test uses the declared class Strip, not the runtime class of the value, so a null
        // strip is still written under "strip" as a null entry.
        val stripClass = Strip::class.java

        @Suppress("UNCHECKED_CAST")
        when {
            // Parcelable is tested first, so it wins when a type implements both; if Strip
            // implements neither, no "strip" entry is written at all.
            Parcelable::class.java.isAssignableFrom(stripClass) ->
                bundle.putParcelable("strip", strip as Parcelable?)

            Serializable::class.java.isAssignableFrom(stripClass) ->
                bundle.putSerializable("strip", strip as Serializable?)
        }

        val categoryTypeClass = HomepageFilterItem.Category.CategoryType::class.java

        @Suppress("UNCHECKED_CAST")
        when {
            Parcelable::class.java.isAssignableFrom(categoryTypeClass) ->
                bundle.putParcelable("categoryType", categoryType as Parcelable)

            // Unlike the optional object fields, a category type that is neither Parcelable nor
            // Serializable throws; an enum type lands in this branch because Java enums implement
            // Serializable.
            Serializable::class.java.isAssignableFrom(categoryTypeClass) ->
                bundle.putSerializable("categoryType", categoryType as Serializable)

            else ->
                throw UnsupportedOperationException("${HomepageFilterItem.Category.CategoryType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }

        // A null string is still written under its key.
        bundle.putString("relationItem", relationItem)

        val stripItemsClass = StripItemListWrapper::class.java

        @Suppress("UNCHECKED_CAST")
        when {
            Parcelable::class.java.isAssignableFrom(stripItemsClass) ->
                bundle.putParcelable("stripItems", stripItems as Parcelable?)

            Serializable::class.java.isAssignableFrom(stripItemsClass) ->
                bundle.putSerializable("stripItems", stripItems as Serializable?)
        }

        bundle.putString("stripSlug", stripSlug)

        return bundle
    }

    override fun toString(): String {
        return "ActionGlobalToStripDetail(categoryType=$categoryType, strip=$strip, relationItem=$relationItem, stripItems=$stripItems, stripSlug=$stripSlug)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ActionGlobalToStripDetail) return false

        if (categoryType != other.categoryType) return false

        if (strip != other.strip) return false

        if (relationItem != other.relationItem) return false

        if (stripItems != other.stripItems) return false

        if (stripSlug != other.stripSlug) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields contribute 0 through Kotlin's Any?.hashCode, so hashing never throws; each
        // step multiplies by 31, so field order affects the result.
        var result = categoryType.hashCode()
        result = 31 * result + strip.hashCode()
        result = 31 * result + relationItem.hashCode()
        result = 31 * result + stripItems.hashCode()
        result = 31 * result + stripSlug.hashCode()
        return result
    }
}
