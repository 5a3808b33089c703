package app.core

/** What UserNameLoader loads for the current profile: its notifications by section (upsell, released, recommended). */
typealias UserData = NotificationGrouping
