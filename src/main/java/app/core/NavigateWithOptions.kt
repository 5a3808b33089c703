package app.core

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** Navigates with the app's screen animations; with popToId, single-top and popped up to it. */
fun navigateWithOptions(navigator: NavController, input: NavDirections, popToId: Int?) =
    NavigationHelper.navigateWithOptions(navigator, input, popToId)

/** The same as navigateWithOptions, called on the navigation controller. */
@JvmName("navigateWithOptionsOn")
fun NavController.navigateWithOptions(input: NavDirections, popToId: Int?) =
    NavigationHelper.navigateWithOptions(this, input, popToId)
