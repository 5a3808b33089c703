/*
 * Packs the arguments for opening a notification's detail into a Bundle, alongside the navigation
 * action's id.
 */
package app.core

import android.os.Bundle
import cz.obvano.domain.model.Notification
import cz.obvano.domain.model.NotificationGroupType
import cz.obvano.domain.model.deeplink.Deeplink

/**
 * Global action to a notification's detail; the tracking source travels as its message id.
 */
data class ActionGlobalToNotificationDetail(
    val notification: Notification?,
    val notificationGroup: NotificationGroupType,
    val deeplink: Deeplink?,
    val trackingSource: String?,
) : BundleConvertible {
    override val actionId: Int = R.id.action_global_to_notification_detail

    override fun toBundle(): Bundle = Bundle().apply {
        // The notification and the deeplink may be null, in which case a null is stored under
        // their keys rather than the keys being left out.
        putParcelable("notification", notification)
        putSerializable("notificationGroup", notificationGroup)
        putParcelable("deeplink", deeplink)
        putString("messageId", trackingSource)
    }
}
