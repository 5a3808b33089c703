/*
 * Builds one zero-star, text-free feedback event for a rating dialog and hands it to the rating
 * repository's API. It gathers auth and profile ids, the Firebase app-instance and session ids,
 * subscription tier, origin and consent stores, and the dialog's selected problems, then adds
 * device fields before sending. The two Firebase awaits suspend, so it must run inside a
 * coroutine.
 */
package app.core

import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.tasks.await
import java.util.Locale

internal suspend fun sendBadRating(
    viewModel: RatingDialogViewModel,
    overlayData: AnalyticsOverlayData,
    elapsedTime: Long,
    deviceModel: String,
    osVersion: String,
    appBuild: String
) {
    val profile = viewModel.authStateLoader.get()
    val pianoProfile = viewModel.userProfileLoader.get()
    val pianoUserId = pianoProfile?.id
    val request = viewModel.ratingRepository
    val now = System.currentTimeMillis()
    // Seconds, not milliseconds: 1700000000123 ms becomes 1700000000 by integer division.
    val ts = now / 1000
    val cat = OverlayEvent.INTERACTION.analyticsId
    val gaClientId =
        FirebaseAnalytics.getInstance(viewModel.applicationContext).appInstanceId.await()
    val gaSessionId =
        FirebaseAnalytics.getInstance(viewModel.applicationContext).sessionId.await()
    val gaSessionIdStr = gaSessionId?.toString()
    // Counts as logged in only when there is a user id.
    val isLoggedIn = if (profile.userId != null) 1 else 0
    val userId = profile.userId ?: ""
    val accountType = pianoUserId ?: ""
    // Tier is matched by level, and its name is lowercased with Locale.ROOT so the result does not
    // change with device locale; an unmatched level gives "anonym".
    val subscriptionType = SubscriptionTier.values().firstOrNull { it.level == viewModel.subscriptionLevel }?.let {
        it.name.lowercase(Locale.ROOT)
    } ?: "anonym"
    val installId = viewModel.originStore.originType() ?: ""
    val consentString = viewModel.customDimensionStore.load()
    // Keeps only the text before the first "|"; split always returns at least one element, so an
    // empty store yields "".
    val flag = consentString.split("|").firstOrNull() ?: ""
    val overlayId = overlayData.overlayId
    val overlayName = overlayData.overlayName
    val overlayTypeStr = overlayData.overlayType.analyticsId
    val problemsState = viewModel.uiState.value.problems
    // Labels are sorted before joining, so the tag string is the same whatever order the problems
    // are listed in.
    val selectedProblems = problemsState.filter { it.selected }.map { problem ->
        viewModel.applicationContext.getString(problem.labelRes)
    }.sorted().joinToString(",")

    val event = RatingEvent(
        eventTimestamp = ts,
        eventName = cat,
        clientId = gaClientId,
        gaSessionId = gaSessionIdStr,
        loggedIn = isLoggedIn == 1,
        userId = userId,
        profileId = accountType,
        accountType = subscriptionType,
        deviceId = installId,
        screenName = null,
        screenPath = null,
        screenType = null,
        screenLayout = null,
        overlayId = overlayId,
        overlayName = overlayName,
        overlayType = overlayTypeStr,
        feedbackId = elapsedTime,
        feedbackStars = 0,
        feedbackText = "",
        feedbackTags = selectedProblems,
        consent = flag
    )
    // The copy adds the device fields.
    val deepWithUser = RatingEvent.withDeviceInfo(
        event, deviceModel, osVersion, request.deviceInfo.platform().value, appBuild
    )
    request.ratingApi.updateSubscriptionSettings(deepWithUser)
}
