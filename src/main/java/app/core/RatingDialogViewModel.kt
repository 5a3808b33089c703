package app.core

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.obvano.domain.model.UserProfile
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * View model of [RatingDialogFragment]: holds the dialog's current phase, which the fragment
 * collects to track one overlay SHOW event per phase change, and sends the chosen rating to the
 * rating analytics endpoint ([sendRating]).
 */
class RatingDialogViewModel(
    val analytics: AnalyticsTracker2,
    val ratingRepository: RatingRepository,
    val applicationContext: Context,
    private val preferences: AppPreferences
) : ViewModel() {

    // 0 is the fragment's INITIAL_PHASE: no phase shown yet.
    private val phaseState = MutableStateFlow(0)
    val phase: StateFlow<Int> = phaseState.asStateFlow()

    /** The stars chosen in the dialog and the problems offered (and ticked) in the bad-rating form. */
    data class UiState(val stars: Int = 0, val problems: List<RatingOption> = emptyList())

    val uiState = MutableStateFlow(UiState())

    /** The signed-in user; a null userId means nobody is signed in. */
    class AuthState(val userId: String?)

    val authStateLoader = Loader { AuthState(preferences.userId) }
    val userProfileLoader = Loader<UserProfile?> { ratingRepository.ratingApi.observeCurrentProfile().firstOrNull() }
    val originStore = OriginStore { preferences.getDeviceId() }
    // No consent string is stored on this build (Didomi is stood in), so the dimension is empty.
    val customDimensionStore = CustomDimensionStore { "" }
    val subscriptionLevel: Int? get() = preferences.getSubscriptionLevel()

    fun interface Loader<T> { suspend fun get(): T }
    fun interface OriginStore { fun originType(): String? }
    fun interface CustomDimensionStore { fun load(): String }

    fun setRatingPhase(value: Int) {
        phaseState.value = value
    }

    fun setStars(stars: Int) {
        uiState.value = uiState.value.copy(stars = stars)
    }

    /** Sends the rating of [overlayData] (the dialog) with its stars; good and bad ratings alike. */
    fun sendRating(overlayData: AnalyticsOverlayData, rateValue: Long, ratingText: String, eventLabel: String): Job =
        viewModelScope.launch {
            sendRating(this@RatingDialogViewModel, overlayData, rateValue, ratingText, eventLabel)
        }

    /** Sends the bad rating of [overlayData] with the ticked problems, [elapsedTime] after the dialog opened. */
    fun sendBadRating(overlayData: AnalyticsOverlayData, elapsedTime: Long): Job =
        viewModelScope.launch {
            sendBadRating(
                this@RatingDialogViewModel, overlayData, elapsedTime, android.os.Build.MODEL.orEmpty(),
                ratingRepository.deviceInfo.osVersion(), ratingRepository.deviceInfo.appVersion().orEmpty()
            )
        }
}
