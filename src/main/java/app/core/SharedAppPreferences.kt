/*
 * Implements AppPreferences on a single private SharedPreferences file named app_preferences. Most
 * properties map to one key from the companion object. Every write in the class is queued with
 * apply: later reads see the value at once, while the disk write happens in the background.
 * Nullable properties are stored by presence: assigning null removes the key, and a missing key
 * reads back as null. The clear methods each remove a group of keys in one edit, and clearUserData
 * runs two of them.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import java.util.Locale

/**
 * AppPreferences kept in one private SharedPreferences file. A nullable member with no stored value
 * reads null; the others read their default.
 */
class SharedAppPreferences(private val context: Context) : AppPreferences {

    /**
     * Opened once per instance; every member below reads and writes this same file.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * A missing key yields null; getters with a non-null type supply their own fallback after the
     * elvis operator.
     */
    private fun string(key: String): String? = prefs.getString(key, null)

    private fun putString(key: String, value: String?) {
        // Null removes the key instead of storing a value, which lets string getters tell unset
        // from set. For example, authToken = null makes authToken read null again.
        prefs.edit().apply { if (value == null) remove(key) else putString(key, value) }.apply()
    }

    private fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    private fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    override var authToken: String?
        get() = string(KEY_AUTH_TOKEN)
        set(value) = putString(KEY_AUTH_TOKEN, value)

    /**
     * The getter copies the stored set with toSet, since the set SharedPreferences returns must
     * not be modified; a missing key reads as an empty set. Assigning an empty set stores it
     * rather than removing the key.
     */
    override var selectedIds: Set<String>
        get() = prefs.getStringSet(KEY_SELECTED_IDS, null)?.toSet() ?: emptySet()
        set(value) = prefs.edit().putStringSet(KEY_SELECTED_IDS, value).apply()

    override var launchCount: Int
        get() = prefs.getInt(KEY_LAUNCH_COUNT, 0)
        set(value) = putInt(KEY_LAUNCH_COUNT, value)

    /**
     * Defaults to true, so a fresh install reports a first launch until false is written;
     * isOnboardingDone is derived from it.
     */
    override var isFirstLaunch: Boolean
        get() = prefs.getBoolean(KEY_FIRST_LAUNCH, true)
        set(value) = putBoolean(KEY_FIRST_LAUNCH, value)

    /**
     * With nothing stored, it returns the current default locale's language, such as "en",
     * recomputed on every read, so it follows device locale changes until a value is written.
     */
    override var locale: String
        get() = string(KEY_LOCALE) ?: Locale.getDefault().language
        set(value) = putString(KEY_LOCALE, value)

    /**
     * The contains check makes an unset time read null instead of 0, while a stored 0 still reads
     * as 0L.
     */
    override var lastSyncTime: Long?
        get() = if (prefs.contains(KEY_LAST_SYNC)) prefs.getLong(KEY_LAST_SYNC, 0L) else null
        set(value) {
            // Removing on null lets the getter's contains check report the time as unset again.
            prefs.edit().apply { if (value == null) remove(KEY_LAST_SYNC) else putLong(KEY_LAST_SYNC, value) }.apply()
        }

    /**
     * Falls back to the default locale's country, which is an empty string when that locale has no
     * country.
     */
    override var regionCode: String
        get() = string(KEY_REGION_CODE) ?: Locale.getDefault().country
        set(value) = putString(KEY_REGION_CODE, value)

    /**
     * A missing nickname reads as an empty string, so an empty name and no stored name look the
     * same; theme, deviceName, networkType and profileName behave alike.
     */
    override var nickname: String
        get() = string(KEY_NICKNAME) ?: ""
        set(value) = putString(KEY_NICKNAME, value)

    override var startupTab: Int
        get() = prefs.getInt(KEY_STARTUP_TAB, 0)
        set(value) = putInt(KEY_STARTUP_TAB, value)

    /**
     * Unlike the automaticPlay flags below, this one defaults to true.
     */
    override var autoPlay: Boolean
        get() = prefs.getBoolean(KEY_AUTO_PLAY, true)
        set(value) = putBoolean(KEY_AUTO_PLAY, value)

