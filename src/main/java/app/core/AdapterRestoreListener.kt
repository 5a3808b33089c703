package app.core

import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagingDataAdapter
import app.core.au0
import app.core.d84

/**
 * Load-state listener that ignores the first event; once the source refresh is no longer loading,
 * it switches a PREVENT state restoration policy to ALLOW (unless the adapter's flag blocks it)
 * and unregisters itself.
 */
class AdapterRestoreListener(val adapter: PagingDataAdapter<Any, RecyclerView.ViewHolder>) : (au0) -> Unit {

    var firstLoad = true

    override fun invoke(newStates: au0) {
        // Only the very first event is skipped, whatever its states.
        if (firstLoad) firstLoad = false
        else if (newStates.d.a is d84.c) {
            // A policy that is already ALLOW, or anything other than PREVENT, is left unchanged.
            if (adapter.stateRestorationPolicy == RecyclerView.Adapter.StateRestorationPolicy.PREVENT && !adapter.e) {
                adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
            }
            // Removal means the policy switch happens at most once per registration.
            adapter.f.g.e.a.remove(this)
        }
    }
}
