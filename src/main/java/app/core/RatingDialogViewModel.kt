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

    /** The stars chosen in the dialog. */
    data class UiState(val stars: Int = 0)

    private val uiStateFlow = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = uiStateFlow.asStateFlow()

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
        uiStateFlow.value = uiStateFlow.value.copy(stars = stars)
    }

    /** Sends the rating of [overlayData] (the dialog) with its stars; good and bad ratings alike. */
    fun sendRating(overlayData: AnalyticsOverlayData, rateValue: Long, ratingText: String, eventLabel: String): Job =
        viewModelScope.launch {
            sendRating(this@RatingDialogViewModel, overlayData, rateValue, ratingText, eventLabel)
        }
}
