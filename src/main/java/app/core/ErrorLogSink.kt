package app.core

import app.core.qn5
import app.core.y63

// Forwards each message to the platform log
class ErrorLogSink : y63.a {
    override fun b(message: String) {
        // Every message is passed on, including empty ones.
        qn5.j(qn5.a_6, message, 0, 6)
    }
}
