/*
 * Models one user profile with its avatar, optional personal and consent data, and an optional age
 * rating, and is parcelled by Parcelize. The extra read-only properties return stored fields under
 * other names. isKids is true only when ageRating is KIDS_11, and getIsKids returns the same
 * value. selected is the only mutable field, and it takes part in the data class equality.
 */
package cz.obvano.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.core.Identifiable

@Parcelize
data class UserProfile(
    override val id: String,
    val name: String?,
    val avatar: Avatar,
    val gender: String?,
    val birthYear: Short?,
    val isMaster: Boolean,
    val cookieConsentData: UserProfileConsents?,
    var selected: Boolean = false,
    val hasPin: Boolean? = null,
    val ageRating: AgeRatingSlug? = null,
) : Identifiable, Parcelable {
    /** The profile id under the name most callers read it by. */
    val userId: String
        get() = id

    val ageRatingSlug: AgeRatingSlug?
        get() = ageRating

    val cookieConsents: UserProfileConsents?
        get() = cookieConsentData

    val isKids: Boolean
        get() = ageRating == AgeRatingSlug.KIDS_11

    fun getIsKids(): Boolean = isKids

    companion object {
        /**
         * EMPTY is not blank: all its fields have fixed values, hasPin is true and ageRating is
         * KIDS_11, so EMPTY.isKids is true.
         */
        val EMPTY = UserProfile(
            id = "id",
            name = "name",
            avatar = Avatar("avatarId", "imageUrl", null),
            gender = "M",
            birthYear = 1990,
            isMaster = false,
            cookieConsentData = null,
            selected = false,
            hasPin = true,
            ageRating = AgeRatingSlug.KIDS_11,
        )
    }
}
