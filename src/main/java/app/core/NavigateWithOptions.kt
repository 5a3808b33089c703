package app.core

import androidx.navigation.NavDirections

/** Navigates with the app's screen animations; with popToId, single-top and popped up to it. */
fun navigateWithOptions(navigator: ActionHandler2, input: NavDirections, popToId: Int?) =
    NavigationHelper.navigateWithOptions(navigator, input, popToId)

/** The same as navigateWithOptions, called on the navigation controller. */
@JvmName("navigateWithOptionsOn")
fun ActionHandler2.navigateWithOptions(input: NavDirections, popToId: Int?) =
    NavigationHelper.navigateWithOptions(this, input, popToId)
