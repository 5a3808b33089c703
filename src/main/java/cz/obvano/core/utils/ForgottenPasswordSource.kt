package cz.obvano.core.utils

/**
 * The screen that opened the PIN / password check, and so where its forgotten password link leads.
 */
enum class ForgottenPasswordSource {
    PROFILE_DETAIL,
    WHO_IS_WATCHING,
}
