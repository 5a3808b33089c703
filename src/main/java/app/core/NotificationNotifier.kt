package app.core

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Tells the notification list to refresh: true asks for a refresh, false resets the request.
 */
class NotificationNotifier {
    val events = MutableSharedFlow<Boolean>()
}
