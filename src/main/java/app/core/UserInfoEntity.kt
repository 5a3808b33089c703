/*
 * User account record whose properties are exposed as plain JVM fields. The uuid, email, sub and
 * verification method fields and the verified, enabled and deleted flags are required, and every
 * other field is nullable. As a data class, equals, hashCode and copy cover all twenty-seven
 * properties.
 */
package app.core

data class UserInfoEntity(
    @JvmField val uuid: String,
    @JvmField val emailVerified: Boolean,
    @JvmField val email: String,
    @JvmField val sub: String,
    @JvmField val enabled: Boolean,
    @JvmField val deleted: Boolean,
    @JvmField val verificationMethod: String,
    @JvmField val phoneNumber: String?,
    @JvmField val name: String?,
    @JvmField val gender: String?,
    @JvmField val birthYear: String?,
    @JvmField val givenName: String?,
    @JvmField val familyName: String?,
    @JvmField val firstName: String?,
    @JvmField val lastName: String?,
    @JvmField val preferredUsername: String?,
    @JvmField val freeTrialActivated: Boolean?,
    @JvmField val freeTrialExpire: Long?,
    @JvmField val maxProfile: Int?,
    @JvmField val maxSlots: Int?,
    @JvmField val professionalStatus: String?,
    @JvmField val education: Int?,
    @JvmField val street: String?,
    @JvmField val city: String?,
    @JvmField val zip: String?,
    @JvmField val primaPlay: PrimaPlayState?,
    @JvmField val cookieConsentData: CookieConsentData?,
)
