/*
 * Maps a stored profile entity to the domain UserProfile field by field, with avatar url becoming
 * imageUrl and consents.consent becoming consents.
 */
package app.core

import cz.obvano.domain.model.AgeRatingSlug
import cz.obvano.domain.model.Avatar
import cz.obvano.domain.model.UserProfile
import cz.obvano.domain.model.UserProfileConsents

fun UserProfileEntity.toUserProfile(): UserProfile {
    // A null ageRating stays null. Otherwise the value is looked up with
    // AgeRatingSlug.findByBeValue, and that result is used as it is.
    return UserProfile(
        id = this.id,
        name = this.name,
        avatar = Avatar(
            id = this.avatar.id,
            imageUrl = this.avatar.url,
            category = this.avatar.category
        ),
        gender = this.gender,
        birthYear = this.birthYear,
        isMaster = this.isMaster,
        cookieConsentData = UserProfileConsents(
            tcString = this.consents.tcString,
            consents = this.consents.consent
        ),
        hasPin = this.hasPin,
        ageRating = this.ageRating?.let { AgeRatingSlug.findByBeValue(it) }
    )
}
