/*
 * Connects account, profile, device-slot and per-profile settings calls to a remote API (api), a
 * local store (dataSource) and key-value preferences (prefs). Most methods call one endpoint and
 * turn its ApiResult into an ApiResponse of domain types, and some write the result to dataSource
 * or prefs on success. Login, registration and token refresh keep the token strings in prefs, with
 * the time to expiry stored as seconds from the moment of the call; logout clears the same keys.
 * Per-profile app params are one list on the server, so updateAppParams and deleteAppParam fetch
 * the whole list, change one entry, save it back, and then mirror the list locally. Registration,
 * password reset and email validation first build a JWT from the server time.
 */
package app.core

import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.moshi.Moshi
import cz.obvano.domain.model.AgeRating
import cz.obvano.domain.model.Avatar
import cz.obvano.domain.model.DeviceSlot
import cz.obvano.domain.model.SubscriptionInfo
import cz.obvano.domain.model.UserProfile
import cz.obvano.network.api.request.AppParamsRequest
import cz.obvano.network.api.request.AppParamsReviewRequestBody
import cz.obvano.network.api.request.ProfileEditConsentData
import cz.obvano.network.api.request.SendBadRatingItem
import cz.obvano.network.api.request.SendBadRatingToAnalyticsRequest
import cz.obvano.network.api.request.SendRatingItem
import cz.obvano.network.api.request.SendRatingToAnalyticsRequest
import cz.obvano.network.api.response.OAuthUserInfoResponse
import cz.obvano.repository.auth.JWTContent
import cz.obvano.repository.auth.JWTContentJsonAdapter
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import app.core.rc7
import app.core.toOAuthUserInfo as toUserInfo
import app.core.toSubscription as toUserSubscription
import app.core.toAppParams as toAppParam
import app.core.toAppParamsRequestBody as toRequestBody
import app.core.Registration as RegistrationResult
import app.core.RegistrationToken as RegistrationSession

/**
 * Constructor dependencies: api is the only remote source; dataSource caches the user,
 * subscription, profiles and app params; prefs holds tokens, the slot id and playback settings;
 * localStorage and sessionManager are used only during logout.
 */
