/*
 * Broadcast receiver that takes no action on any intent; @Keep keeps the class through code
 * shrinking.
 */
package cz.obvano.core.player

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.annotation.Keep

@Keep
class BootReceiver : BroadcastReceiver() {

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    override fun onReceive(context: Context, intent: Intent) {
    }
}
