package app.core

import androidx.navigation.AnimBuilder
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.PopUpToBuilder
import androidx.navigation.navOptions
import app.core.br7
import cz.obvano.app.R

object NavigationHelper {

    @JvmStatic
    fun navigate(navigator: NavController, input: NavDirections, navigateOptions: NavOptions?) {
        // Navigates only when the current destination declares this action; otherwise it logs and
        // does nothing, so navigate is never asked for an unknown action.
        if (navigator.currentDestination?.getAction(input.actionId) != null) {
            navigator.navigate(input.actionId, input.arguments, navigateOptions, null)
        } else {
            br7.a.c("Unable to navigate, action is bound to another NavController.")
            // if current destination doesn't match the action bound to navigation Controller,
            // the app won't crash and no navigation occurs
        }
    }


    @JvmStatic
    fun navigateSafely(
        navigator: NavController,
        input: NavDirections,
        extras: Navigator.Extras?,
    ) {
        // An IllegalArgumentException from navigate is logged and swallowed, so the caller never
        // sees it and the back stack stays as it was.
        try {
            navigator.navigate(
                input.actionId,
                input.arguments,
                null,
                extras
            )
        } catch (e: IllegalArgumentException) {
            br7.a.c("Cannot navigate to this destination, not unique shared element")
        }
    }


    @JvmStatic
    fun popAndNavigate(
        navigator: NavController,
        input: NavDirections,
        extras: Navigator.Extras?,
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
                input.arguments,
                null,
                extras
            )
        } catch (e: IllegalArgumentException) {
            br7.a.c("Cannot navigate to this destination, not unique shared element")
        }
    }

    @JvmStatic
    fun navigateWithOptions(
        navigator: NavController,
        input: NavDirections,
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

/** The app's screen transition for helper navigation: fade in, fade out, the same on the way back. */
private val navigationAnimations: AnimBuilder.() -> Unit = {
    enter = R.anim.prima_fade_in
    exit = R.anim.prima_fade_out
    popEnter = R.anim.prima_fade_in
    popExit = R.anim.prima_fade_out
}

/** popUpTo with a destination removes that destination too, as popAndNavigate does. */
private val popUpToOptions: PopUpToBuilder.() -> Unit = {
    inclusive = true
}

/** Navigates with the helper's animations, popping up to [popToId] first when it is given. */
fun NavController.navigateSafely(input: NavDirections, popToId: Int?) =
    NavigationHelper.navigateWithOptions(this, input, popToId)

/** Navigates with shared-element [extras], popping up to [popToId] first when it is given. */
fun NavController.navigateSafelyWithExtras(input: NavDirections, extras: Navigator.Extras?, popToId: Int?) =
    NavigationHelper.popAndNavigate(this, input, extras, popToId)

/** Navigates with shared-element [extras]. */
fun NavController.navigateWithExtras(input: NavDirections, extras: Navigator.Extras?) =
    NavigationHelper.navigateSafely(this, input, extras)

/** Navigates when the current destination declares the action, with the given options. */
fun NavController.navigateToDestination(input: NavDirections, navOptions: NavOptions?) =
    NavigationHelper.navigate(this, input, navOptions)
