package app.core

import android.os.Bundle
import cz.obvano.domain.model.AgeRatingSlug

/**
 * From profile creation to the age rating picker.
 */
data class AgeRatingDirections(val ageRestriction: AgeRatingSlug?) : BundleConvertible {
    override val actionId: Int = R.id.proceed_to_pick_age

    override fun toBundle(): Bundle = Bundle().apply {
        putParcelable("age_restriction", ageRestriction)
    }
}
