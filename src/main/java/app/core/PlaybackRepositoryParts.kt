package app.core

import com.evnorix.ottplayer.cra.model.Token
import cz.obvano.domain.model.UserProfile

/** The current profile (PlaybackRepository's profileStore). */
class StripCache(private val source: AuthRemoteSource) {
    suspend fun get(): UserProfile? = source.getCurrentProfile()
}

/** The stored access token as the player's requests take it (PlaybackRepository's token). */
class ProgressTracker(private val preferences: AppPreferences) {
    fun token(): Token? = preferences.accessToken?.let { access ->
        Token(access, preferences.refreshToken, preferences.accessTokenExpiresIn ?: 3600L)
    }
}

/** The device's play slot, id and subscription tier (PlaybackRepository's deviceSettings). */
class QualityTracker(private val preferences: AppPreferences) {
    fun getSlotId(): String? = preferences.slotId
    fun getDeviceId(): String? = preferences.getDeviceId()
    fun getTierId(): Int = preferences.subscriptionLevel ?: SubscriptionTier.FREE.id()
}

/** The ads rule: no ads for anonymous users, guests and the premium tier. */
class ContentFilter {
    fun allowsAds(isAnonymous: Boolean, isGuest: Boolean, tierId: Int): Boolean =
        !isAnonymous && !isGuest && tierId != SubscriptionTier.PREMIUM.id()
}
