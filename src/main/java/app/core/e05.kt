package app.core

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigation's NavDirections under its minified name, with its minified members: a() is the
 * action id, c() the arguments.
 */
interface e05 {
    fun a(): Int
    fun c(): Bundle
}

/** The same directions as the navigation library takes them. */
fun e05.toNavDirections(): NavDirections = object : NavDirections {
    override val actionId: Int get() = a()
    override val arguments: Bundle get() = c()
}

/** navigateWithOptions for directions under the minified name. */
@JvmName("navigateWithOptionsMinified")
fun NavController.navigateWithOptions(input: e05, popToId: Int?) =
    NavigationHelper.navigateWithOptions(this, input.toNavDirections(), popToId)
