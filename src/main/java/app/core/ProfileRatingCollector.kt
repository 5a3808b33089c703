/*
 * Rebuilds the fragment's birth-year and gender option lists whenever an age-rating value is
 * emitted.
 */
package app.core

import cz.obvano.domain.model.AgeRatingSlug
import cz.obvano.profile.ui.createProfileFragment.CreateProfileFragment

internal class ProfileRatingCollector<T>(val fragment: CreateProfileFragment) : ValueEmitter<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException for any other type.
        value as AgeRatingSlug
        fragment.setupBirthYears()
        fragment.setupGenderOptions(null)
    }
}
