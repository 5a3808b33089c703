package app.core

/** A notification group as the notification centre's click handler receives it. */
typealias NotificationGroupItem = NotificationGroup
