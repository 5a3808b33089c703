/*
 * Runs a SearchStateCollector for searchFragment only while the view lifecycle is at least
 * STARTED.
 */
package cz.obvano.search.ui.searchFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class SearchStateStartCollector(
    private val fragment: Fragment,
    private val searchFragment: SearchFragment
) {
    suspend fun start() {
        // repeatOnLifecycle cancels it on stop and starts it again on the next start; start()
        // suspends until the view lifecycle is destroyed.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SearchStateCollector(searchFragment).run()
        }
    }
}
