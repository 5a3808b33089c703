/*
 * Reacts to a stream of force-update flags on MainActivity. True builds and shows a primary-action
 * dialog whose button runs OpenStoreAction; false dismisses the dialog kept in dialogHelper and
 * clears it.
 */
package app.core

import cz.obvano.app.R
import cz.obvano.app.ui.mainActivity.MainActivity
import kotlinx.coroutines.flow.FlowCollector

internal class ForceUpdateCollector<T>(private val activity: MainActivity) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val self = activity
        // Each emission is cast to Boolean, so a non-Boolean value throws ClassCastException.
        val forceUpdate = value as Boolean
        if (forceUpdate) {
            val title = self.getString(R.string.force_update_title)
            val message = self.getString(R.string.force_update_message)
            val button = self.getString(R.string.force_update_button)
            val dialog = PrimaryActionDialog.newInstance(
                title,
                message,
                button,
                OpenStoreAction(self),
                OverlayInfo.FORCE_UPDATE
            )
            // Stored before showing, so a later false emission can find and dismiss it.
            self.dialogHelper = dialog
            dialog.show(self.supportFragmentManager, "force_update")
        } else {
            val dialog = self.dialogHelper
            if (dialog != null) {
                dialog.dismiss()
            }
            self.dialogHelper = null
        }
    }
}
