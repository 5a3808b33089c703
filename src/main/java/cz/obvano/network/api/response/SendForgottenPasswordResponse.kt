package cz.obvano.network.api.response

import com.squareup.moshi.JsonClass

/**
 * The reply to a forgotten-password e-mail request; callers only look at whether it succeeded.
 */
@JsonClass(generateAdapter = true)
class SendForgottenPasswordResponse