class AuthRepositoryImpl(
    val api: UserRemoteApi,
    val localStorage: ContentApi2,
    val dataSource: AuthRepository2,
    val sessionManager: MediaDownloadRepository,
    val prefs: AppPreferences
) : AuthRemoteSource {

    /**
     * Maps every remote profile to UserProfile; a success without a body gives an empty list, not
     * null.
     */
    override suspend fun getUserProfiles(): ApiResponse<List<UserProfile>> {
        val maxProfiles = dataSource.getCachedUser()?.maxProfile
        val response = api.getAllProfiles()
        // Here and in most methods below, the four ApiResult kinds map one to one: only Success
        // carries data, Error carries the server error, and Unauthorized and NotFound carry
        // neither.
        return when (response.result) {
            is ApiResult.Success -> ApiResponse(
                ApiResult.Success,
                response.data?.result?.data?.map { it.toUserProfile() } ?: emptyList()
            )
            is ApiResult.Error -> ApiResponse(ApiResult.Error, null, response.error)
            is ApiResult.Unauthorized -> ApiResponse(ApiResult.Unauthorized)
            is ApiResult.NotFound -> ApiResponse(ApiResult.NotFound)
        }
    }

    /**
     * Registers this device as a slot only once; a stored, non-empty slot id means the slot
     * exists, so the call reports success without contacting the server.
     */
    override suspend fun createNewSlot(
        email: String,
        profileName: String
    ): ApiResponse<Boolean> {
        val alreadyRegistered = !prefs.getSlotId().isNullOrEmpty()
        if (alreadyRegistered) {
            AppLogger.log("slot already created")
            return ApiResponses.success()
        }

        val response = api.createSlot(profileName)
        if (response.result is ApiResult.Success) {
            prefs.setSlotId(response.data?.result?.data?.slotId)
            return ApiResponses.success(response.result is ApiResult.Success)
        }
        // A failure that has no error object falls back to ApiErrors.Default.
        return ApiResponses.failure(response.error ?: ApiErrors.Default)
    }

    /**
     * Pushes the edited user info only; in this class the local copy is written by fetchConfig and
     * isUserEmailVerified, not here.
     */
    override suspend fun updateUserInfo(oAuthUserInfo: OAuthUserInfo): ApiResponse<Unit> {
        AppLogger.log("updateUserInfo, oAuthUserInfo: $oAuthUserInfo")

        val response = api.updateUserInfo(oAuthUserInfo)
        return when (response.result) {
            is ApiResult.Success -> ApiResponse(ApiResult.Success, Unit)
            is ApiResult.Error -> ApiResponse(ApiResult.Error, null, response.error)
            is ApiResult.Unauthorized -> ApiResponse(ApiResult.Unauthorized)
            is ApiResult.NotFound -> ApiResponse(ApiResult.NotFound)
        }
    }

    /**
     * Fetches the user info with its subscription, caches both, and reports whether the
     * subscription tier changed since the last stored level. The first part of the pair carries
     * the user info, which is null when the fetch failed or had no body; the second part is true
     * only when the tier level moved.
     */
    override suspend fun fetchConfig(): Pair<ApiResponse<UserInfo>, Boolean> {
        val remote = api.getUserInfo()
        // Both pieces come from the same remote body: the user info takes the current subscription
        // item type, and the subscription takes the partner id, empty when it is absent.
        val remoteResp: ApiResponse<UserWithSubscription> = when (remote.result) {
            is ApiResult.Success -> ApiResponse(
                ApiResult.Success,
                remote.data?.result?.data?.let { info ->
                    UserWithSubscription(
                        info.toUserInfo(info.subscription?.currentSubscription?.subscriptionItemType),
                        info.subscription?.toUserSubscription(info.partnerId.orEmpty())
                    )
                }
            )
            is ApiResult.Error -> ApiResponse(ApiResult.Error, null, remote.error)
            is ApiResult.Unauthorized -> ApiResponse(ApiResult.Unauthorized)
            is ApiResult.NotFound -> ApiResponse(ApiResult.NotFound)
        }

        var subscriptionChanged = false

        if (remoteResp.result is ApiResult.Success) {
            val data = remoteResp.data
            if (data != null) {
                dataSource.saveUserInfo(data.oAuthUserInfo)
                data.subscription?.let { subscription ->
                    dataSource.saveSubscription(subscription.mapSubscriptionEntity())
                }

                // The user's sub is tracked for analytics on every successful fetch that has a
                // body.
                val analyticsData = AnalyticsData()
                analyticsData.sub = data.oAuthUserInfo.sub
                AnalyticsTracker.track(analyticsData)

                // This comparison must come before the write below, or the stored level would
                // always match. Example: the stored level is FREE's and the response item type is
                // HVOD, which gives LIGHT; the levels differ, so the flag is true. A missing
                // subscription maps to FREE through toTier.
                if (data.subscription?.currentSubscription?.subscriptionItemType.toTier().level != prefs.getSubscriptionLevel()) {
                    subscriptionChanged = true
                }

                prefs.setSubscriptionLevel(data.subscription?.currentSubscription?.subscriptionItemType.toTier().level)
            }
        }

        // On any failure the data is null and the flag stays false.
        return Pair(ApiResponse(ApiResult.Success, remoteResp.data?.oAuthUserInfo), subscriptionChanged)
    }

    /**
     * Trades the stored refresh token for a new access token and stores that token together with
     * its lifetime in seconds.
     */
    override suspend fun generateNewAccessToken(): ApiResponse<Unit> {
        val response = api.generateNewAccessToken(prefs.getRefreshToken() ?: "")
        if (response.result is ApiResult.Success) {
            response.data?.result?.data?.payload?.accessToken?.let { accessToken ->
                prefs.setAccessToken(accessToken.token)
                // Example: expiresAt is 15 minutes after now, so 900 is stored. The value is a
                // duration, not an instant, so it is correct only relative to the moment of this
                // call.
                prefs.setAccessTokenExpiration(
                    ZonedDateTime.now().until(
                        ZonedDateTime.parse(accessToken.expiresAt),
                        ChronoUnit.SECONDS
                    )
                )
            }
        }
        return when (response.result) {
            is ApiResult.Success -> ApiResponse(ApiResult.Success, Unit)
            is ApiResult.Error -> ApiResponse(ApiResult.Error, null, response.error)
            is ApiResult.Unauthorized -> ApiResponse(ApiResult.Unauthorized)
            is ApiResult.NotFound -> ApiResponse(ApiResult.NotFound)
        }
    }

    /**
     * Wraps one rating event into a batch of one item. The four screen fields are sent as empty
     * strings when absent, and every other field is sent as it is.
     */
    override suspend fun sendRatingToAnalytics(event: RatingEvent): ApiResponse<Unit> =
        api.sendRating(
            SendRatingToAnalyticsRequest(
                listOf(
                    SendRatingItem(
                        event.eventTimestamp,
                        event.eventName,
                        event.clientId,
                        event.gaSessionId,
                        event.loggedIn,
                        event.userId,
                        event.profileId,
                        event.accountType,
                        event.deviceId,
                        event.screenName.orEmpty(),
                        event.screenPath.orEmpty(),
                        event.screenType.orEmpty(),
                        event.screenLayout.orEmpty(),
                        event.overlayId,
                        event.overlayName,
                        event.overlayType,
                        event.feedbackId,
                        event.feedbackStars,
                        event.consent
                    )
                )
            )
        )

    /**
     * Sends the event as a bad-rating batch of one item. Unlike sendRatingToAnalytics, it carries
     * feedback text and tags instead of the star count. The api response is returned unchanged.
     */
    override suspend fun updateSubscriptionSettings(event: RatingEvent): ApiResponse<Unit> =
        api.sendBadRating(
            SendBadRatingToAnalyticsRequest(
                listOf(
                    SendBadRatingItem(
                        event.eventTimestamp,
                        event.eventName,
                        event.clientId,
                        event.gaSessionId,
                        event.loggedIn,
                        event.userId,
                        event.profileId,
                        event.accountType,
                        event.deviceId,
                        event.screenName.orEmpty(),
                        event.screenPath.orEmpty(),
                        event.screenType.orEmpty(),
                        event.screenLayout.orEmpty(),
                        event.overlayId,
                        event.overlayName,
                        event.overlayType,
                        event.feedbackId,
                        event.feedbackText,
                        event.feedbackTags,
                        event.consent
                    )
                )
            )
        )

    /**
     * Clears only the local copy; the list on the server is left as it is.
     */
    override suspend fun clearAppParams() {
        dataSource.clearAppParams()
    }

    /**
     * Only the call name is logged; both passwords go straight to the api.
     */
    override suspend fun updatePassword(
        oldPassword: String,
        newPassword: String
    ): ApiResponse<Unit> {
        AppLogger.log("updatePassword")
        val response = api.updatePassword(oldPassword, newPassword)
        return when (response.result) {
            is ApiResult.Success -> ApiResponse(ApiResult.Success, Unit)
            is ApiResult.Error -> ApiResponse(ApiResult.Error, null, response.error)
            is ApiResult.Unauthorized -> ApiResponse(ApiResult.Unauthorized)
            is ApiResult.NotFound -> ApiResponse(ApiResult.NotFound)
        }
    }

    /**
     * The pin and force flag are passed through unchanged. Nothing local is updated here;
     * saveProfileLocally is a separate step.
     */
    override suspend fun updateProfile(
        profile: UserProfile,
        pin: String,
        force: Boolean
    ): ApiResponse<Unit> {
        val response = api.editProfile(profile, pin, force)
        return when (response.result) {
            is ApiResult.Success -> ApiResponse(ApiResult.Success, Unit)
            is ApiResult.Error -> ApiResponse(ApiResult.Error, null, response.error)
            is ApiResult.Unauthorized -> ApiResponse(ApiResult.Unauthorized)
            is ApiResult.NotFound -> ApiResponse(ApiResult.NotFound)
        }
    }

    /**
     * The token is stored locally only when the server accepted it or rejected it with -32570. In
     * every other case the stored token is left as it was.
     */
    override suspend fun sendNotificationToken(profileId: String, token: String): ApiResponse<Unit> {
        val response = api.sendNotificationToken(profileId, token)
        if (response.result is ApiResult.Success) {
            AppLogger.warning("tagq sendNotificationToken() saving new token for profile $profileId")
            prefs.setNotificationToken(token)
        }
        // error -32570 also keeps the token
        if (response.result is ApiResult.Error && response.error?.code == -32570) {
            AppLogger.warning("tagq sendNotificationToken() saving new token for profile $profileId")
            prefs.setNotificationToken(token)
        }
        return when (response.result) {
            is ApiResult.Success -> ApiResponse(ApiResult.Success, Unit)
            is ApiResult.Error -> ApiResponse(ApiResult.Error, null, response.error)
            is ApiResult.Unauthorized -> ApiResponse(ApiResult.Unauthorized)
            is ApiResult.NotFound -> ApiResponse(ApiResult.NotFound)
        }
    }

    /**
     * Checks the cache first. Only when no user is cached does it go to the network through
     * fetchConfig, which also writes the cache and prefs; a failed fetch gives null.
     */
    override suspend fun getCurrentSession(): UserInfo? =
        dataSource.getCachedUser()?.mapUserInfo()
            ?: fetchConfig().first.data

    /**
     * Returns the new profile's id from the response; a success without a body gives null data.
     */
    override suspend fun createProfile(profile: UserProfile, pin: String): ApiResponse<String> {
        val response = api.createProfile(profile, pin)
        return when (response.result) {
            is ApiResult.Success -> ApiResponse(
                ApiResult.Success,
                response.data?.result?.data?.userProfileUlid
            )
            is ApiResult.Error -> ApiResponse(ApiResult.Error, null, response.error)
            is ApiResult.Unauthorized -> ApiResponse(ApiResult.Unauthorized)
            is ApiResult.NotFound -> ApiResponse(ApiResult.NotFound)
        }
    }

    /**
     * A missing valid flag counts as invalid, because of the == true comparison.
     */
    override suspend fun checkPassword(password: String): ApiResponse<Boolean> {
        AppLogger.log("checkPassword()")
        val response = api.checkPassword(password)
        return when (response.result) {
            is ApiResult.Success -> ApiResponse(
                ApiResult.Success,
                response.data?.result?.data?.valid == true
            )
            is ApiResult.Error -> ApiResponse(ApiResult.Error, null, response.error)
            is ApiResult.Unauthorized -> ApiResponse(ApiResult.Unauthorized)
            is ApiResult.NotFound -> ApiResponse(ApiResult.NotFound)
        }
    }

    /**
     * Stores the server's interval in prefs, with 1800 used when the body lacks one; failures
     * leave the stored value unchanged.
     */
    override suspend fun fetchInactivityInterval(): ApiResponse<Unit> {
        AppLogger.log("fetchInactivityInterval")
        val response = api.getInactivityInterval()

        if (response.result is ApiResult.Success) {
            prefs.setInactivityInterval(response.data?.result?.data?.intervalInMinutes ?: 1800)
        }

        return when (response.result) {
            is ApiResult.Success -> ApiResponse(ApiResult.Success, Unit)
            is ApiResult.Error -> ApiResponse(ApiResult.Error, null, response.error)
            is ApiResult.Unauthorized -> ApiResponse(ApiResult.Unauthorized)
            is ApiResult.NotFound -> ApiResponse(ApiResult.NotFound)
        }
    }

    override suspend fun saveProfileLocally(profile: UserProfile) {
        dataSource.saveProfile(profile)
    }

    /**
     * Wraps the local profile stream, so it emits whatever dataSource holds, not the server state.
     */
    override fun observeCurrentProfile(): CurrentUserProfileFlow {
        return CurrentUserProfileFlow(
            dataSource.observeCurrentProfile()
        )
    }

    /**
     * A failed fetch of the app params as the answer of the call that needed them, so it saves nothing over the
     * remote settings; null when the fetch succeeded or found no custom data yet (-2).
     */
    private fun appParamsFailure(res: ApiResponse<*>): ApiResponse<Unit>? {
        if (res.result is ApiResult.Success || res.error?.code == -2) return null
        return when (res.result) {
            is ApiResult.Success -> ApiResponse(ApiResult.Success, Unit)
            is ApiResult.Error -> ApiResponse(ApiResult.Error, null, res.error)
            is ApiResult.Unauthorized -> ApiResponse(ApiResult.Unauthorized)
            is ApiResult.NotFound -> ApiResponse(ApiResult.NotFound)
        }
    }

    override suspend fun deleteAppParam(profileId: String): ApiResponse<Unit> {
        val res = api.getAppParams()
        // A fetch failure other than -2 ends the call before anything is saved. With -2 the call
        // goes on with an empty list, so the save below sends only the review values.
        appParamsFailure(res)?.let { return it }
        val appParams: MutableList<AppParam> =
            (res.data?.result?.data?.customData?.appSettings ?: emptyList()).map { dto ->
                dto.toAppParam()
            }.toMutableList()
        // Only the first entry for the profile is removed; a duplicate entry with the same id
        // would remain and be saved back. Example: [A, B, C] with profileId B saves [A, C]; an
        // unknown id saves the list unchanged.
        val existing =
            appParams.firstOrNull { item -> item.profileId == profileId }

        if (existing != null) {
            appParams.remove(existing)
        }
        // The review body is rebuilt from prefs, so the save sends back the values that
        // fetchAppParams or updateAppParams last stored there.
        val response = api.saveAppParams(
            AppParamsRequest(
                appParams.map { it.toRequestBody() },
                AppParamsReviewRequestBody(
                    prefs.getRegionCode(),
                    prefs.getPreferredLanguage(),
                    prefs.getLocale()
                )
            )
        )
        // The local entry is deleted whatever the save returned; the returned response reflects
        // only the save.
        dataSource.deleteAppParam(profileId)

        return when (response.result) {
            is ApiResult.Success -> ApiResponse(ApiResult.Success, Unit)
            is ApiResult.Error -> ApiResponse(ApiResult.Error, null, response.error)
            is ApiResult.Unauthorized -> ApiResponse(ApiResult.Unauthorized)
            is ApiResult.NotFound -> ApiResponse(ApiResult.NotFound)
        }
    }

    /**
     * Flattens the category groups into one list and tags each avatar with its group's category.
     * Example: groups of 3 and 2 avatars give 5.
     */
    override suspend fun getAvatars(): ApiResponse<List<Avatar>> {
        val response = api.getAvatars()
        return when (response.result) {
            is ApiResult.Success -> ApiResponse(
                ApiResult.Success,
                response.data?.result?.data?.map { group ->
                    group.avatars.map { avatar ->
                        Avatar(avatar.avatarId, avatar.default, group.category)
                    }
                }?.flatten() ?: emptyList()
            )
            is ApiResult.Error -> ApiResponse(ApiResult.Error, null, response.error)
            is ApiResult.Unauthorized -> ApiResponse(ApiResult.Unauthorized)
            is ApiResult.NotFound -> ApiResponse(ApiResult.NotFound)
        }
    }

    /**
     * As in checkPassword, a missing valid flag counts as false.
     */
    override suspend fun checkProfilePin(
        pin: String,
        profileId: String
    ): ApiResponse<Boolean> {
        AppLogger.log("checkProfilePin")
        val response = api.checkProfilePin(pin, profileId)
        return when (response.result) {
            is ApiResult.Success -> ApiResponse(
                ApiResult.Success,
                response.data?.result?.data?.valid == true
            )
            is ApiResult.Error -> ApiResponse(ApiResult.Error, null, response.error)
            is ApiResult.Unauthorized -> ApiResponse(ApiResult.Unauthorized)
            is ApiResult.NotFound -> ApiResponse(ApiResult.NotFound)
        }
    }

    /**
     * Only the server call is made; no local partner data is changed here.
     */
    override suspend fun disconnectPartner(): ApiResponse<Unit> {
        AppLogger.log("disconnectPartner")
        val response = api.disconnectPartner()
        return when (response.result) {
            is ApiResult.Success -> ApiResponse(ApiResult.Success, Unit)
            is ApiResult.Error -> ApiResponse(ApiResult.Error, null, response.error)
            is ApiResult.Unauthorized -> ApiResponse(ApiResult.Unauthorized)
            is ApiResult.NotFound -> ApiResponse(ApiResult.NotFound)
        }
    }

    /**
     * Collects product ids: the available ones with nulls dropped, then the active one appended
     * last. Example: available [a, null, b] and active c give [a, b, c]. An active id that is
     * already listed appears twice, because nothing removes duplicates.
     */
    override suspend fun getProfileNames(
        profileId: String,
        activeProductId: String
    ): ApiResponse<List<String>> {
        val remote = api.getProductsForPayment(profileId, activeProductId)
        return if (remote.result is ApiResult.Success) {
            val products =
                remote.data?.availableProducts?.mapNotNull { it.productId }
            val active = remote.data?.activeProduct?.productId

            val allProducts = (products ?: emptyList()).toMutableList()
            if (active != null) {
                allProducts.add(active)
            }
            ApiResponses.success(allProducts.toList())
        } else {
            // A failure without an error object falls back to ProductsUnavailable, not to Default.
            ApiResponses.failure(remote.error ?: ApiErrors.ProductsUnavailable())
        }
    }

    /**
     * Loads the server list of per-profile params and applies the entry for the given profile, or
     * for the current profile when profileId is null. When no entry exists, defaults (three flags
     * true, three levels 1) are pushed to the server, applied to prefs and cached.
     */
    override suspend fun fetchAppParams(profileId: String?): ApiResponse<Unit> {
        val currentProfileId = profileId ?: getCurrentProfile()?.id

        val response = api.getAppParams()
        if (response.result !is ApiResult.Success) {
            // -2: no params stored yet, so the defaults are created
            if (response.error?.code == -2 && currentProfileId != null) {
                val defaultParams = AppParam(
                    currentProfileId,
                    true,
                    true,
                    true,
                    1,
                    1,
                    1
                )
                // updateAppParams fetches the list again; if that fetch also answers -2, it saves
                // a list holding only this default. It runs with its default arguments for profile
                // sync and the review values.
                updateAppParams(defaultParams)
                applyAppParams(defaultParams)
                dataSource.saveAppParams(listOf(defaultParams))
            }
            // Every non-success path reports success; only the -2 case with a known profile
            // changes any state.
            return ApiResponses.success()
        }

        val params = (response.data?.result?.data?.customData?.appSettings ?: emptyList()).map { dto ->
            dto.toAppParam()
        }
        val review = response.data?.result?.data?.customData?.review
        // The three review values are copied into prefs, and they are null when the body has no
        // review. updateAppParams and deleteAppParam later send them back as the review body.
        prefs.setRegionCode(review?.displayDate)
        prefs.setPreferredLanguage(review?.rateDate)
        prefs.setLocale(review?.storeDate)

        val existing = params.firstOrNull {
            it.profileId == currentProfileId
        }

        // A profile with a stored entry has it applied, and the local cache is replaced with the
        // whole server list.
        if (existing != null) {
            applyAppParams(existing)
            dataSource.saveAppParams(params)
            return ApiResponses.success()
        }
        // With no profile to attach defaults to, the fetched list is not cached.
        if (currentProfileId == null) {
            return ApiResponses.success()
        }

        val defaultParams = AppParam(
            currentProfileId,
            true,
            true,
            true,
            1,
            1,
            1
        )
        // The defaults are saved remotely through updateAppParams; then the local cache gets the
        // fetched list plus the default entry.
        updateAppParams(defaultParams)
        applyAppParams(defaultParams)
        dataSource.saveAppParams(params + defaultParams)
        return ApiResponses.success()
    }

    override suspend fun resendVerificationEmail(email: String): ApiResponse<Unit> {
        val response = api.resendVerificationEmail(email)
        return when (response.result) {
            is ApiResult.Success -> ApiResponse(ApiResult.Success, Unit)
            is ApiResult.Error -> ApiResponse(ApiResult.Error, null, response.error)
            is ApiResult.Unauthorized -> ApiResponse(ApiResult.Unauthorized)
            is ApiResult.NotFound -> ApiResponse(ApiResult.NotFound)
        }
    }

    /**
     * Returns the api response unchanged, without mapping.
     */
    override suspend fun deleteAllWatching(userId: String): ApiResponse<Unit> = api.deleteAllWatchHistory(userId)

    /**
     * Reads the current profile from the local store only; returns null when none is stored.
     */
    override suspend fun getCurrentProfile(): UserProfile? {
        return dataSource.getCurrentProfile()?.toUserProfile()
    }

    /**
     * Builds the token used by registration, password reset and email validation. It fetches the
     * server time, puts its epoch seconds and the fixed client id string into JWTContent,
     * serializes that with Moshi, and passes the JSON through rc7.M0.
     */
    suspend fun generateJWT(): ApiResponse<String> {
        val serverTimeResp = getServerTime()
        // Any server-time result other than success ends the call with the same result kind.
        when (serverTimeResp.result) {
            is ApiResult.Success -> Unit
            is ApiResult.Error -> return ApiResponse(ApiResult.Error, null, serverTimeResp.error)
            is ApiResult.Unauthorized -> return ApiResponse(ApiResult.Unauthorized)
            is ApiResult.NotFound -> return ApiResponse(ApiResult.NotFound)
        }
        // On success, getServerTime's data is never null, because ZonedDateTime.parse either
        // returns a value or throws.
        val currentServerTimestamp: Long = serverTimeResp.data!!.toEpochSecond()
        val jwtContent = JWTContent(
            "YOUR_JWT_CLIENT_ID",
            currentServerTimestamp
        )
        val moshi = Moshi.Builder().build()
        val jwtContentString = rc7.M0(JWTContentJsonAdapter(moshi).toJson(jwtContent))
        return withContext(Dispatchers.Main) {
            ApiResponses.success(jwtContentString)
        }
    }

    /**
     * Maps every rating; a missing body gives an empty list.
     */
    override suspend fun getAgeRatings(): ApiResponse<List<AgeRating>> {
        AppLogger.log("getAllAgeRatings")
        val response = api.getAllAgeRatings()
        return when (response.result) {
            is ApiResult.Success -> ApiResponse(
                ApiResult.Success,
                response.data?.result?.data?.map { dto -> dto.toAgeRating() } ?: emptyList()
            )
            is ApiResult.Error -> ApiResponse(ApiResult.Error, null, response.error)
            is ApiResult.Unauthorized -> ApiResponse(ApiResult.Unauthorized)
            is ApiResult.NotFound -> ApiResponse(ApiResult.NotFound)
        }
    }

    /**
     * Wraps the local subscription stream, which fetchConfig and isUserEmailVerified feed.
     */
    override fun observeSubscription(): SubscriptionFlow {
        return SubscriptionFlow(
            dataSource.observeSubscription()
        )
    }

    /**
     * A successful response must carry an ISO zoned date-time; ZonedDateTime.parse throws on a
     * missing or malformed value instead of returning an error response.
     */
    suspend fun getServerTime(): ApiResponse<ZonedDateTime> {
        val response = api.getServerTime()
        return when (response.result) {
            is ApiResult.Success -> ApiResponse(
                ApiResult.Success,
                ZonedDateTime.parse(response.data?.result?.data?.datetime)
            )
            is ApiResult.Error -> ApiResponse(ApiResult.Error, null, response.error)
            is ApiResult.Unauthorized -> ApiResponse(ApiResult.Unauthorized)
            is ApiResult.NotFound -> ApiResponse(ApiResult.NotFound)
        }
    }

    /**
     * Returns the api's session state as it stands at the time of the call.
     */
    override fun getSessionId(): Any? {
        return api.sessionState().value
    }

    /**
     * Copies one profile's settings into prefs: null flags become false and null levels become 1.
     * It writes only to prefs and does not suspend, so callers decide when a profile's values take
     * effect.
     */
    fun applyAppParams(profile: AppParam) {
        prefs.setAutomaticPlayTrailers(profile.automaticPlayTrailers == true)
        prefs.setAutomaticPlayVideos(profile.automaticPlayVideos == true)
        prefs.setAutomaticPlayNext(profile.automaticPlayNext == true)
        prefs.setVideoQualityDownloadLevel(profile.videoQualityDownloadLevel ?: 1)
        prefs.setVideoQualityStreamLevel(profile.videoQualityStreamLevel ?: 1)
        prefs.setVideoQualityCastingLevel(profile.videoQualityCastingLevel ?: 1)
    }

    override fun getEmail(): String? = prefs.getEmail()

    /**
     * This method and the next three return the api response unchanged.
     */
    override suspend fun refreshSubscription(): ApiResponse<Unit> = api.refreshSession()

    override suspend fun syncAccount(): ApiResponse<Unit> = api.getCurrentState()

    override suspend fun fetchDevices(): ApiResponse<Unit> = api.fetchDevices()

    /**
     * The id is forwarded unchanged to removeProfilesFromSession.
     */
    override suspend fun unlinkDevice(profileId: String): ApiResponse<Unit> =
        api.removeProfilesFromSession(profileId)

    /**
     * Builds the plan price list: HVOD becomes LIGHT, SVOD becomes PREMIUM, other packages are
     * dropped, and a FREE entry with price 0 is placed first.
     */
    override suspend fun getSubscriptions(): ApiResponse<List<SubscriptionInfo>> {
        val response = api.getSubscriptionPrices()
        return when (response.result) {
            is ApiResult.Success -> {
                // amount is cut with toInt, so 199.9 becomes 199. A success without a body gives
                // an empty list with no FREE entry; a body without prices gives only the FREE
                // entry.
                val prices = response.data?.let { body ->
                    val available = body.prices?.mapNotNull { item ->
                        when (item.subPackage) {
                            "HVOD" -> SubscriptionInfo(SubscriptionTier.LIGHT, "HVOD", item.price.amount.toInt(), null)
                            "SVOD" -> SubscriptionInfo(SubscriptionTier.PREMIUM, "SVOD", item.price.amount.toInt(), null)
                            else -> null
                        }
                    }
                    (available ?: emptyList()).toMutableList().apply {
                        add(0, SubscriptionInfo(SubscriptionTier.FREE, "free", 0, null))
                    }
                }
                ApiResponse(ApiResult.Success, prices ?: emptyList())
            }
            is ApiResult.Error -> ApiResponse(ApiResult.Error, null, response.error)
            is ApiResult.Unauthorized -> ApiResponse(ApiResult.Unauthorized)
            is ApiResult.NotFound -> ApiResponse(ApiResult.NotFound)
        }
    }

    /**
     * Returns the api response unchanged.
     */
    override suspend fun syncSubscription(): ApiResponse<Unit> = api.syncSubscription()

    /**
     * Forwards the purchase details to reportPurchase and returns its response unchanged.
     */
    override suspend fun submitRating(
        productId: String,
        orderId: String,
        price: Float,
        currency: String
    ): ApiResponse<Unit> = api.reportPurchase(productId, orderId, price, currency)

    /**
     * Reads the version code from prefs, not from the server.
     */
    override fun getApiVersion(): Int = prefs.getVersionCode()

    /**
     * Local lookup only; returns null when no params are cached for the profile.
     */
    override suspend fun getAppParam(profileId: String): AppParam? {
        return dataSource.getAppParam(profileId)
    }

    override fun remoteConfig(): StateFlow<OAuthUserInfoResponse?> {
        return api.userFlow
    }

    /**
     * Forwards the message id to prefs.storeToken.
     */
    override fun storeToken(messageId: String?) {
        prefs.storeToken(messageId)
    }

    /**
     * Logs in and, on a success with a body, stores in prefs the access and refresh tokens, the
     * literal token type, the insecure flag, the user uuid and the seconds until expiry.
     */
    override suspend fun authenticate(
        email: String?,
        password: String?,
        deviceName: String
    ): ApiResponse<LoginResult> {
        val response = api.login(email, password, deviceName)
        if (response.result is ApiResult.Success) {
            val session = response.data?.result?.data
            if (session != null) {
                val payload = session.payload
                // expiresIn is computed as in generateNewAccessToken: the seconds from now until
                // the access token's expiresAt.
                val result = LoginResult(
                    payload.accessToken.token,
                    payload.refreshToken.token,
                    "token_type",
                    ZonedDateTime.now().until(
                        ZonedDateTime.parse(session.payload.accessToken.expiresAt),
                        ChronoUnit.SECONDS
                    ),
                    session.payload.accessToken.insecure,
                    "",
                    session.userUuid
                )

                prefs.setAccessToken(result.accessToken)
                prefs.setTokenType(result.tokenType)
                prefs.setRefreshToken(result.refreshToken)
                prefs.setInsecure(result.insecure)
                prefs.setUserUuid(result.userUuid)
                prefs.setAccessTokenExpiration(result.expiresIn)

                return ApiResponse(ApiResult.Success, result)
            }
            // A success without a body becomes an UnhandledError failure instead of a success
            // without data.
            return ApiResponses.failure(ApiError.UnhandledError(1))
        }
        return when (response.result) {
            is ApiResult.Success -> ApiResponse(ApiResult.Success)
            is ApiResult.Error -> ApiResponse(ApiResult.Error, null, response.error)
            is ApiResult.Unauthorized -> ApiResponse(ApiResult.Unauthorized)
            is ApiResult.NotFound -> ApiResponse(ApiResult.NotFound)
        }
    }

    /**
     * Registration needs a JWT first; if getting one fails, the JWT error (or Default) is returned
     * and no registration is attempted.
     */
    override suspend fun registerAccount(
        email: String,
        password: String,
        nickname: String,
        firstName: String,
        lastName: String,
        marketingConsent: Boolean,
        consentCode: String,
        consentText: String
    ): ApiResponse<RegistrationResult> {
        val jwtResp = generateJWT()
        val jwt = jwtResp.data ?: return ApiResponses.failure(jwtResp.error ?: ApiErrors.Default)

        // ZZZZZ prints the offset with a colon, such as +02:00, or Z when the offset is zero.
        val consentDate = ZonedDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ssZZZZZ"))
        val response = api.registerUser(
            email,
            password,
            firstName,
            lastName,
            nickname,
            marketingConsent,
            jwt,
            ProfileEditConsentData(consentCode, consentText, consentDate)
        )
        // A success without a body gives null data, and then no tokens are stored below.
        val result: ApiResponse<RegistrationResult> = when (response.result) {
            is ApiResult.Success -> ApiResponse(
                ApiResult.Success,
                response.data?.result?.data?.let { registration ->
                    RegistrationResult(
                        0,
                        "",
                        RegistrationSession(
                            registration.accessToken,
                            registration.refreshToken,
                            registration.tokenType,
                            registration.accessTokenExpiresAt,
                            registration.insecure
                        )
                    )
                }
            )
            is ApiResult.Error -> ApiResponse(ApiResult.Error, null, response.error)
            is ApiResult.Unauthorized -> ApiResponse(ApiResult.Unauthorized)
            is ApiResult.NotFound -> ApiResponse(ApiResult.NotFound)
        }

        // Token fields are stored as in authenticate, except that the user uuid is not set here.
        if (result.result is ApiResult.Success) {
            val registration = result.data
            if (registration != null) {
                prefs.setAccessToken(registration.token.accessToken)
                prefs.setTokenType(registration.token.tokenType)
                prefs.setRefreshToken(registration.token.refreshToken)
                prefs.setInsecure(registration.token.insecure)
                // Stored as seconds remaining until expiresAt, as in login.
                prefs.setAccessTokenExpiration(
                    ZonedDateTime.now().until(
                        ZonedDateTime.parse(registration.token.expiresIn),
                        ChronoUnit.SECONDS
                    )
                )
            }
        }
        return result
    }

    /**
     * Reports whether the account email is verified. It also refreshes the cached user and
     * subscription as fetchConfig does, but without the tier check or analytics.
     */
    override suspend fun isUserEmailVerified(): ApiResponse<UserEmailStatus> {
        // Without a session key no request is made, and the status carries null, false and null.
        if (prefs.getSessionKey() == null) {
            return ApiResponses.success(UserEmailStatus(null, false, null))
        }

        val remote = api.getUserInfo()
        val remoteResp: ApiResponse<UserWithSubscription> = when (remote.result) {
            is ApiResult.Success -> ApiResponse(
                ApiResult.Success,
                remote.data?.result?.data?.let { info ->
                    UserWithSubscription(
                        info.toUserInfo(info.subscription?.currentSubscription?.subscriptionItemType),
                        info.subscription?.toUserSubscription(info.partnerId.orEmpty())
                    )
                }
            )
            is ApiResult.Error -> ApiResponse(ApiResult.Error, null, remote.error)
            is ApiResult.Unauthorized -> ApiResponse(ApiResult.Unauthorized)
            is ApiResult.NotFound -> ApiResponse(ApiResult.NotFound)
        }

        // A failed fetch still answers as success, with the first flag false, the second true and
        // the email null, because the data is null on failure.
        if (remoteResp.result !is ApiResult.Success) {
            return ApiResponses.success(
                UserEmailStatus(false, true, remoteResp.data?.oAuthUserInfo?.email)
            )
        }

        val data = remoteResp.data
        if (data != null) {
            dataSource.saveUserInfo(data.oAuthUserInfo)
            data.subscription?.let { subscription ->
                dataSource.saveSubscription(subscription.mapSubscriptionEntity())
            }
        }

        // A missing emailVerified counts as not verified.
        return ApiResponses.success(
            UserEmailStatus(
                remoteResp.data?.oAuthUserInfo?.emailVerified == true,
                true,
                remoteResp.data?.oAuthUserInfo?.email
            )
        )
    }

    /**
     * Like registerAccount, this needs a JWT before the request.
     */
    override suspend fun resetPassword(email: String): ApiResponse<Unit> {
        val jwtResp = generateJWT()
        val jwt = jwtResp.data ?: return ApiResponses.failure(jwtResp.error ?: ApiErrors.Default)

        val response = api.resetPassword(email, jwt)
        return when (response.result) {
            is ApiResult.Success -> ApiResponse(ApiResult.Success, Unit)
            is ApiResult.Error -> ApiResponse(ApiResult.Error, null, response.error)
            is ApiResult.Unauthorized -> ApiResponse(ApiResult.Unauthorized)
            is ApiResult.NotFound -> ApiResponse(ApiResult.NotFound)
        }
    }

    /**
     * Tears down the session in this order: local caches, best-effort slot removal, token keys,
     * the push token, api and storage state, playback prefs, and finally downloads. Returns
     * success with null data.
     */
    override suspend fun logout(): ApiResponse<Unit> {
        dataSource.clearUser()
        dataSource.clearProfiles()
        dataSource.clearAppParams()

        try {
            // The slot id must be read here, before setSlotId(null) below. Exceptions from the
            // removal are logged and not rethrown, and its response is ignored, so a failed
            // removal does not stop logout.
            val slotId = prefs.getSlotId()
            if (slotId != null) {
                removeDevice(slotId)
            }
        } catch (e: Exception) {
            AppLogger.logException(e)
        }

        AppLogger.warning("deleting refreshToken")
        prefs.clearSession()
        prefs.setRefreshToken(null)
        prefs.setAccessToken(null)
        prefs.setTokenType(null)
        prefs.setInsecure(null)
        prefs.setUserUuid(null)
        prefs.setAccessTokenExpiration(null)

        // This step is not wrapped like the slot removal, so an exception here ends logout before
        // the steps below run.
        FirebaseMessaging.getInstance().deleteToken().await()

        api.onLogout()

        localStorage.resetState()

        // Playback settings return to the values applyAppParams falls back to for nulls: levels 1
        // and flags false.
        prefs.setVideoQualityDownloadLevel(1)
        prefs.setVideoQualityCastingLevel(1)
        prefs.setVideoQualityStreamLevel(1)
        prefs.setAutomaticPlayVideos(false)
        prefs.setAutomaticPlayTrailers(false)
        prefs.setAutomaticPlayNext(false)
        prefs.setSlotId(null)
        prefs.setLoggedIn(false)
        prefs.setNotificationToken(null)

        sessionManager.checkStorage()
        sessionManager.cancelDownloads()
        sessionManager.pauseDownloads()
        return ApiResponses.success(null)
    }

    /**
     * Checks an email with the server after getting a JWT. The body must carry a code and, once
     * the code matches an EmailValidationStatus, an email; otherwise !! throws.
     */
    override suspend fun validateEmail(email: String): ApiResponse<EmailValidationResult> {
        val jwtResp = generateJWT()
        val jwt = jwtResp.data ?: return ApiResponses.failure(jwtResp.error ?: ApiErrors.Default)

        val response = api.validateEmail(email, jwt)
        if (response.result !is ApiResult.Success) {
            return ApiResponses.failure(response.error ?: ApiErrors.Default)
        }

        var validationResult: EmailValidationResult? = null
        val body = response.data
        if (body != null) {
            val statusCode = body.result?.data?.code!!
            // An unknown status code becomes a failure, using Default when the response has no
            // error. A success without a body returns success with null data.
            val status = EmailValidationStatus.values().firstOrNull { it.code == statusCode }
                ?: return ApiResponses.failure(response.error ?: ApiErrors.Default)
            val value = body.result?.data?.email
            validationResult = EmailValidationResult(status, value!!)
        }
        return ApiResponses.success(validationResult)
    }

    /**
     * Replaces or appends one profile's entry in the server list, saves the whole list with the
     * review values, caches it, and can then apply the cached entry.
     */
    override suspend fun updateAppParams(
        params: AppParam,
        syncProfile: Boolean,
        region: String?,
        language: String?,
        locale: String?
    ): ApiResponse<Unit> {
        val res = api.getAppParams()
        // A failure other than -2 returns before any write; with -2 the call goes on with an empty
        // list, so the server receives only this entry.
        appParamsFailure(res)?.let { return it }

        val data: MutableList<AppParam> =
            (res.data?.result?.data?.customData?.appSettings?.map { dto ->
                dto.toAppParam()
            } ?: emptyList()).toMutableList()
        // Example: server list [A, B] with params for B saves [A, B'], the replaced entry moving
        // to the end; params for C save [A, B, C].
        val existing = data.firstOrNull { it.profileId == params.profileId }
        if (existing != null) {
            data.remove(existing)
        }
        data.add(params)
        // Each non-null region, language or locale overrides the prefs value in the request and is
        // stored below; a null keeps the prefs value.
        val response = api.saveAppParams(
            AppParamsRequest(
                data.map { appParam -> appParam.toRequestBody() },
                AppParamsReviewRequestBody(
                    region ?: prefs.getRegionCode(),
                    language ?: prefs.getPreferredLanguage(),
                    locale ?: prefs.getLocale()
                )
            )
        )

        // The cache and prefs are written whatever the save returned; the returned response
        // reflects only the save.
        dataSource.saveAppParams(data)
        if (region != null) {
            prefs.setRegionCode(region)
        }
        if (language != null) {
            prefs.setPreferredLanguage(language)
        }
        if (locale != null) {
            prefs.setLocale(locale)
        }
        // setupAppParamsForProfile reads the entry cached just above, so it must come after
        // saveAppParams.
        if (syncProfile) {
            setupAppParamsForProfile(params.profileId)
        }
        return when (response.result) {
            is ApiResult.Success -> ApiResponse(ApiResult.Success, Unit)
            is ApiResult.Error -> ApiResponse(ApiResult.Error, null, response.error)
            is ApiResult.Unauthorized -> ApiResponse(ApiResult.Unauthorized)
            is ApiResult.NotFound -> ApiResponse(ApiResult.NotFound)
        }
    }

    /**
     * Applies a profile's cached params to prefs; when nothing is cached, prefs keep their current
     * values.
     */
    override suspend fun setupAppParamsForProfile(profileId: String) {
        val existing = dataSource.getAppParam(profileId)
        if (existing != null) {
            applyAppParams(existing)
        }
    }

    /**
     * Lists device slots and marks as current the one whose id equals the stored slot id.
     * registered must parse as a zoned date-time or the call throws; lastUsed may be null; the
     * slot type is upper-cased before HashUtils.typeFromString.
     */
    override suspend fun getAllSlots(): ApiResponse<List<DeviceSlot>> {
        val currentId = prefs.getSlotId()
        val response = api.getAllSlots()
        return when (response.result) {
            is ApiResult.Success -> ApiResponse(
                ApiResult.Success,
                response.data?.result?.data?.map { item ->
                    DeviceSlot(
                        item.slotId,
                        item.title,
                        ZonedDateTime.parse(item.registered),
                        item.lastUsed?.let { ZonedDateTime.parse(it) },
                        HashUtils.typeFromString(item.slotType.uppercase()),
                        item.slotId == currentId
                    )
                } ?: emptyList()
            )
            is ApiResult.Error -> ApiResponse(ApiResult.Error, null, response.error)
            is ApiResult.Unauthorized -> ApiResponse(ApiResult.Unauthorized)
            is ApiResult.NotFound -> ApiResponse(ApiResult.NotFound)
        }
    }

    /**
     * logout also calls this for the stored slot id.
     */
    override suspend fun removeDevice(slotId: String): ApiResponse<Unit> {
        val response = api.removeDevice(slotId)
        return when (response.result) {
            is ApiResult.Success -> ApiResponse(ApiResult.Success, Unit)
            is ApiResult.Error -> ApiResponse(ApiResult.Error, null, response.error)
            is ApiResult.Unauthorized -> ApiResponse(ApiResult.Unauthorized)
            is ApiResult.NotFound -> ApiResponse(ApiResult.NotFound)
        }
    }

    /**
     * Only the server call is made; the local profile and its app params are not changed here.
     */
    override suspend fun deleteProfile(profileId: String): ApiResponse<Unit> {
        val response = api.deleteProfile(profileId)
        return when (response.result) {
            is ApiResult.Success -> ApiResponse(ApiResult.Success, Unit)
            is ApiResult.Error -> ApiResponse(ApiResult.Error, null, response.error)
            is ApiResult.Unauthorized -> ApiResponse(ApiResult.Unauthorized)
            is ApiResult.NotFound -> ApiResponse(ApiResult.NotFound)
        }
    }

    /**
     * toTier maps a plan to a tier for fetchConfig's change check: HVOD to LIGHT, the four listed
     * plans to PREMIUM, and anything else, including null, to FREE.
     */
    companion object {
        @JvmStatic
        fun Plan?.toTier(): SubscriptionTier =
            when (this) {
                Plan.HVOD -> SubscriptionTier.LIGHT
                Plan.SVOD, Plan.IPBR, Plan.PREMIUM, Plan.OBVANO_NO_ADS -> SubscriptionTier.PREMIUM
                else -> SubscriptionTier.FREE
            }
    }
}
