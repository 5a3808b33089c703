package app.core

/**
 * The "notifications changed" signal shared by the notification centre and the homepage bell:
 * true asks the bell to reload its count ([emitRefresh]), false marks the request handled.
 */
typealias NotificationNotifier = CoroutineScopeHolder2
