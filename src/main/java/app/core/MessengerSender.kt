/*
 * Declares sending a MessengerPayload to a Messenger that may be null.
 */
package app.core

import android.os.Messenger

interface MessengerSender {
    fun sendMessage(messenger: Messenger?, message: MessengerPayload)
}
