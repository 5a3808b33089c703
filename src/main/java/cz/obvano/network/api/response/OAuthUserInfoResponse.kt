/*
 * Holds the user info object decoded from JSON, with each Kotlin property bound to a JSON key
 * through @Json. Six properties are non-null (three booleans and three strings) and the rest are
 * nullable. OAuthUserInfoResponseJsonAdapter reads and writes these same keys.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The property profileSettings is bound to the JSON key "profilesSettings", so renaming the key on
 * either side breaks decoding of that field. education is the only numeric field; every other
 * scalar profile field is a string.
 */
@JsonClass(generateAdapter = true)
data class OAuthUserInfoResponse(
    @Json(name = "emailVerified")
    val emailVerified: Boolean,
    @Json(name = "email")
    val email: String,
    @Json(name = "sub")
    val sub: String,
    @Json(name = "uuid")
    val uuid: String,
    @Json(name = "enabled")
    val enabled: Boolean,
    @Json(name = "deleted")
    val deleted: Boolean,
    @Json(name = "phoneNumber")
    val phoneNumber: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "firstName")
    val firstName: String?,
    @Json(name = "lastName")
    val lastName: String?,
    @Json(name = "familyName")
    val familyName: String?,
    @Json(name = "givenName")
    val givenName: String?,
    @Json(name = "gender")
    val gender: String?,
    @Json(name = "birthYear")
    val birthYear: String?,
    @Json(name = "professionalStatus")
    val professionalStatus: String?,
    @Json(name = "education")
    val education: Int?,
    @Json(name = "primaPlay")
    val primaPlay: PrimaPlayResponse?,
    @Json(name = "cookieConsentData")
    val cookieConsentData: CookieConsentDataResponse?,
    @Json(name = "profilesSettings")
    val profileSettings: ProfileSettingsResponse?,
    @Json(name = "address")
    val address: AddressResponse?,
    @Json(name = "subscription")
    val subscription: SubscriptionResponse?,
    @Json(name = "partnerId")
    val partnerId: String?
)
