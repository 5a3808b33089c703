/*
 * Writes a ping frame through the session's writer, passes any IOException to session.onError, and
 * always returns -1L.
 */
package app.core

import java.io.IOException

internal class PingTask(name: String, val session: Session) : BaseTask(name, true) {
    override fun run(): Long {
        try {
            session.writer.writeFrame(2, 0, false)
        } catch (e: IOException) {
            session.onError(e)
        }
        return -1L
    }
}
