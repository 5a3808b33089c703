/*
 * Holds one set of navigation animations, filled by running an AnimBuilder block and copying its
 * four fields, plus an index starting at -1 and three flags starting false.
 */
package app.core

import androidx.navigation.AnimBuilder

class AnimatedTransitionState {

    val animationData = NavigationOptions.AnimOptions()

    fun animate(animBuilder: AnimBuilder.() -> Unit) {
        AnimBuilder().apply(animBuilder).let {
            animationData.enter = it.enter
            animationData.exit = it.exit
            animationData.popEnter = it.popEnter
            animationData.popExit = it.popExit
        }
    }

    var lastIndex: Int = -1
    var started = false
    var changed = false
    var pending = false
}
