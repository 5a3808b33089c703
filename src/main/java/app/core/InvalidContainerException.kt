/*
 * Raised when a fragment targets a container that is not a FragmentContainerView; keeps that
 * container for inspection.
 */
package app.core

import android.view.ViewGroup
import androidx.fragment.app.Fragment

public class InvalidContainerException(
    fragment: Fragment,
    public val container: ViewGroup,
) : FragmentArgumentException(
    fragment,
    "Attempting to add fragment $fragment to container $container which is not a " +
        "FragmentContainerView",
)
