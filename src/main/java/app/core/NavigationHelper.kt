package app.core

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import app.core.br7
import app.core.zn2

object NavigationHelper {

    fun navigate(navigator: ActionHandler2, input: BundleConvertible, navigateOptions: NavOptions?) {
        // Navigates only when the current destination declares this action; otherwise it logs and
        // does nothing, so navigate is never asked for an unknown action.
        if (navigator.currentDestination()?.findAction(input.actionId) != null) {
            navigator.navigate(input.actionId, input.args, navigateOptions, null)
        } else {
            br7.a.c("Unable to navigate, action is bound to another NavController.")
            // if current destination doesn't match the action bound to navigation Controller,
            // the app won't crash and no navigation occurs
        }
    }


    fun navigateSafely(
        navigator: NavController,
        input: BundleConvertible,
        extras: zn2.b?,
    ) {
        // An IllegalArgumentException from navigate is logged and swallowed, so the caller never
        // sees it and the back stack stays as it was.
        try {
            navigator.navigate(
                input.actionId,
                input.args,
                null,
                extras
            )
        } catch (e: IllegalArgumentException) {
            br7.a.c("Cannot navigate to this destination, not unique shared element")
        }
    }


    fun popAndNavigate(
        navigator: NavController,
        input: BundleConvertible,
        extras: zn2.b?,
        popToId: Int?,
    ) {
        try {
            // A null popToId skips popping. The pop is inclusive, so popToId itself is removed. A
            // failed pop is only logged, and navigation still proceeds.
            popToId?.let {
                try {
                    navigator.popBackStack(popToId, true)
                    br7.a.a("Successfully popped backstack up to $popToId")
                } catch (e: Exception) {
                    br7.a.c("Failed to pop backstack: ${e.message}")
                }
            }

            navigator.navigate(
                input.actionId,
                input.args,
                null,
                extras
            )
        } catch (e: IllegalArgumentException) {
            br7.a.c("Cannot navigate to this destination, not unique shared element")
        }
    }

    fun navigateWithOptions(
        navigator: ActionHandler2,
        input: BundleConvertible,
        popToId: Int?,
    ) {
        val options: NavOptions = navOptions {
            anim(navigationAnimations)
            // Animations always apply; single-top and popUpTo are set only when popToId is given.
            popToId?.let {
                launchSingleTop = true
                popUpTo(it, popUpToOptions)
            }
        }
        navigate(navigator, input, options)
    }


}
