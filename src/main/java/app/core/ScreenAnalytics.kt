package app.core

import androidx.navigation.NavController

/* Helpers the account screens report their screen views and show their messages with. */

/** The screen's view of the navigation its tracked events are reported with. */
fun androidx.fragment.app.Fragment.analyticsContext(): NavController =
    androidx.navigation.fragment.NavHostFragment.findNavController(this)

/** The navigation fragment's tracked events are reported with, in the plain-argument form. */
@JvmName("analyticsContextOf")
fun analyticsContext(fragment: androidx.fragment.app.Fragment): NavController = fragment.analyticsContext()

/** The opening screen view of a screen, sent once its views are set up. */
object ScreenAnalytics {
    fun setupAnalytics(
        analytics: AnalyticsTracker2,
        navController: NavController,
        screen: AppScreen,
        screenPath: String,
        screenTitle: String,
        contentLabel: String,
    ) = analytics.trackScreen(navController, screen, screenPath, screenTitle, contentLabel)
}

/** Shows message in a snackbar on this view. */
fun android.view.View.makeSnackbar(message: String) {
    app.core.makeSnackbar(view = this, message = message)?.show()
}