    override var sortMode: Int
        get() = prefs.getInt(KEY_SORT_MODE, 0)
        set(value) = putInt(KEY_SORT_MODE, value)

    override var theme: String
        get() = string(KEY_THEME) ?: ""
        set(value) = putString(KEY_THEME, value)

    override var analyticsEnabled: Boolean
        get() = prefs.getBoolean(KEY_ANALYTICS, false)
        set(value) = putBoolean(KEY_ANALYTICS, value)

    override var deviceName: String
        get() = string(KEY_DEVICE_NAME) ?: ""
        set(value) = putString(KEY_DEVICE_NAME, value)

    override var networkType: String
        get() = string(KEY_NETWORK_TYPE) ?: ""
        set(value) = putString(KEY_NETWORK_TYPE, value)

    override var refreshToken: String?
        get() = string(KEY_REFRESH_TOKEN)
        set(value) = putString(KEY_REFRESH_TOKEN, value)

    override var isLoggedIn: Boolean
        get() = prefs.getBoolean(KEY_LOGGED_IN, false)
        set(value) = putBoolean(KEY_LOGGED_IN, value)

    /**
     * Defaults to level 1 when unset, as do the download, stream and casting quality levels below.
     */
    override var videoQuality: Int
        get() = prefs.getInt(KEY_VIDEO_QUALITY, 1)
        set(value) = putInt(KEY_VIDEO_QUALITY, value)

    override var isSubtitlesEnabled: Boolean
        get() = prefs.getBoolean(KEY_SUBTITLES, false)
        set(value) = putBoolean(KEY_SUBTITLES, value)

    override var subscriptionId: String?
        get() = string(KEY_SUBSCRIPTION_ID)
        set(value) = putString(KEY_SUBSCRIPTION_ID, value)

    override var subscriptionDeepLinkDestination: String?
        get() = string(KEY_SUBSCRIPTION_DEEPLINK)
        set(value) = putString(KEY_SUBSCRIPTION_DEEPLINK, value)

    override var pinCode: String?
        get() = string(KEY_PIN_CODE)
        set(value) = putString(KEY_PIN_CODE, value)

    /**
     * Three states: null when never set or after null is assigned, otherwise the stored true or
     * false.
     */
    override var rememberMe: Boolean?
        get() = if (prefs.contains(KEY_REMEMBER_ME)) prefs.getBoolean(KEY_REMEMBER_ME, false) else null
        set(value) {
            prefs.edit().apply { if (value == null) remove(KEY_REMEMBER_ME) else putBoolean(KEY_REMEMBER_ME, value) }.apply()
        }

    override var profileName: String
        get() = string(KEY_PROFILE_NAME) ?: ""
        set(value) = putString(KEY_PROFILE_NAME, value)

    // The session key is the stored access token (the header X-OTT-Access-Token, the verify link's accessToken).
    override var sessionKey: String?
        get() = string(KEY_ACCESS_TOKEN)
        set(value) = putString(KEY_ACCESS_TOKEN, value)

    /**
     * Derived, never stored: it turns true once isFirstLaunch has been written false.
     */
    override val isOnboardingDone: Boolean
        get() = !isFirstLaunch

    /**
     * Same fallback as regionCode, but under its own key, so the two can differ once either is
     * written.
     */
    override var countryCode: String
        get() = string(KEY_COUNTRY_CODE) ?: Locale.getDefault().country
        set(value) = putString(KEY_COUNTRY_CODE, value)

    override var versionCode: Int
        get() = prefs.getInt(KEY_VERSION_CODE, 0)
        set(value) = putInt(KEY_VERSION_CODE, value)

    // Its one reader (PlayerBasedViewModel.handleOnlineData) hands it to the player as "the next item starts
    // by itself": it is the autoplay screen's next-episode setting, not the night mode.
    override val isDarkMode: Boolean
        get() = automaticPlayNext

