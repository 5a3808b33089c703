package app.core

import cz.obvano.domain.model.DownloadedMedia
import cz.obvano.domain.model.UserProfile

/** Keeps the profile the account check found as this device's current profile. */
suspend fun AuthRemoteSource.saveCurrentProfileId(profileId: String) {
    getCurrentProfile()?.takeIf { it.userId == profileId }?.let { saveProfileLocally(it) }
}

/** The billing check a flag asks for at start: the analytics session is synced with the account again. */
suspend fun AnalyticsTracker2.check() = syncSession(includeTimestamp = false)

/** The current profile, as checkDownloadedVideos asks for it. */
suspend fun GetUserProfileUseCase.execute(): UserProfile? = load()

/** Runs a use case that takes no input. */
suspend fun <R> UseCase<R, Unit>.execute(): R = doWork(Unit)

/** A download's catalogue id (drupal id); null until the detail was fetched for it. */
val DownloadedMedia.metadata: Int? get() = drupalId

/** Sends a store purchase token with its price to the backend for checking. */
suspend fun AuthRemoteSource.sendToken(tokenData: String, packageName: String, price: Long, currencyCode: String) =
    submitRating(tokenData, packageName, price.toFloat(), currencyCode)

/** The answer getProfileNames gives. */
typealias PinCodeResponse = ApiResponse<List<String>>
