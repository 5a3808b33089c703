package app.core

import android.os.Bundle
import androidx.navigation.NavDirections
import cz.obvano.domain.model.AgeRatingSlug

/**
 * From profile creation to the age rating picker.
 */
data class AgeRatingDirections(val ageRestriction: AgeRatingSlug?) : NavDirections, BundleConvertible {
    override val actionId: Int = R.id.proceed_to_pick_age

    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelable("age_restriction", ageRestriction)
        }

    override fun getId(): Int = actionId

    override fun toBundle(): Bundle = arguments
}
