/*
 * Carries a response code and its ErrorResult as an IOException whose message lists the code and
 * the error's fields.
 */
package app.core

import com.evnorix.ottplayer.cra.model.ErrorResult
import java.io.IOException

data class CRaResponseException(
    val responseCode: Int,
    val errorResult: ErrorResult,
) : IOException("responseCode: $responseCode, errorCode: ${errorResult.errorCode}, subcode: ${errorResult.subcode}, userMessage: ${errorResult.userMessage}")
