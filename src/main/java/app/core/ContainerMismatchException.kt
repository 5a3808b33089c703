/*
 * Builds a FragmentArgumentException message naming the fragment and its target container, and
 * keeps the container readable as a property.
 */
package app.core

import android.view.ViewGroup
import androidx.fragment.app.Fragment

class ContainerMismatchException(fragment: Fragment, val container: ViewGroup) :
    FragmentArgumentException(fragment, "Attempting to use <fragment> tag to add fragment $fragment to container $container")
