package app.core

/** A section of the notification centre's titled groups: one notification group. */
typealias SectionItem = NotificationGroup
