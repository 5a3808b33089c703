/*
 * Wraps a fragment as a function that returns that same instance on every call.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment): () -> Fragment {

    override operator fun invoke(): Fragment = fragment

}
