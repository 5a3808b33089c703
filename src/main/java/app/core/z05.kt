package app.core

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/** Navigation's NavController helpers under their minified name: [d] navigates by an action's directions. */
object z05 {
    @JvmStatic
    fun d(navController: NavController, directions: NavDirections, navOptions: NavOptions?) =
        navController.navigate(directions, navOptions)
}
