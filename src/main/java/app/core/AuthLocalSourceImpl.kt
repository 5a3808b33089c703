/*
 * Converts authentication data between domain objects and cached entities, splitting storage
 * across four DAOs passed in through the constructor. saveProfile and saveAppParams both delete
 * the stored rows before inserting new ones, so each call replaces what was stored instead of
 * merging into it. On write, nullable domain fields get defaults: empty strings, 0, false or level
 * 1. On read, getAppParam copies the entity into an AppParam, and the other getters and observers
 * return the DAO results directly.
 */
package app.core

import cz.obvano.cache.entity.AppParamsEntity
import cz.obvano.cache.entity.AvatarEntity
import cz.obvano.cache.entity.ConsentEntity
import cz.obvano.domain.model.UserProfile
import kotlinx.coroutines.flow.Flow
import app.core.SubscriptionDao as SessionStore

class AuthLocalSourceImpl(
    val authDao: AuthDao,
    val profileDao: UserInfoDao,
    val sessionStore: SessionStore,
    val appParamsDao: AppParamsDao
) : AuthRepository2 {

    override fun observeSubscription(): Flow<SubscriptionEntity?> {
        return sessionStore.observeUser()
    }

    override suspend fun getCachedUser(): UserInfoEntity? {
        return profileDao.getFirstUser()
    }

    override suspend fun getAppParam(profileId: String): AppParam? {
        val aE = appParamsDao.getAppParamsForProfile(profileId);

        // Every field is copied as it is, with no defaults applied on the way out. When no row
        // exists for profileId, the safe call makes the whole method return null.
        return aE?.let { a ->
            AppParam(
                profileId = a.profileId,
                automaticPlayVideos = a.automaticPlayVideos,
                automaticPlayTrailers = a.automaticPlayTrailers,
                automaticPlayNext = a.automaticPlayNext,
                videoQualityDownloadLevel = a.videoQualityDownloadLevel,
                videoQualityStreamLevel = a.videoQualityStreamLevel,
                videoQualityCastingLevel = a.videoQualityCastingLevel,
            )
        }

    }

    override suspend fun saveProfile(userProfile: UserProfile) {
        // Clears the stored profile before anything else, so the storeUserProfile call below
        // writes the replacement and does not sit beside the old profile.
        authDao.deleteUserProfile()

        val userProfileEntity = userProfile.let {
            // Null name and gender become empty strings and a null birth year becomes 0. isForKids
            // is always written as false, whatever the domain profile holds.
            UserProfileEntity(
                id = it.userId,
                name = it.name ?: "",
                gender = it.gender ?: "",
                birthYear = it.birthYear ?: 0,
                isMaster = it.isMaster,
                isForKids = false,
                avatar = it.avatar.let { a -> AvatarEntity(a.id ?: "", a.imageUrl ?: "", a.category) },
                consents = it.cookieConsentData?.let { c ->
                    ConsentEntity(
                        id = 0,
                        tcString = c.tcString,
                        consent = c.consents,
                    )
                } ?: ConsentEntity(
                    id = 0,
                    tcString = null,
                    consent = null,
                ),
                hasPin = it.hasPin,
                ageRating = it.ageRating?.beValue
            )
        }

        // The entity is built entirely from userProfile, and nothing from the deleted row is
        // carried over.
        authDao.storeUserProfile(userProfileEntity)
    }

    override suspend fun clearAppParams() {
        sessionStore.clear()
    }

    /**
     * The return type is inferred from authDao.getUserProfile, so it is the cached entity and not
     * a domain object.
     */
    override suspend fun getCurrentProfile() = authDao.getUserProfile()

    override suspend fun saveUserInfo(userInfo: UserInfo) {
        // verificationMethod is always stored as an empty string, and preferredUsername,
        // freeTrialActivated and freeTrialExpire as null, regardless of userInfo. education is
        // parsed from text, so "3" is stored as 3 and a non-numeric value as null.
        profileDao.upsertUser(
            UserInfoEntity(
                uuid = userInfo.uuid,
                emailVerified = userInfo.emailVerified,
                email = userInfo.email,
                sub = userInfo.sub,
                enabled = userInfo.enabled,
                deleted = userInfo.deleted,
                verificationMethod = "",
                phoneNumber = userInfo.phoneNumber,
                name = userInfo.name,
                gender = userInfo.gender,
                birthYear = userInfo.birthYear,
                givenName = userInfo.givenName,
                familyName = userInfo.familyName,
                firstName = userInfo.firstName,
                lastName = userInfo.lastName,
                preferredUsername = null,
                freeTrialActivated = null,
                freeTrialExpire = null,
                maxProfile = userInfo.maxProfiles,
                maxSlots = userInfo.maxSlotsOrDefault,
                professionalStatus = userInfo.professionalStatus,
                education = userInfo.education?.toIntOrNull(),
                street = userInfo.street,
                city = userInfo.city,
                zip = userInfo.zip,
                primaPlay = userInfo.primaPlayActive,
                cookieConsentData = userInfo.cookieConsentData,
            )
        )
    }

    override suspend fun saveAppParams(params: List<AppParam>) {
        // Removes every stored row first. A profile missing from params loses its settings, and an
        // empty list leaves the table empty.
        appParamsDao.deleteAll()
        appParamsDao.insertAll(
            params.map {
                // Null flags default to false and null quality levels default to 1. For example, a
                // param with only profileId set is stored with all three autoplay flags off and
                // every quality level at 1.
                AppParamsEntity(
                    profileId = it.profileId,
                    automaticPlayVideos = it.automaticPlayVideos ?: false,
                    automaticPlayTrailers = it.automaticPlayTrailers ?: false,
                    automaticPlayNext = it.automaticPlayNext ?: false,
                    videoQualityDownloadLevel = it.videoQualityDownloadLevel ?: 1,
                    videoQualityStreamLevel = it.videoQualityStreamLevel ?: 1,
                    videoQualityCastingLevel = it.videoQualityCastingLevel ?: 1,
                )
            }
        )
    }

    override fun observeCurrentProfile(): Flow<UserProfileEntity?> {
        return authDao.observeUserProfile()
    }

    override suspend fun clearProfiles() {
        // Uses the same delete call that saveProfile makes before it writes a new profile.
        authDao.deleteUserProfile()
    }

    override suspend fun saveSubscription(subscription: SubscriptionEntity) {
        sessionStore.removeDevice(subscription)
    }

    override suspend fun clearUser() {
        profileDao.deleteAll()
    }

    override suspend fun deleteAppParam(token: String) {
        appParamsDao.registerDevice(token)
    }

}
