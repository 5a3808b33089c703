/*
 * Wraps one Fragment as a zero-argument function that returns that same instance on every call.
 */
package cz.obvano.dashboard.ui.homepageFragment

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
