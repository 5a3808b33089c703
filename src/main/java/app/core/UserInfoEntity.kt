package app.core

/**
 * Only the first seven fields are non-null. Every later field accepts null, so callers must handle
 * its absence.
 */
data class UserInfoEntity(
    val uuid: String,
    val emailVerified: Boolean,
    val email: String,
    val sub: String,
    val enabled: Boolean,
    val deleted: Boolean,
    val verificationMethod: String,
    val phoneNumber: String?,
    val name: String?,
    val gender: String?,
    val birthYear: String?,
    val givenName: String?,
    val familyName: String?,
    val firstName: String?,
    val lastName: String?,
    val preferredUsername: String?,
    val freeTrialActivated: Boolean?,
    val freeTrialExpire: Long?,
    val maxProfile: Int?,
    val maxSlots: Int?,
    val professionalStatus: String?,
    val education: Int?,
    val street: String?,
    val city: String?,
    val zip: String?,
    val primaPlay: PrimaPlayState?,
    val cookieConsentData: CookieConsentData?,
)
