package app.core

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/** Navigates along [directions] through [NavigationHelper], with [options] when given. */
fun NavController.navigateTo(directions: NavDirections, options: NavOptions?) {
    NavigationHelper.navigate(this, directions, options)
}
