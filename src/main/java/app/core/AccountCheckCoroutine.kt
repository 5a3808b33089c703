/*
 * Chooses the start screen after launch by running a fixed chain of checks and writing a
 * StartScreen value to screenStepState at most exits. The checks run in order: login and
 * connectivity, user info, token refresh and email status, device slot, profile, billing, then
 * notification permission. Results from earlier steps, such as userInfoResponse, currentProfile
 * and the stored device id, decide later branches. checkTokenCoroutine starts this chain in the
 * checker's scope.
 */
package app.core

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.launch
import java.net.UnknownHostException

suspend fun LoginAccountChecker.checkAccount(activity: FragmentActivity) {
    // A missing refresh token counts as logged out even when the logged-out flag is false or null.
    if ((userProvider.isLoggedOut() == true) || userProvider.refreshToken() == null) {
        screenStepState.value = StartScreen.NOT_LOGGED_IN
        return
    }

    // Reaching this point means a refresh token exists, so offline is reported only for a user
    // known to be logged in.
    if (tracker.connectionStateFlow.value == ConnectionState.Offline &&
            userProvider.isLoggedOut() == false
    ) {
        screenStepState.value = StartScreen.LOGGED_BUT_OFFLINE
        return
    }

    val userInfoResponse = dataStore.getUserInfoUseCase.fetch()

    // If a failed user info result still carries an identityId, the session existed but its
    // refresh token has expired; any other failure is treated as not logged in.
    if (userInfoResponse.status !is ApiResultSuccess) {
        val subscriptionError = userInfoResponse.data as SubscriptionRepository.UserInfoResult? ?: run {
            screenStepState.value = StartScreen.NOT_LOGGED_IN
            return
        }

        val subscriptionInfoError =
            subscriptionError.userInfo?.identityId ?: run {
                screenStepState.value = StartScreen.NOT_LOGGED_IN
                return
            }

        screenStepState.value = StartScreen.REFRESH_TOKEN_EXPIRED
        return
    } else {
        AppLogger.w("User info fetched")

        // IllegalArgumentException leads to NOT_LOGGED_IN and IllegalStateException to
        // ACCESS_TOKEN_EXPIRED. UnknownHostException returns without changing the screen. Of the
        // refresh errors, only EmailNotVerifiedError stops the flow.
        try {
            val accessTokenRefreshResponse = dataStore.generateNewAccessTokenUseCase.fetch()
            if (accessTokenRefreshResponse.status is ApiResultError) {
                if (accessTokenRefreshResponse.error == ApiError.EmailNotVerifiedError) {
                    screenStepState.value = StartScreen.EMAIL_NOT_VERIFIED
                    AppLogger.w("Email is not verified")
                    return
                }
            }
        } catch (e: IllegalArgumentException) {
            AppLogger.logThrowable(e)
            screenStepState.value = StartScreen.NOT_LOGGED_IN
            return
        } catch (e: IllegalStateException) {
            AppLogger.logThrowable(e)
            screenStepState.value = StartScreen.ACCESS_TOKEN_EXPIRED
            return
        } catch (e: UnknownHostException) {
            AppLogger.logThrowable(e)
            return
        }
        AppLogger.w("Access token refreshed")

        val userEmailStatus = dataStore.isUserEmailVerifiedUseCase.fetch().data!!

        if (userEmailStatus.loggedIn) {
            if (userEmailStatus.emailVerified == false) {
                // lastScreen receives the email, or an empty string when the email is null.
                lastScreen = userEmailStatus.email.orEmpty()
                screenStepState.value = StartScreen.EMAIL_NOT_VERIFIED
                AppLogger.w("Email is not verified")
                return
            }
        } else {
            screenStepState.value = StartScreen.NOT_LOGGED_IN
            return
        }
    }

    val _______activeDeviceId = userProvider.activeDeviceId()

    val loadedDevices = dataStore.getAllSlotsUseCase.fetch()
    if (loadedDevices.error is ApiError.ConnectionError) {
        screenStepState.value = StartScreen.LOGGED_BUT_OFFLINE
        return
    }
    // A failed load that is not a connection error gives an empty id list here.
    val areDevicesAvailable = loadedDevices.data.orEmpty().map { it.id }

    val hasIdentityManagement =
        (userInfoResponse.data as SubscriptionRepository.UserInfoResult?)?.userInfo?.identityId != null
    val hasActualDevice = _______activeDeviceId.isNotNullOrBlank()
    val isDeviceAcquired = areDevicesAvailable.contains(_______activeDeviceId)
    // For example, with an identityId present, a stored id "a" and slot ids ["b"], the stored id
    // is cleared and checkDevice runs. If checkDevice fails, the login state is reset.
    if (hasIdentityManagement && hasActualDevice && !isDeviceAcquired) {
        userProvider.setActiveDeviceId(null)
        if (!checkDevice()) {
            resetLoginState()
            return
        }
    }

    // With no stored profile, the user goes to profile selection before app params are fetched.
    val currentProfile = dataStore.getUserProfileUseCase.load()
    if (currentProfile == null) {
        screenStepState.value = StartScreen.PICK_PROFILE
        return
    } else {
        dataStore.getAppParamsUseCase.fetch()
        dataStore.fetchInactivityInterval.fetch()
        syncAnalyticsConsent()
        AppLogger.w("App params fetched")
        dataStore.setUserProfileUseCase.repository.saveCurrentProfileId(currentProfile.userId)
        AppLogger.w("Current profile fetched")
    }

    val fetchResult = dataStore.getAllProfilesUseCase.fetch()
    val profiles = fetchResult.data ?: listOf()

    dataStore.getAllAgeRatings.load()
    // An empty or failed profile list does not force re-selection. Only a non-empty list that
    // lacks the current profile does.
    if (profiles.isNotEmpty()) {
        if (!profiles.any { it.userId == currentProfile.userId }) {
            screenStepState.value = StartScreen.PICK_PROFILE
            return
        }
    }
    AppLogger.w("Current profile found locally")

    // The stored device id may have been cleared above, so it is read again
    if (userProvider.activeDeviceId().isNullOrBlank()) {
        if (!checkDevice()) {
            resetLoginState()
            return
        }
    }

    // The flag is cleared only after check() returns, so a throw leaves it set for the next run.
    if (userProvider.isBillingCheckRequired()) {
        billingChecker.check()
        userProvider.clearBillingCheckRequired()
    }

    AppLogger.w("Check player slot")

    val playerSlots = dataStore.getUserActiveNotificationsUseCase.fetch()

    val hasPlayingSlot = !playerSlots.data.isNullOrEmpty()
    // Below Android 13, notifications need no runtime permission, so hasPermission is true.
    val hasPermission = (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED)

    AppLogger.w("Check if any notification is active")
    // The permission screen appears only when the permission was never asked, a slot is playing
    // and the permission is missing. Otherwise the downloaded-video check runs in its own
    // coroutine and the app opens without waiting for it.
    if (userProvider.isNotificationPermissionAsked() || !hasPlayingSlot || hasPermission) {
        scope.launch {
            checkDownloadedVideos(this@checkAccount)
        }
        AppLogger.w("Everything checked")
        screenStepState.value = StartScreen.GO_TO_APP
    } else {
        AppLogger.w("Should ask for notification permission")
        screenStepState.value = StartScreen.SHOW_NOTIFICATION_SCREEN
    }
}

/** Starts the account check in the checker's scope; the running check is kept in job. */
fun LoginAccountChecker.checkTokenCoroutine(activity: FragmentActivity) {
    job = scope.launch { checkAccount(activity) }
}
