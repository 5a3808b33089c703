package app.core

import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.tasks.await
import java.util.Locale

private suspend fun sendBadRating(
    viewModel: RatingDialogViewModel,
    overlayData: AnalyticsOverlayData,
    elapsedTime: Long,
    deviceModel: String,
    osVersion: String,
    appBuild: String
) {
    val profile = viewModel.getUserInfoFetcher().fetch()
    val tiers = viewModel.getSubscriptionHolder().getFlow().firstOrNull()
    val pianoProfile = viewModel.getProfileFetcher().fetch()
    val pianoUserId = pianoProfile?.getUserId()
    val request = viewModel.getRatingRequest()
    val now = System.currentTimeMillis()
    // Converts milliseconds to whole seconds, truncating: 12_345 ms becomes 12.
    val ts = now / 1000
    val cat = OverlayEvent.INTERACTION.getAnalyticsId()
    val gaClientId =
        FirebaseAnalytics.getInstance(viewModel.getApplicationContext()).getAppInstanceId().await()
    val gaSessionId =
        FirebaseAnalytics.getInstance(viewModel.getApplicationContext()).getSessionId().await()
    val gaSessionIdStr = gaSessionId?.toString()
    // Counts as logged in only when the profile has a nickname.
    val isLoggedIn = if (profile != null && profile.getNickname() != null) 1 else 0
    val userId = profile?.getNickname() ?: ""
    val accountType = pianoUserId ?: ""
    val subscriptionType = tiers?.getCurrentSubscription()?.getLevelPlay()?.let {
        TierMapper.toTier(it)
    }?.let {
        // Locale.ROOT keeps the lowercased tier name the same on every device locale.
        it.name.lowercase(Locale.ROOT)
    } ?: "anonym"
    val installId = viewModel.getInstallIdProvider().getInstallId() ?: ""
    val consentString = viewModel.getDidomiHelper().fetchConsentString()
    // Keeps only the text before the first "|": "a|b|c" gives "a", and a string without "|" is
    // kept whole.
    val flag = consentString.split("|").firstOrNull() ?: ""
    val overlayId = overlayData.getOverlayId()
    val overlayName = overlayData.getOverlayName()
    val overlayTypeStr = overlayData.getOverlayType().getAnalyticsId()
    val problemsState = viewModel.getRatingState().value.getProblems()
    // Sorting makes the list independent of selection order; with nothing selected this is an
    // empty string.
    val selectedProblems = problemsState.filter { it.isSelected }.map { problem ->
        viewModel.getApplicationContext().getString(problem.getLabelRes())
    }.sorted().joinToString(",")

    val event = RatingEvent(
        eventDateTime = ts,
        eventCategory = cat,
        eventClientId = gaClientId,
        eventGaSessionId = gaSessionIdStr,
        isLogged = isLoggedIn == 1,
        userId = userId,
        accountType = accountType,
        subscriptionType = subscriptionType,
        installId = installId,
        overlayId = overlayId,
        overlayName = overlayName,
        overlayType = overlayTypeStr,
        duration = elapsedTime,
        rating = 0,
        problems = selectedProblems,
        deviceName = deviceModel,
        userTCF = flag,
        sdkVersion = osVersion,
        sdkVersionAppInfo = appBuild
    )
    // The copy replaces the accountType taken from pianoUserId with the rating source's value.
    val deepWithUser = event.copy(
        clientId = request.ratingSource.getClientId(),
        primaUserId = request.ratingSource.getPrimaUserId(),
        gaSessionId = request.ratingSource.getGaSessionId(),
        accountType = request.ratingSource.getAccountTypeProvider().getAccountType()
    )
    request.repository.updateSubscriptionSettings(deepWithUser)
}