    /**
     * Read-only here; apart from this getter, only clearUser touches KEY_EMAIL in this class.
     */
    override val email: String
        get() = string(KEY_EMAIL) ?: ""

    /**
     * Backed by the same key as sessionKey, so writing either property changes what both read.
     */
    override var accessToken: String?
        get() = string(KEY_ACCESS_TOKEN)
        set(value) = putString(KEY_ACCESS_TOKEN, value)

    /** Seconds the access token had left when it was stored. */
    override var accessTokenExpiresIn: Long?
        get() = if (prefs.contains(KEY_ACCESS_TOKEN_EXPIRES_IN)) prefs.getLong(KEY_ACCESS_TOKEN_EXPIRES_IN, 0L) else null
        set(value) {
            // Null removes the key, so the getter's presence check returns null rather than 0.
            prefs.edit().apply {
                if (value == null) remove(KEY_ACCESS_TOKEN_EXPIRES_IN) else putLong(KEY_ACCESS_TOKEN_EXPIRES_IN, value)
            }.apply()
        }

    override var userId: String?
        get() = string(KEY_USER_ID)
        set(value) = putString(KEY_USER_ID, value)

    override var userEmail: String?
        get() = string(KEY_USER_EMAIL)
        set(value) = putString(KEY_USER_EMAIL, value)

    override var profileId: String?
        get() = string(KEY_PROFILE_ID)
        set(value) = putString(KEY_PROFILE_ID, value)

    override var tokenType: String?
        get() = string(KEY_TOKEN_TYPE)
        set(value) = putString(KEY_TOKEN_TYPE, value)

    /**
     * Three states like rememberMe: null when unset, otherwise the stored boolean.
     */
    override var insecure: Boolean?
        get() = if (prefs.contains(KEY_INSECURE)) prefs.getBoolean(KEY_INSECURE, false) else null
        set(value) {
            prefs.edit().apply { if (value == null) remove(KEY_INSECURE) else putBoolean(KEY_INSECURE, value) }.apply()
        }

    override var userUuid: String?
        get() = string(KEY_USER_UUID)
        set(value) = putString(KEY_USER_UUID, value)

    override var slotId: String?
        get() = string(KEY_SLOT_ID)
        set(value) = putString(KEY_SLOT_ID, value)

    override var notificationToken: String?
        get() = string(KEY_NOTIFICATION_TOKEN)
        set(value) = putString(KEY_NOTIFICATION_TOKEN, value)

    /** Id of the last push notification the activity opened, so a redelivered one is ignored. */
    fun getLastNotificationId(): String? = string(KEY_LAST_NOTIFICATION_ID)
    /**
     * Overwrites any earlier id; none of the clear methods remove this key, so the id survives
     * logout.
     */
    fun setLastNotificationId(id: String) = putString(KEY_LAST_NOTIFICATION_ID, id)

    /**
     * Stored by presence through nullableInt, so level 0 and no level stay distinct.
     */
    override var subscriptionLevel: Int?
        get() = nullableInt(KEY_SUBSCRIPTION_LEVEL)
        set(value) = putNullableInt(KEY_SUBSCRIPTION_LEVEL, value)

    /** Seconds of inactivity the server allows. */
    override var inactivityInterval: Int?
        get() = nullableInt(KEY_INACTIVITY_INTERVAL)
        set(value) = putNullableInt(KEY_INACTIVITY_INTERVAL, value)

    override var preferredLanguage: String?
        get() = string(KEY_PREFERRED_LANGUAGE)
        set(value) = putString(KEY_PREFERRED_LANGUAGE, value)

    override var automaticPlayVideos: Boolean
        get() = prefs.getBoolean(KEY_AUTOPLAY_VIDEOS, false)
        set(value) = putBoolean(KEY_AUTOPLAY_VIDEOS, value)

    override var automaticPlayTrailers: Boolean
        get() = prefs.getBoolean(KEY_AUTOPLAY_TRAILERS, false)
        set(value) = putBoolean(KEY_AUTOPLAY_TRAILERS, value)

