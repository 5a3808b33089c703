/*
 * Opens the system app-details settings screen for this app; invoke builds the intent from the
 * hosting activity's package name.
 */
package cz.obvano.profile.ui.pairNewTvFragment

import android.content.Intent
import android.net.Uri
import android.provider.Settings

class OpenAppSettings(private val fragment: PairNewTvFragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // requireActivity throws if the fragment is not attached, so invoke must run while it is.
        intent.data = Uri.fromParts("package", fragment.requireActivity().packageName, null)
        fragment.startActivity(intent)
    }
}
