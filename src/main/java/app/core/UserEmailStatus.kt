package app.core

/**
 * Whether the user's e-mail is verified (null when nothing is known), whether a session exists,
 * and the e-mail itself.
 */
data class UserEmailStatus(
    val isVerified: Boolean?,
    val isLoggedIn: Boolean,
    val email: String?
) {
    /** The same flags under the names the account check reads. */
    val loggedIn: Boolean get() = isLoggedIn
    val emailVerified: Boolean? get() = isVerified
}
