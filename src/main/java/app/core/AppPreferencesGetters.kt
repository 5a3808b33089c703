package app.core

/** The stored session key, under the getter name several network sources call. */
fun AppPreferences.getSessionKey(): String? = sessionKey
fun AppPreferences.getSession(): String? = sessionKey
fun AppPreferences.getSessionId(): String? = sessionKey

/** The remote source's preferences, under the name the watch-item delete reads them by. */
val AuthRemoteSourceImpl.tokenStorage: AppPreferences get() = sessionStorage

/** The stored access token, under the getter name several network sources call. */
fun AppPreferences.getAccessToken(): String? = accessToken

/*
 * The getter and setter names the account repository (AuthRepositoryImpl) calls, over the
 * properties above.
 */
fun AppPreferences.getRefreshToken(): String? = refreshToken
fun AppPreferences.setRefreshToken(value: String?) { refreshToken = value }
fun AppPreferences.setAccessToken(value: String?) { accessToken = value }
fun AppPreferences.setAccessTokenExpiration(value: Long?) { accessTokenExpiresIn = value }
fun AppPreferences.setTokenType(value: String?) { tokenType = value }
fun AppPreferences.setInsecure(value: Boolean?) { insecure = value }
fun AppPreferences.setUserUuid(value: String?) { userUuid = value }
fun AppPreferences.setLoggedIn(value: Boolean) { isLoggedIn = value }
fun AppPreferences.getEmail(): String = email
fun AppPreferences.getVersionCode(): Int = versionCode
fun AppPreferences.getSlotId(): String? = slotId
fun AppPreferences.setSlotId(value: String?) { slotId = value }
fun AppPreferences.setNotificationToken(value: String?) { notificationToken = value }
fun AppPreferences.getSubscriptionLevel(): Int? = subscriptionLevel
fun AppPreferences.setSubscriptionLevel(value: Int?) { subscriptionLevel = value }
fun AppPreferences.setInactivityInterval(value: Int?) { inactivityInterval = value }
fun AppPreferences.getRegionCode(): String = regionCode
/** A null region keeps the stored one. */
fun AppPreferences.setRegionCode(value: String?) { if (value != null) regionCode = value }
fun AppPreferences.getLocale(): String = locale
/** A null locale keeps the stored one. */
fun AppPreferences.setLocale(value: String?) { if (value != null) locale = value }
fun AppPreferences.getPreferredLanguage(): String? = preferredLanguage
fun AppPreferences.setPreferredLanguage(value: String?) { preferredLanguage = value }
fun AppPreferences.setAutomaticPlayVideos(value: Boolean) { automaticPlayVideos = value }
fun AppPreferences.setAutomaticPlayTrailers(value: Boolean) { automaticPlayTrailers = value }
fun AppPreferences.setAutomaticPlayNext(value: Boolean) { automaticPlayNext = value }
fun AppPreferences.setVideoQualityDownloadLevel(value: Int) { videoQualityDownloadLevel = value }
fun AppPreferences.setVideoQualityStreamLevel(value: Int) { videoQualityStreamLevel = value }
fun AppPreferences.setVideoQualityCastingLevel(value: Int) { videoQualityCastingLevel = value }

/** The device id the session was registered with, under the getter name the device calls use. */
fun AppPreferences.getDeviceId(): String? = activeDeviceId()

/** The messaging token as the app last received it; null clears it. */
fun AppPreferences.storeToken(value: String?) { notificationToken = value }

/** The token the recommendation service is called with (the stored access token). */
fun AppPreferences.getUserToken(): String? = accessToken

/** The subscription level the recommended items pick their distribution by; free when none is stored. */
val AppPreferences.brightnessLevel: Int
    get() = subscriptionLevel ?: SubscriptionTier.FREE.level

/** The device management's names: this device's id, and whether the notification prompt was shown already. */
fun AppPreferences.deviceId(): String? = getDeviceId()
fun AppPreferences.shouldSkipPrompt(): Boolean = isNotificationPermissionAsked()

/** The player screen's name for the stored subscription level (free when none is stored). */
@JvmName("brightnessLevelOf")
fun AppPreferences.getBrightnessLevel(): Int = brightnessLevel