    override var automaticPlayNext: Boolean
        get() = prefs.getBoolean(KEY_AUTOPLAY_NEXT, false)
        set(value) = putBoolean(KEY_AUTOPLAY_NEXT, value)

    override var videoQualityDownloadLevel: Int
        get() = prefs.getInt(KEY_QUALITY_DOWNLOAD, 1)
        set(value) = putInt(KEY_QUALITY_DOWNLOAD, value)

    override var videoQualityStreamLevel: Int
        get() = prefs.getInt(KEY_QUALITY_STREAM, 1)
        set(value) = putInt(KEY_QUALITY_STREAM, value)

    override var videoQualityCastingLevel: Int
        get() = prefs.getInt(KEY_QUALITY_CASTING, 1)
        set(value) = putInt(KEY_QUALITY_CASTING, value)

    /**
     * The presence check comes first because getInt alone cannot tell a missing key from a stored
     * 0. An unset key gives null; a stored 0 gives 0.
     */
    private fun nullableInt(key: String): Int? = if (prefs.contains(key)) prefs.getInt(key, 0) else null

    /**
     * Null removes the key, mirroring nullableInt's presence check.
     */
    private fun putNullableInt(key: String, value: Int?) {
        prefs.edit().apply { if (value == null) remove(key) else putInt(key, value) }.apply()
    }
    /**
     * The active device id and slotId are one stored value: setActiveDeviceId("a") makes slotId
     * read "a", and the reverse holds too.
     */
    override fun activeDeviceId(): String? = slotId

    override fun setActiveDeviceId(id: String?) { slotId = id }

    /**
     * Kept under device_uid, separate from the slot id behind activeDeviceId.
     */
    override fun getDeviceId(): String? = string(KEY_DEVICE_UID)

    override fun setDeviceId(id: String?) = putString(KEY_DEVICE_UID, id)

    /**
     * Reads false when the key was never written; clearing writes false rather than removing the
     * key.
     */
    override fun isBillingCheckRequired(): Boolean = prefs.getBoolean(KEY_BILLING_CHECK_REQUIRED, false)

    override fun clearBillingCheckRequired() = putBoolean(KEY_BILLING_CHECK_REQUIRED, false)

    /** The notification step has been shown: passing it (either button) is what sets onboarding done. */
    override fun isNotificationPermissionAsked(): Boolean = prefs.getBoolean(KEY_NOTIFICATION_PERMISSION_ASKED, false) || isOnboardingDone

    /** Forgets the tokens and the login. */
    override fun clearSession() {
        // Removes all token and login keys in one edit, so they change together. Afterwards
        // isLoggedIn reads false and rememberMe reads null. User identity keys such as user_id and
        // profile_id stay; clearUser removes those.
        prefs.edit()
            .remove(KEY_AUTH_TOKEN)
            .remove(KEY_ACCESS_TOKEN)
            .remove(KEY_ACCESS_TOKEN_EXPIRES_IN)
            .remove(KEY_REFRESH_TOKEN)
            .remove(KEY_SESSION_KEY)
            .remove(KEY_LOGGED_IN)
            .remove(KEY_REMEMBER_ME)
            .apply()
    }

    /** Forgets what was synced and picked. */
    override fun clearCache() {
        // After this, lastSyncTime reads null and selectedIds reads an empty set.
        prefs.edit()
            .remove(KEY_LAST_SYNC)
            .remove(KEY_SELECTED_IDS)
            .apply()
    }

    /** Forgets who the user is: names, e-mail, PIN and subscription. */
    override fun clearUser() {
        // Removed keys read back through their getters' fallbacks: nickname and email as empty
        // strings, userId and pinCode as null.
        prefs.edit()
            .remove(KEY_NICKNAME)
            .remove(KEY_PROFILE_NAME)
            .remove(KEY_EMAIL)
            .remove(KEY_PIN_CODE)
            .remove(KEY_SUBSCRIPTION_ID)
            .remove(KEY_SUBSCRIPTION_DEEPLINK)
            .remove(KEY_USER_ID)
            .remove(KEY_USER_EMAIL)
            .remove(KEY_PROFILE_ID)
            .apply()
    }

