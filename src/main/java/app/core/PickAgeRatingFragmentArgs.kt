/*
 * Holds the optional age-restriction navigation argument for the age-rating picker and rebuilds it
 * from a Bundle. fromBundle reads the "age_restriction" key and falls back to null when the key is
 * absent. equals and hashCode compare only that one value, so two instances with the same slug are
 * interchangeable.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cz.obvano.domain.model.AgeRatingSlug
import java.io.Serializable

class PickAgeRatingFragmentArgs constructor(val ageRestriction: AgeRatingSlug? = null) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PickAgeRatingFragmentArgs {
            // The class loader is set first so a stored Parcelable or Serializable value can be
            // read back as an AgeRatingSlug.
            bundle.setClassLoader(PickAgeRatingFragmentArgs::class.java.classLoader)
            val __ageRestriction: AgeRatingSlug?
            if (bundle.containsKey("age_restriction")) {
                // This type check depends only on AgeRatingSlug's declared supertypes, so it gives
                // the same result for every bundle that holds the key.
                if (Parcelable::class.java.isAssignableFrom(AgeRatingSlug::class.java) ||
                        Serializable::class.java.isAssignableFrom(AgeRatingSlug::class.java)) {
                    __ageRestriction = bundle.get("age_restriction") as AgeRatingSlug?
                } else {
                    throw UnsupportedOperationException(
                        "${AgeRatingSlug::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is not an error; it yields null, the same as the constructor
                // default.
                __ageRestriction = null
            }
            return PickAgeRatingFragmentArgs(__ageRestriction)
        }
    }

    override fun toString(): String {
        return "PickAgeRatingFragmentArgs(ageRestriction=$ageRestriction)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class !== other::class) return false

        other as PickAgeRatingFragmentArgs

        if (ageRestriction != other.ageRestriction) return false

        return true
    }

    override fun hashCode(): Int {
        // A null restriction hashes to 0, which keeps hashCode consistent with equals treating two
        // nulls as equal.
        return ageRestriction?.hashCode() ?: 0
    }

}
