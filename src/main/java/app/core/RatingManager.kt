/*
 * Decides when to ask the user for an in-app review. Three flags set from outside and the observed
 * user profile feed a validator that also checks a remote-config switch and dates loaded from
 * RatingPreferences. Its result is copied into reviewRequestedState, and showRatingDialogState is
 * true only while that request stands and the current screen allows it. fetchRatingDates runs at
 * construction and may be called again; launchReview stores the time of a review request.
 */
package app.core

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import cz.obvano.domain.model.UserProfile
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.core.Timber

class RatingManager(
    config: RemoteConfigSource2,
    firebaseRemoteConfig: FirebaseRemoteConfig,
    private val preferences: RatingPreferences,
    private val dispatchers: ConfigRepository
) {

    val timingValidState = MutableStateFlow(false)
    private val displayedState = MutableStateFlow(false)
    internal val ratedState = MutableStateFlow(false)
    internal val reviewRequestedState = MutableStateFlow(false)
    val reviewRequested = reviewRequestedState.asStateFlow()

    /** The review asked for from outside the trigger (the Review deeplink): the same request the dialog shows on. */
    val isReviewRequested: MutableStateFlow<Boolean> get() = reviewRequestedState

    /** Whether the screen on display may show the rating prompt (MainActivity sets it per destination). */
    val screenAllowedState = MutableStateFlow(false)

    /** True while a requested review may be shown on the current screen. */
    val showRatingDialogState = combine(reviewRequestedState, screenAllowedState) { requested, allowed -> requested && allowed }

    /**
     * Parses the stored dates and formats the one launchReview writes; ZZZZZ yields offsets like
     * +01:00, so a stored string in another form makes parse throw.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH)
    /**
     * Written by fetchRatingDates on the io dispatcher and read by isTimingValid on Default; null
     * until loaded or when nothing is stored.
     */
    private var lastRatedDate: ZonedDateTime? = null
    private var lastDisplayDate: ZonedDateTime? = null

    internal val scope = CoroutineScope(Dispatchers.Default)
    internal val createdAtMillis = System.currentTimeMillis()
    /**
     * Both remote values are read once here, so later config fetches do not change them for this
     * instance; a reset of 0 puts the reset date at the epoch.
     */
    private val inAppReviewEnabled = firebaseRemoteConfig.getBoolean("enable_in_app_review")
    private val resetTimestampSeconds = firebaseRemoteConfig.getLong("reset_review_timestamp")

    /**
     * Starts eagerly with false, so collection begins at construction; each change of the three
     * flags or the profile reruns the validator.
     */
    private val ratingTriggerState = combine(
        timingValidState,
        ratedState,
        displayedState,
        config.profileSource.observeProfile(),
        ::ratingTriggerValidator
    ).stateIn(scope, SharingStarted.Eagerly, false)

    init {
        scope.launch {
            // Outside code can also write reviewRequestedState through isReviewRequested; the next
            // change in the validated result overwrites that write.
            ratingTriggerState.collect { reviewRequestedState.value = it }
        }
        // Loads asynchronously after the collector starts, so an early validation can see null
        // dates; a null display date then counts as the epoch.
        fetchRatingDates()
    }

    private suspend fun ratingTriggerValidator(
        sessionFlag: Boolean,
        ratedFlag: Boolean,
        displayedFlag: Boolean,
        userProfile: UserProfile?
    ): Boolean {
        if (userProfile == null) {
            return false
        }
        val timingValid: Boolean = if (inAppReviewEnabled) {
            isTimingValid()
        } else {
            Timber.w("checkValidTiming() firebase review not allowed")
            false
        }

        // Every validation past the profile check waits two seconds. Example: session true, timing
        // valid, rated false, displayed true gives true; session false gives false.
        delay(2_000)
        return sessionFlag && timingValid && (ratedFlag || displayedFlag)
    }

    fun fetchRatingDates() {
        // profileName holds the last display date and theme the last rated date.
        scope.launch(dispatchers.io()) {
            lastDisplayDate = preferences.profileName?.let {
                ZonedDateTime.parse(it, dateFormatter)
            }
            lastRatedDate = preferences.theme?.let {
                ZonedDateTime.parse(it, dateFormatter)
            }
            preferences.userName?.let {
                ZonedDateTime.parse(it, dateFormatter)
            }
        }
    }

    /** A review asked for (the Review deeplink): its date is kept as the last review request (userName). */
    suspend fun launchReview() {
        preferences.userName = ZonedDateTime.now().format(dateFormatter)
    }

    /**
     * True only when the last display is more than 14 days old and one more condition holds: the
     * display precedes the reset timestamp, no rating date is stored, or the rating is older than
     * six months.
     */
    private fun isTimingValid(): Boolean {
        // With no stored display the epoch is used, so every two-week comparison passes.
        val displayDate = lastDisplayDate ?: ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(0),
            ZoneId.systemDefault()
        )
        val resetDate = Instant.ofEpochSecond(resetTimestampSeconds).atZone(ZoneId.systemDefault())

        Timber.w("isTimingValid() displayDate $displayDate")
        Timber.w("isTimingValid() resetDate $resetDate")
        // Example: display 20 days ago, no rating stored, reset 0: the display is not before the
        // reset, so the second branch returns true. A display 10 days ago returns false in every
        // branch.
        when {
            displayDate.isBefore(resetDate) && displayDate.plusMinutes(twoWeeksMinutes)
                .isBefore(ZonedDateTime.now()) -> {
                Timber.w("isTimingValid() displayDate is older than two weeks and is older than resetTimestamp")
                return true
            }

            lastRatedDate == null && displayDate.plusMinutes(twoWeeksMinutes)
                .isBefore(ZonedDateTime.now()) -> {
                Timber.w("isTimingValid() user have never rated the app and last display is older than two weeks")
                return true
            }

            lastRatedDate?.plusMonths(6)?.isBefore(ZonedDateTime.now()) == true
                && displayDate.plusMinutes(twoWeeksMinutes).isBefore(ZonedDateTime.now()) -> {
                Timber.w("isTimingValid() user rated before but its six month and last display is older than two weeks")
                return true
            }

            else -> {
                Timber.w("isTimingValid() timestamp is old or displayDate is newer than two weeks")
                return false
            }
        }
    }

    companion object {
        /**
         * 300 000 ms; twoWeeksMinutes is 20 160, added to the display date as minutes.
         */
        val checkIntervalMillis = TimeUnit.MINUTES.toMillis(5)
        val twoWeeksMinutes = TimeUnit.DAYS.toMinutes(14)
    }
}
