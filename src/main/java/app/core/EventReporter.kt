package app.core

import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message

/**
 * Sends reported events to the crash reporter: the event text as the message, each key-value entry
 * as an extra.
 */
class EventReporter private constructor() {

    fun send(events: ModalEvents) {
        val event = SentryEvent()
        event.level = SentryLevel.ERROR
        event.message = Message().apply { message = events.tracking?.text }
        events.privacyInfos.forEach { info ->
            info.key?.let { event.setExtra(it, info.value ?: "null") }
        }
        Sentry.captureEvent(event)
    }

    companion object {
        private val instance = EventReporter()

        @JvmStatic
        fun getInstance(): EventReporter = instance
    }
}
