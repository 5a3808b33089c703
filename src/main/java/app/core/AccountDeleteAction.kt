/*
 * Opens the account-deletion web page in a browser when invoked, sending a device header with the
 * request, and reports the error instead of throwing it when no activity can handle the link.
 */
package app.core

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Browser
import androidx.core.os.bundleOf
import app.core.CrashReporter as ErrorReporter
import cz.obvano.profile.ui.profileDetailFragment.ProfileDetailFragment

class AccountDeleteAction(val fragment: ProfileDetailFragment) : () -> Unit {
    override fun invoke() {
        val context = fragment.requireContext()
        val url = fragment.viewModel.urlBuilder.build("https://auth.example/user/account-delete")
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Browser.EXTRA_HEADERS asks the receiving browser to add these headers to the page
            // request.
            intent.putExtra(
                Browser.EXTRA_HEADERS,
                bundleOf(Pair("X-App-Device", "mobapp"))
            )
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ErrorReporter.getInstance().report(e)
        }

    }
}
