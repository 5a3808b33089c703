/*
 * Lists the error codes carried by ErrorResult, each mapped to its JSON string by @Json; with
 * generateAdapter false, Moshi's built-in enum handling does the mapping.
 */
package com.evnorix.ottplayer.cra.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Application error code
 */
@JsonClass(generateAdapter = false)
enum class ErrorCode {
    @Json(name = "NO_SUCH_OBJECT")        NO_SUCH_OBJECT,
    @Json(name = "PLAY_ADMIT_INVALID")    PLAY_ADMIT_INVALID,
    @Json(name = "PLAY_STREAM_DISABLED")  PLAY_STREAM_DISABLED,
    @Json(name = "PLAY_SLOT_NOT_FOUND")   PLAY_SLOT_NOT_FOUND,
    @Json(name = "PLAY_STREAM_NOT_FOUND") PLAY_STREAM_NOT_FOUND,
    @Json(name = "PLAY_SLOT_REQUIRED")    PLAY_SLOT_REQUIRED,
    @Json(name = "PLAY_GEOIP_DENIED")     PLAY_GEOIP_DENIED,
    @Json(name = "PLAY_NOT_PUBLISHED")    PLAY_NOT_PUBLISHED,
    @Json(name = "USER_SLOT_LIM_COUNT")   USER_SLOT_LIM_COUNT,
    @Json(name = "USER_SLOT_LIM_CHANGES") USER_SLOT_LIM_CHANGES,
    @Json(name = "USER_INVALID_CREDENTIALS") USER_INVALID_CREDENTIALS,
    @Json(name = "USER_EMAIL_UNVERIFIED") USER_EMAIL_UNVERIFIED,
    @Json(name = "USER_TERMS_NOT_ACCEPTED") USER_TERMS_NOT_ACCEPTED,
    @Json(name = "USER_BLOCKED")          USER_BLOCKED,
    @Json(name = "USER_BLOCKED_TEMPORARILY") USER_BLOCKED_TEMPORARILY,
    @Json(name = "OAUTH_SRV_UNAVAILABLE") OAUTH_SRV_UNAVAILABLE,
    @Json(name = "PLAY_STOP")             PLAY_STOP,
    @Json(name = "INVALID_STATE")         INVALID_STATE,
    @Json(name = "TVOD_PRODUCT_CONSUMED") TVOD_PRODUCT_CONSUMED,
    @Json(name = "PLAY_ACCESS_TOKEN_INVALID") PLAY_ACCESS_TOKEN_INVALID,
    @Json(name = "PAY_ALREADY_PAIRED")    PAY_ALREADY_PAIRED,
    UNKNOWN
}
