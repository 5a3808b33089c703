/*
 * Signals a target fragment requested from the given fragment.
 */
package app.core

import androidx.fragment.app.Fragment

class FragmentTargetException(fragment: Fragment) :
    FragmentException(fragment, "Attempting to get target fragment from fragment $fragment") {
}
