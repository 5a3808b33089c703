/*
 * Sends a rating from the rating dialog to the analytics endpoint. It gathers the auth state, the
 * profile, the Firebase app-instance and session IDs, the subscription tier, the origin and the
 * consent dimension into a RatingEvent. It then adds device info and posts the event through the
 * rating API.
 */
package app.core

import com.google.firebase.analytics.FirebaseAnalytics
import cz.obvano.domain.model.UserProfile
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.tasks.await

internal suspend fun sendRating(rating: RatingDialogViewModel, ratingItem: AnalyticsOverlayData, rateValue: Long, ratingText: String, eventLabel: String) {
    val authState = rating.authStateLoader.get()
    val userProfile: UserProfile? = rating.userProfileLoader.get()
    val userName: String = userProfile?.name.orEmpty()

    val repository: RatingRepository = rating.ratingRepository
    // The timestamp is in whole seconds, so 12,345 ms becomes 12.
    val seconds: Long = System.currentTimeMillis() / 1000L
    val type: String = AnalyticsAction.INTERACTION.value

    // Both IDs are awaited from Firebase tasks, so this suspends until Firebase answers.
    val appInstanceId = FirebaseAnalytics.getInstance(rating.applicationContext).appInstanceId.await()
    val sessionId: String = FirebaseAnalytics.getInstance(rating.applicationContext).sessionId.await().toString()

    // Logged in means only that a user id is present. Without one, userId is empty.
    val isAuthorized: Boolean = authState?.userId != null
    val userId: String = authState?.userId.orEmpty()
    // Uses the lowercase name of the first tier whose level matches, or anonym if none matches.
    val tier: String = SubscriptionTier.values().firstOrNull { it.level == rating.subscriptionLevel }?.name?.lowercase() ?: "anonym"
    val originType: String = rating.originStore.originType().orEmpty()
    // Consent is the text before the first '|', so "a|b" gives "a".
    val cd5: String = rating.customDimensionStore.load().split("|").firstOrNull().orEmpty()

    val data: RatingEvent = RatingEvent(
            eventTimestamp = seconds,
            eventName = type,
            clientId = appInstanceId,
            gaSessionId = sessionId,
            loggedIn = isAuthorized,
            userId = userId,
            profileId = userName,
            accountType = tier,
            deviceId = originType,
            screenName = null,
            screenPath = null,
            screenType = null,
            screenLayout = null,
            overlayId = ratingItem.overlayId,
            overlayName = ratingItem.overlayName,
            overlayType = ratingItem.overlayType.analyticsId,
            feedbackId = rateValue,
            feedbackStars = rating.uiState.value.stars,
            feedbackText = ratingText,
            feedbackTags = eventLabel,
            consent = cd5
    )

    val deviceInfo = repository.deviceInfo
    val deviceType = deviceInfo.deviceType()
    val appVersion = deviceInfo.appVersion()
    repository.ratingApi.sendRatingToAnalytics(
            RatingEvent.withDeviceInfo(data, deviceType, deviceInfo.osVersion(), deviceInfo.platform().value, appVersion)
    )
}
