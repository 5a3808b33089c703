/*
 * Holds a destination id plus optional navigation options and arguments, both null until set.
 */
package app.core

import androidx.navigation.NavOptions

import android.os.Bundle

class NavigationEntry(val destinationId: Int) {
    var listener: NavOptions? = null
    var arguments: Bundle? = null
}
