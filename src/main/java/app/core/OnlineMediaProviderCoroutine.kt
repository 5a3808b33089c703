/*
 * Builds a media provider for online playback from the stored session, user, profile and device
 * data. It also sets the ad flags, a product type, the next-play behaviour and the end-credits
 * timing.
 */
package app.core

import com.evnorix.ottplayer.prima.provider.PrimaMediaProvider
import cz.obvano.core.player.PrimaEndCreditsProvider

class OnlineMediaProviderCoroutine(
    private val helper: PlayerHelper,
    private val isAnonymous: Boolean,
    private val isGuest: Boolean,
    private val clientId: String,
    private val isNextAutoplay: Boolean,
    private val endCreditsTime: Long?
    ) {

    suspend operator fun invoke(): Any? {
        val sessionLoaded = try {
            helper.loadSession()
            true
        } catch (w: DataStoreException) {
            AppLogger.d(w)
            false
        } catch (e: IllegalArgumentException) {
            AppLogger.d(e)
            false
        }

        // Only DataStoreException and IllegalArgumentException are logged and turned into a null
        // result; other exceptions propagate.
        if (!sessionLoaded) return null

        // Missing user info, profile, slot or device id throws IllegalStateException through
        // error().
        val userInfo = helper.userInfoStore.get() ?: error("UserInfo is not present")
        val profileId = helper.profileStore.get()?.userId ?: error("ProfileId is not present")
        val slotId = helper.deviceSettings.getSlotId() ?: error("Slot missing")
        val deviceId = helper.deviceSettings.getDeviceId() ?: error("DeviceId missing")
        val tierId = helper.deviceSettings.getTierId()
        val token = helper.token

        val isForwardStreamAdAllowed = helper.isAdsEnabled(isAnonymous, isGuest, tierId)
        val isStreamAdAllowed = helper.isAdsEnabled(isAnonymous, isGuest, tierId)
        // Ad controls show only for signed-in, non-guest users whose tier is not PREMIUM.
        val isAdControlsVisible = !isAnonymous &&
                !isGuest &&
                tierId != SubscriptionTier.PREMIUM.id()
        // Example: the LIGHT tier gives 2, while FREE, PREMIUM or any other tier not equal to
        // LIGHT gives 1.
        val productType = if (tierId == SubscriptionTier.FREE.id() || tierId != SubscriptionTier.LIGHT.id()) 1 else 2

        val mediaProvider = PrimaMediaProvider(
            "https://api.play-backend.example/api/v1/",
            clientId,
            userInfo.id,
            token,
            slotId,
            profileId,
            null,
            isForwardStreamAdAllowed,
            isStreamAdAllowed,
            isAdControlsVisible,
            deviceId,
            "https://gateway-api.example/json-rpc/",
            productType,
        )
        mediaProvider.apply {
            nextPlay.enabled = isNextAutoplay
            // Turning autoplay off also stops a countdown that is already running.
            if (!isNextAutoplay && nextPlay.countdownAnimator.isRunning()) {
                nextPlay.cancel()
            }
            // endCreditsTime may be null and is passed through unchanged.
            endCredits = PrimaEndCreditsProvider(endCreditsTime)
        }
        return mediaProvider
    }
}
