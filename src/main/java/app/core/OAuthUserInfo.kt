package app.core

/**
 * The account fields a user can change; a null field is left unchanged on the server.
 */
data class OAuthUserInfo(
    val gender: String? = null,
    val birthYear: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val phoneNumber: String? = null,
    val education: String? = null,
    val professionalStatus: String? = null,
    val streetAddress: String? = null,
    val locality: String? = null,
    val postalCode: String? = null,
)
