/*
 * Navigation action that passes an optional age rating slug to the age-picking destination inside
 * a Bundle under the key "age_restriction".
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import cz.obvano.domain.model.AgeRatingSlug
import java.io.Serializable

class ProceedToPickAgeAction(val ageRestriction: AgeRatingSlug?) : BundleConvertible {

    override val actionId: Int = NavActionIds.proceed_to_pick_age


    override fun toBundle(): Bundle {
        val bundle = Bundle()

        val ageRestrictionClass = AgeRatingSlug::class.java

        @Suppress("UNCHECKED_CAST")
        when {
            // The branch is chosen from the declared class AgeRatingSlug, Parcelable first; if the
            // class implements neither interface, the Bundle stays empty.
            Parcelable::class.java.isAssignableFrom(ageRestrictionClass) ->
                bundle.putParcelable("age_restriction", ageRestriction as Parcelable?)

            Serializable::class.java.isAssignableFrom(ageRestrictionClass) ->
                bundle.putSerializable("age_restriction", ageRestriction as Serializable?)
        }

        return bundle
    }

    override fun toString(): String {
        return "ProceedToPickAge(ageRestriction=$ageRestriction)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ProceedToPickAgeAction) return false

        // The slugs are compared by reference identity, not with equals.
        if (ageRestriction !== other.ageRestriction) return false

        return true
    }

    override fun hashCode(): Int {
        // A null slug hashes to 0 through Kotlin's Any?.hashCode.
        var result = ageRestriction.hashCode()
        return result
    }

    /**
     * The no-argument form builds an action with a null slug, which toBundle writes as a null
     * entry when the type is Parcelable or Serializable.
     */
    constructor() : this(null)
}
