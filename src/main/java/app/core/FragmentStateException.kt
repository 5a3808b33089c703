/*
 * Abstract subtype of FragmentArgumentException that adds no members, only a distinct type.
 */
package app.core

import androidx.fragment.app.Fragment

public abstract class FragmentStateException(
    fragment: Fragment,
    message: String?,
) : FragmentArgumentException(fragment, message)
