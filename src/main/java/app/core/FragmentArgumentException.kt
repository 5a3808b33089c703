/*
 * Abstract unchecked exception that keeps a reference to a fragment alongside its message.
 */
package app.core

import androidx.fragment.app.Fragment

abstract class FragmentArgumentException(
    val fragment: Fragment,
    message: String?
) : RuntimeException(message)
