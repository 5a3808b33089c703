/*
 * Watches the first insertion into the adapter and, on it, lifts a PREVENT state-restoration
 * policy to ALLOW before detaching itself.
 */
package app.core

import androidx.recyclerview.widget.RecyclerView

class AdapterRestoreObserver(
    private val adapter: RestorableAdapter<Any, RecyclerView.ViewHolder>
) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        // While isRestoreLocked is true, the policy is left at PREVENT.
        if (
            adapter.stateRestorationPolicy == RecyclerView.Adapter.StateRestorationPolicy.PREVENT &&
            !adapter.isRestoreLocked
        ) {
            adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
        }
        // Unregistering here makes the observer one-shot, so later insertions never reach it.
        adapter.unregisterAdapterDataObserver(this)
        super.onItemRangeInserted(positionStart, itemCount)
    }
}
