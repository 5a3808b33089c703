package app.core

import cz.obvano.domain.model.Notification
import cz.obvano.domain.model.NotificationGroupType

/**
 * One group of the notification centre: the notifications sharing a group id, of one type.
 * idInList runs across all sections of the centre's list.
 */
data class NotificationGroup(
    val idInList: Int,
    val type: NotificationGroupType,
    val notifications: List<Notification>
)
