/*
 * Emits true into the notifier's events and suspends for as long as emit does.
 */
package app.core

suspend fun NotificationNotifier.emitRefresh() {
    events.emit(true)
}
