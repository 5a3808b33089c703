/*
 * Reports setting a fragment's user visible hint, naming the fragment and the value.
 */
package app.core

import androidx.fragment.app.Fragment

class UserVisibleHintException(fragment: Fragment, isVisible: Boolean) : FragmentHintException(
    fragment,
    "Attempting to set user visible hint to " + isVisible + " for fragment " + fragment
)