    /** Forgets the user and what was cached for them. */
    override fun clearUserData() {
        // clearUser runs first, then clearCache; each applies its own edit, so the removals land
        // as two separate writes.
        clearUser()
        clearCache()
    }

    /**
     * The key strings are how each value is found on disk, so renaming one leaves data already
     * stored under the old name unread.
     */
    companion object {
        /**
         * The file name; unlike the keys below, it is not private.
         */
        const val PREFS_NAME = "app_preferences"
        private const val KEY_AUTH_TOKEN = "auth_token"
        private const val KEY_SELECTED_IDS = "selected_ids"
        private const val KEY_LAUNCH_COUNT = "launch_count"
        private const val KEY_FIRST_LAUNCH = "first_launch"
        private const val KEY_LOCALE = "locale"
        private const val KEY_LAST_SYNC = "last_sync_time"
        private const val KEY_REGION_CODE = "region_code"
        private const val KEY_NICKNAME = "nickname"
        private const val KEY_STARTUP_TAB = "startup_tab"
        private const val KEY_AUTO_PLAY = "auto_play"
        private const val KEY_SORT_MODE = "sort_mode"
        private const val KEY_THEME = "theme"
        private const val KEY_ANALYTICS = "analytics_enabled"
        private const val KEY_DEVICE_NAME = "device_name"
        private const val KEY_NETWORK_TYPE = "network_type"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
        private const val KEY_LOGGED_IN = "logged_in"
        private const val KEY_VIDEO_QUALITY = "video_quality"
        private const val KEY_SUBTITLES = "subtitles_enabled"
        private const val KEY_SUBSCRIPTION_ID = "subscription_id"
        private const val KEY_SUBSCRIPTION_DEEPLINK = "subscription_deeplink_destination"
        private const val KEY_PIN_CODE = "pin_code"
        private const val KEY_REMEMBER_ME = "remember_me"
        private const val KEY_PROFILE_NAME = "profile_name"
        /**
         * Only clearSession refers to this key; the sessionKey property reads and writes
         * access_token instead.
         */
        private const val KEY_SESSION_KEY = "session_key"
        private const val KEY_COUNTRY_CODE = "country_code"
        private const val KEY_VERSION_CODE = "version_code"
        private const val KEY_EMAIL = "email"
        /**
         * Backs both the accessToken and the sessionKey properties.
         */
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_ACCESS_TOKEN_EXPIRES_IN = "access_token_expires_in"
        private const val KEY_USER_ID = "user_id"
        private const val KEY_USER_EMAIL = "user_email"
        private const val KEY_PROFILE_ID = "profile_id"
        private const val KEY_TOKEN_TYPE = "token_type"
        private const val KEY_INSECURE = "insecure"
        private const val KEY_USER_UUID = "user_uuid"
        private const val KEY_SLOT_ID = "slot_id"
        private const val KEY_NOTIFICATION_TOKEN = "notification_token"
        private const val KEY_LAST_NOTIFICATION_ID = "last_notification_id"
        private const val KEY_SUBSCRIPTION_LEVEL = "subscription_level"
        private const val KEY_INACTIVITY_INTERVAL = "inactivity_interval"
        private const val KEY_PREFERRED_LANGUAGE = "preferred_language"
        private const val KEY_AUTOPLAY_VIDEOS = "automatic_play_videos"
        private const val KEY_AUTOPLAY_TRAILERS = "automatic_play_trailers"
        private const val KEY_AUTOPLAY_NEXT = "automatic_play_next"
        private const val KEY_QUALITY_DOWNLOAD = "video_quality_download_level"
        private const val KEY_QUALITY_STREAM = "video_quality_stream_level"
        private const val KEY_QUALITY_CASTING = "video_quality_casting_level"
        private const val KEY_DEVICE_UID = "device_uid"
        private const val KEY_BILLING_CHECK_REQUIRED = "billing_check_required"
        private const val KEY_NOTIFICATION_PERMISSION_ASKED = "notification_permission_asked"
    }
}
