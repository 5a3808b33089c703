/*
 * Shows a five-second snackbar saying notification permission was denied. Its action opens the app
 * settings through OpenAppSettingsAction.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import app.core.R_string
import app.core.makeSnackbar

internal class NotificationDeniedAction(
    private val fragment: AbstractDetailFragment,
) : () -> Unit {
    override fun invoke() {
        // makeSnackbar can return null, and in that case nothing is shown.
        fragment.binding.root.makeSnackbar(
            message = fragment.getString(R_string.activate_notification_denied),
            actionTextId = R_string.pair_new_tv_open_settings,
            action = OpenAppSettingsAction(
                fragment = fragment,
            ),
            duration = 5000,
        )?.show()
    }
}
