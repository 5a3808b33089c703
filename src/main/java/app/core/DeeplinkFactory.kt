package app.core

import cz.obvano.domain.model.deeplink.Deeplink

/**
 * Turns a push message's or notification's link fields (deepLinkType, vdmId, drupalId) into its
 * [Deeplink]. The type is matched without regard to case, '_' or '-'; the content kinds take vdmId as
 * their id (a detail needs one). An unknown or missing type gives null.
 */
class DeeplinkFactory {

    fun create(deepLinkType: String?, vdmId: String?, drupalId: Int?): Deeplink? {
        val type = deepLinkType?.lowercase()?.replace("_", "")?.replace("-", "") ?: return null
        return when (type) {
            "mobileconnection" -> Deeplink.MobileConnection
            "devicemanagement", "devices" -> Deeplink.DeviceManagement
            "videoquality" -> Deeplink.VideoQuality
            "notifications" -> Deeplink.Notifications
            "subscription" -> Deeplink.Subscription
            "profilemanager", "profiles" -> Deeplink.ProfileManager
            "autoplay" -> Deeplink.Autoplay
            "pairtv" -> Deeplink.PairTv
            "review" -> Deeplink.Review
            "episode", "movie", "video" -> vdmId?.let { Deeplink.EpisodeMovieDetail(it, drupalId) }
            "series", "show", "title" -> vdmId?.let { Deeplink.ShowDetail(it, drupalId) }
            "genre" -> vdmId?.let { Deeplink.Genre(it) }
            "channel" -> vdmId?.let { Deeplink.Channel(it) }
            "tvchannel" -> vdmId?.let { Deeplink.TvChannel(it) }
            else -> null
        }
    }

    /** The notification detail's name for [create]. */
    fun parse(deepLinkType: String?, vdmId: String?, drupalId: Int?): Deeplink? = create(deepLinkType, vdmId, drupalId)
}
