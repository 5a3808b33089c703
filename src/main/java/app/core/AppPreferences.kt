package app.core

/**
 * Nullable members may hold no value while the rest always return one; clearing is split into
 * session, cache and user scopes.
 */
interface AppPreferences {
    /**
     * Re-reads the stored values before they are trusted (the offline store does it before looking up stored
     * media). The shared-preferences store reads them on every access, so it has nothing to reload.
     */
    fun refresh() {}

    var authToken: String?
    var selectedIds: Set<String>
    var launchCount: Int
    var isFirstLaunch: Boolean
    var locale: String
    var lastSyncTime: Long?
    var regionCode: String
    var nickname: String
    var startupTab: Int
    var autoPlay: Boolean
    var sortMode: Int
    var theme: String
    var analyticsEnabled: Boolean
    var deviceName: String
    var networkType: String
    var refreshToken: String?
    var isLoggedIn: Boolean
    var videoQuality: Int
    var isSubtitlesEnabled: Boolean
    var subscriptionId: String?
    var subscriptionDeepLinkDestination: String?
    var pinCode: String?
    var rememberMe: Boolean?
    var profileName: String
    var sessionKey: String?
    val isOnboardingDone: Boolean
    var countryCode: String
    var versionCode: Int
    val isDarkMode: Boolean
    val email: String
    var accessToken: String?
    var accessTokenExpiresIn: Long?
    var userId: String?
    var userEmail: String?
    var profileId: String?
    var tokenType: String?
    var insecure: Boolean?
    var userUuid: String?
    var slotId: String?
    var notificationToken: String?
    var subscriptionLevel: Int?
    var inactivityInterval: Int?
    var preferredLanguage: String?
    var automaticPlayVideos: Boolean
    var automaticPlayTrailers: Boolean
    var automaticPlayNext: Boolean
    /** The autoplay settings under the names the autoplay screen reads: trailers, videos, next chapter. */
    var trackEnd: Boolean
        get() = automaticPlayTrailers
        set(value) { automaticPlayTrailers = value }
    var trackStripOpen: Boolean
        get() = automaticPlayVideos
        set(value) { automaticPlayVideos = value }
    var trackRien: Boolean
        get() = automaticPlayNext
        set(value) { automaticPlayNext = value }
    var videoQualityDownloadLevel: Int
    var videoQualityStreamLevel: Int
    var videoQualityCastingLevel: Int

    /** The start's account check reads these: logged out, the refresh token, the device in use and two flags. */
    fun isLoggedOut(): Boolean? = !isLoggedIn
    fun refreshToken(): String? = refreshToken
    fun accessToken(): String? = accessToken
    /** The player analytics read the user and the device in the call form. */
    fun userId(): String? = userId
    fun deviceId(): String? = getDeviceId()
    fun activeDeviceId(): String?
    fun setActiveDeviceId(id: String?)
    /** The device uid the backend issued for this installation (user.device.uid.create). */
    fun getDeviceId(): String?
    fun setDeviceId(id: String?)
    fun isBillingCheckRequired(): Boolean
    fun clearBillingCheckRequired()
    fun isNotificationPermissionAsked(): Boolean

    /** Sets the stored nickname to value; null leaves it empty. */
    fun clearNickname(value: String?) {
        nickname = value.orEmpty()
    }


    fun clearSession()
    fun clearCache()
    fun clearUser()
    fun clearUserData()

    /** Onboarding ends once the user has passed its last screen. */
    fun setOnboardingDone(done: Boolean) {
        isFirstLaunch = !done
    }

    /** The subscription level ([SubscriptionTier.code]); null before the account reported one. */
    fun getSubscriptionCode(): Int? = subscriptionLevel

    /** Whether a user is signed in, as a state read when asked. */
    val isLoggedInFlow: kotlinx.coroutines.flow.StateFlow<LoginState>
        get() = kotlinx.coroutines.flow.MutableStateFlow(if (isLoggedIn) LoginState.LoggedIn else LoginState.Empty)
}
