package app.core

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController

/** A snackbar action that opens the downloaded media screen. */
class NavigateToDownloadsAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigateToDestination(ActionOnlyNavDirections(R.id.proceed_to_downloaded_media), null)
    }
}
