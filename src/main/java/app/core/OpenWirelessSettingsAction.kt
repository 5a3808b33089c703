/*
 * Runs the optional dismiss callback first, then starts the system wireless settings screen from
 * the host's context.
 */
package app.core

import android.content.Intent
import android.provider.Settings

class OpenWirelessSettingsAction(
	private val host: ErrorDialogs,
	private val onDismiss: Function0<Unit>?
) : LambdaBase(0), Function0<Unit> {
	override fun invoke() {
		onDismiss?.invoke()
		host.context.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
	}
}
