package app.core

import androidx.activity.result.ActivityResultCallback
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment
import cz.obvano.contentDetail.ui.contentDetailFragment.NotificationDeniedAction

/**
 * The answer to the detail's notification-permission request (requestCode is the caller's number for
 * it): a refusal offers the app settings (NotificationDeniedAction).
 */
class PermissionsResultCallback(
    private val fragment: AbstractDetailFragment,
    private val requestCode: Int,
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        if (result.values.any { !it }) NotificationDeniedAction(fragment).invoke()
    }
}
