/*
 * Error naming the fragment whose retain-instance state was requested.
 */
package app.core

import androidx.fragment.app.Fragment

public class RetainInstanceException(fragment: Fragment) : FragmentStateException(
    fragment,
    "Attempting to get retain instance for fragment $fragment"
)
