/*
 * Carries a required error code plus an optional subcode and user message, read from JSON by
 * ErrorResultJsonAdapter.
 */
package com.evnorix.ottplayer.cra.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResult (
    @Json(name = "errorCode")   val errorCode    : ErrorCode,
    @Json(name = "subcode")     val subcode      : String?,
    @Json(name = "userMessage") val userMessage  : String?
)
