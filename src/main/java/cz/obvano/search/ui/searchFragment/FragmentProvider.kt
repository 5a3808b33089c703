/*
 * Wraps one fragment as a function returning that same instance each call.
 */
package cz.obvano.search.ui.searchFragment

import androidx.fragment.app.Fragment

/**
 * Provides the given fragment.
 */
class FragmentProvider<T : Fragment>(
    private val fragment: T
) : () -> T {
    override fun invoke(): T {
        return fragment
    }

}
