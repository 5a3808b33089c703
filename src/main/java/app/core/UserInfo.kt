package app.core

/**
 * The signed-in account as the app keeps it: the fields stored in [UserInfoEntity], with the
 * profile and device limits resolved. Only the first six fields are always present.
 */
data class UserInfo(
    val emailVerified: Boolean,
    val email: String,
    val sub: String,
    val uuid: String,
    val enabled: Boolean,
    val deleted: Boolean,
    val phoneNumber: String?,
    val name: String?,
    val gender: String?,
    val birthYear: String?,
    val givenName: String?,
    val familyName: String?,
    val firstName: String?,
    val lastName: String?,
    val maxProfiles: Int?,
    val maxSlotsOrDefault: Int,
    val primaPlayActive: PrimaPlayState?,
    val street: String?,
    val city: String?,
    val zip: String?,
    val professionalStatus: String?,
    val education: String?,
    val cookieConsentData: CookieConsentData?,
) : SubscriptionRepository.UserInfoResult {
    override val userInfo: UserInfo get() = this

    /** The account's identity id at the identity server (the token subject). */
    val identityId: String get() = sub

    /** The device slots the account may use. */
    val maxSlots: Int get() = maxSlotsOrDefault
}
