/*
 * Tags each app screen with a slash-separated analytics path and derives a coarser screen type
 * from that path's first segment, so related screens report under one shared type.
 */
package app.core

/**
 * analyticsId is the full path. Several constants share a first segment, so value() is not unique
 * per screen: PAYMENT_SUCCESS and PAYMENT both yield "payment".
 */
enum class AppScreen(val analyticsId: String) {
    ONBOARDING("welcome"),
    LOGIN("login"),
    PAYMENT_SUCCESS("payment/success"),
    REGISTRATION("register"),
    FORGOTTEN_PASSWORD("renew_password"),
    WHO_IS_WATCHING("profiles"),
    CREATE_PROFILE("profile/add"),
    EDIT_PROFILE("profile/edit"),
    EDIT_PROFILES("profiles/edit"),
    PROFILE_AVATAR("profile/edit/photo"),
    CONTENT_RATING("profile/edit/content_rating"),
    CREATE_PIN("profile/edit/pin_create"),
    EDIT_PIN("profile/edit/edit_create"),
    PROFILE_PASSWORD_ACCESS("profile/password_access"),
    PROFILE_CREATE_PROFILE("profile/create/password_access"),
    PROFILE_MANAGE_PROFILE("profile/edit/password_access"),
    STRIP_DETAIL("tag"),
    SCREEN_CATEGORY("category"),
    SCREEN_NEWS("news"),
    VALIDATE_EMAIL("register/activate"),
    PICK_SUBSCRIPTIONS("subscription"),
    SETTING_SUBSCRIPTION("settings/subscription"),
    MOBILE_CONNECTION("settings/connection"),
    AUTOPLAY("settings/autoplay"),
    VIDEO_QUALITY("settings/video"),
    LOGIN_TV("settings/login-tv"),
    DEVICE_MANAGEMENT("settings/devices"),
    MOVIE_DETAIL("movie"),
    SHOW_DETAIL("series"),
    BONUS_DETAIL("bonus"),
    PERSON_DETAIL("star"),
    EPISODE_DETAIL("detail"),
    /**
     * Ids without a slash, like "home", come back whole from value(), because substringBefore
     * returns the entire string when the delimiter is absent.
     */
    HOME("home"),
    SETTINGS("settings"),
    NOTIFICATIONS("notifications"),
    NOTICE("notice"),
    MINE("my"),
    SEARCH("search"),
    SIMULCAST("simulcast"),
    MODAL("modal"),
    PAYMENT("payment"),
    ERROR("error"),
    NIELSEN("nielsen"),
    OTHER("others");

    /** The screen's type: the first segment of its path ("profile/edit/photo" -> "profile"). */
    fun value(): String = analyticsId.substringBefore('/')
}
