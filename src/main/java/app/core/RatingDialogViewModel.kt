package app.core

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.obvano.domain.model.UserProfile
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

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
) : ViewModel(), KoinComponent {

    // 0 is the fragment's INITIAL_PHASE: no phase shown yet.
    private val phaseState = MutableStateFlow(0)
    val phase: StateFlow<Int> = phaseState.asStateFlow()

    /** The stars chosen in the dialog and the problems offered (and ticked) in the bad-rating form. */
    data class UiState(val stars: Int = 0, val problems: List<RatingOption> = emptyList())

    // Five stars until the user picks (as the dialog's bar starts); the problems of the bad-rating form, none ticked.
    val uiState = MutableStateFlow(UiState(5, RatingFeedbackIcons.ratingFeedbackIds.mapIndexed { i, res -> RatingOption(i + 1, res) }))

    /** The dialog's screen; with [uiState], what RatingPhaseObserver draws ([stateHolder]). */
    private val dialogPhase = MutableStateFlow(RatingDialogPhase.ONE)
    val stateHolder: Flow<RatingUiState> =
        combine(dialogPhase, uiState) { phase, ui -> RatingUiState(phase, ui.problems, ui.stars) }

    /** The dialog's overlay and its id, set by the fragment as its phases show; the ratings are sent with them. */
    var overlayData: AnalyticsOverlayData? = null
    var feedbackId = 0L
    private var openedAt = System.currentTimeMillis()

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
        RatingDialogPhase.values().firstOrNull { it.phase == value }?.let { dialogPhase.value = it }
        if (value == RatingDialogPhase.ONE.phase) openedAt = System.currentTimeMillis()
    }

    /** The stars the user set on the bar. */
    fun setRating(rating: Float) = setStars(rating.toInt())

    /**
     * A button of the dialog: the stars are sent and a good rating (4 or 5) asks for a review, a bad one shows the
     * form; the form is sent with its ticked problems; the others lead to the thanks or close. [dialogEvents] is the
     * event's label, sent with the rating.
     */
    fun setPhase(step: RatingStep, dialogEvents: String) {
        val overlay = overlayData
        val next = when (step) {
            RatingPhaseOne -> {
                val stars = uiState.value.stars
                if (overlay != null) sendRating(overlay, feedbackId, "", dialogEvents)
                updatePrefDates(rated = true)
                if (stars >= GOOD_RATING) RatingDialogPhase.TWO else RatingDialogPhase.THREE
            }
            RatingPhaseTwo -> {
                get<RatingManager>().let { it.scope.launch { it.launchReview() } }
                RatingDialogPhase.COMPLETE
            }
            RatingPhaseFour -> RatingDialogPhase.FOUR
            RatingPhaseFive -> {
                if (overlay != null) sendBadRating(overlay, (System.currentTimeMillis() - openedAt) / 1000)
                RatingDialogPhase.FOUR
            }
            RatingComplete -> RatingDialogPhase.COMPLETE
        }
        setRatingPhase(next.phase)
    }

    /** The prompt was shown (and, once rated, rated) now: RatingManager waits from these dates before asking again. */
    fun updatePrefDates(rated: Boolean = false) {
        val preferences = get<RatingPreferences>()
        val now = ZonedDateTime.now().withNano(0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH))
        preferences.profileName = now
        if (rated) preferences.theme = now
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

    private companion object {
        const val GOOD_RATING = 4
    }
}
