/*
 * Shows a download-success snackbar on the main activity's container. Its action button opens the
 * downloaded-items section.
 */
package app.core

import cz.obvano.app.R
import cz.obvano.app.ui.mainActivity.MainActivity

object DownloadSuccessContinuation {
    fun show(mainActivity: MainActivity) {
        val container = mainActivity.getBinding().container
        val message = mainActivity.getString(R.string.download_success)
        // This is passed as a resource id, while the message above is passed as resolved text.
        val actionText = R.string.btn_show

        // The action lambda runs only when the button is tapped, so the current fragment and nav
        // controller are read at tap time, not when the snackbar appears.
        showSnackbar(
            view = container,
            message = message,
            actionStringRes = actionText,
            action = {
                val currentFragment = mainActivity.getCurrentFragment()
                if (currentFragment != null) {
                    // The exit slide is set only when a fragment is showing. With none, navigation
                    // still goes ahead, and it is given the section title and empty-state subtitle
                    // strings and null options.
                    setExitSlideFromStart(currentFragment)
                }
                val navController = mainActivity.navController
                val argNavItemTitle = mainActivity.getString(R.string.my_downloaded_section_title)
                val argSelectedKey = mainActivity.getString(R.string.my_downloaded_section_empty_subtitle)
                val action = MyDownloadsDirections(argNavItemTitle, argSelectedKey)
                navigateWithOptions(navController, action, null)
            }
        )
    }
}
