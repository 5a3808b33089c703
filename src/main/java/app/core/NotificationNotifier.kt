package app.core

/**
 * The "notifications changed" signal shared by the notification centre and the homepage bell:
 * true asks the bell to reload its count ([emitRefresh]), false marks the request handled
 * ([ResetRefreshContinuation]). It is a scope the reset is launched in, as the homepage's
 * [CoroutineScopeHolder2].
 */
typealias NotificationNotifier = CoroutineScopeHolder2
