/*
 * Applies settings from a peer to a connection. It merges them over the previous peer settings,
 * stores the result, schedules an OnSettingsTask and writes the settings through settingsWriter.
 * It then shifts each stream's write window by the change in initial window size. Locks are taken
 * in the order settingsWriter, then connection; the stream updates run after both are released.
 */
package app.core

import java.io.IOException
import kotlin.jvm.internal.Ref

class SettingsApplyTask(
    name: String,
    val handler: PeerConnection.SettingsHandler,
    val newSettings: Settings,
) : NamedRunnable(name, true) {

    /**
     * Because this is always false, the new settings are always merged over the previous ones.
     */
    private val clearPrevious = false

    override fun execute(): Long {
        val h = handler
        val clearPrevious = this.clearPrevious
        var settings = newSettings
        val finalSettings = Ref.ObjectRef<Settings>()
        val connection = h.connection
        var deltaWindowSize = 0L
        var updatedStreams: Array<Stream>? = null
        synchronized(connection.settingsWriter) {
            synchronized(connection) {
                val previousValue = connection.peerSettings
                if (!clearPrevious) {
                    // Start from the previous values and overwrite those that are set in the new settings
                    val merged = Settings()
                    // Bit i of setFlags marks slot i as set. If the previous settings set slots 1
                    // and 4 and the new ones set slot 4, the result keeps slot 1 from the previous
                    // settings and slot 4 from the new ones.
                    for (i in 0 until 10) {
                        if (((1 shl i) and previousValue.setFlags) != 0) {
                            merged.set(i, previousValue.values[i])
                        }
                    }
                    for (i in 0 until 10) {
                        if (((1 shl i) and settings.setFlags) != 0) {
                            merged.set(i, settings.values[i])
                        }
                    }
                    settings = merged
                }
                finalSettings.element = settings

                // If the initial window changes from 65535 to 131070, the delta is 65535, and that
                // amount is added to each stream. The streams are copied to an array while locked
                // so that the later loop does not touch the live map.
                deltaWindowSize = settings.initialWindowSize.toLong() - previousValue.initialWindowSize
                updatedStreams = if (deltaWindowSize != 0L && connection.streams.isNotEmpty()) {
                    connection.streams.values.toTypedArray()
                } else {
                    null
                }
                connection.peerSettings = finalSettings.element
                connection.settingsListenerQueue.schedule(
                    OnSettingsTask("${connection.connectionName} onSettings", connection, finalSettings),
                    0L
                )
            }

            try {
                connection.settingsWriter.applySettings(finalSettings.element)
            } catch (e: IOException) {
                connection.failConnection(e)
            }
        }
        val streams = updatedStreams
        if (streams != null) {
            for (stream in streams) {
                synchronized(stream) {
                    stream.writeWindow += deltaWindowSize
                    // Threads waiting on the stream are woken only when the window grows.
                    if (deltaWindowSize > 0) {
                        (stream as Object).notifyAll()
                    }
                }
            }
        }
        return -1L
    }

}
