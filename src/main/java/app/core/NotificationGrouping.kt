/*
 * Holds notifications split into upsell, released and recommended groups, where recommended is a
 * list of separate lists; every group defaults to an empty list.
 */
package app.core

import cz.obvano.domain.model.Notification

data class NotificationGrouping(
    val upsell: List<Notification> = emptyList(),
    val released: List<Notification> = emptyList(),
    val recommended: List<List<Notification>> = emptyList()
) {
    companion object {
        init {
            NotificationGrouping(
                listOf(Notification.SAMPLE),
                listOf(Notification.SAMPLE),
                listOf(listOf(Notification.SAMPLE))
            )
        }
    }
}
