package app.core

/**
 * The consent the user gave (the IAB TCF string and the consents), stored with the user info in
 * the cookie_consent_data_* columns.
 */
data class CookieConsentData(
    @JvmField val tcString: String?,
    @JvmField val consents: String?,
    @JvmField val result: Boolean,
    @JvmField val userId: Long,
    @JvmField val userUuid: String?,
)
