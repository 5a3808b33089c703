package app.core

import android.view.View
import cz.obvano.dashboard.ui.notificationDetail.NotificationDetailFragment

/** A link tapped in a notification's text ([NotificationDetailConfig]): the detail opens it. */
class NotificationClickListener(private val fragment: NotificationDetailFragment, private val type: Int) : LinkClickHandler {
    override fun onClick(view: View, link: String) {
        fragment.openLink(link)
    }
}
