package cz.obvano.network.api.response

import com.squareup.moshi.JsonClass

/**
 * The reply to a request for a new verification e-mail; callers only look at whether it succeeded.
 */
@JsonClass(generateAdapter = true)
class SendVerificationEmailResponse
