/*
 * Opens the system settings screen for this app's package.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import android.content.Intent
import android.net.Uri
import android.provider.Settings

class OpenAppSettingsAction(private val fragment: AbstractDetailFragment) : () -> Unit {
    override fun invoke() {
        // The data Uri uses the "package" scheme with the activity's package name, which tells the
        // settings screen which app to show.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // requireActivity throws if the fragment is not attached.
            data = Uri.fromParts("package", fragment.requireActivity().packageName, null)
        }
        fragment.startActivity(intent)
    }
}
