package cz.obvano.core.utils

/** The screen the forgotten-password flow was opened from, where it returns afterwards. */
enum class ForgottenPasswordSource {
    PROFILE_DETAIL,
    WHO_IS_WATCHING
}
