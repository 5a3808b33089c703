package app.core

import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes

/** Options of a navigation step. */
object NavigationOptions {
    /** The animation resources of a navigation step; -1 means none. */
    class AnimOptions {
        @AnimRes @AnimatorRes var enter: Int = -1
        @AnimRes @AnimatorRes var exit: Int = -1
        @AnimRes @AnimatorRes var popEnter: Int = -1
        @AnimRes @AnimatorRes var popExit: Int = -1
    }
}
