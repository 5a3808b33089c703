package app.core

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A paging adapter that tells whether its state-restoration policy was set from outside: once set
 * so, the policy is locked and the adapter no longer changes it by itself.
 */
abstract class RestorableAdapter<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    PagingDataAdapter<T, VH>(diffCallback) {

    var isRestoreLocked: Boolean = false
        private set

    override fun setStateRestorationPolicy(strategy: StateRestorationPolicy) {
        isRestoreLocked = true
        super.setStateRestorationPolicy(strategy)
    }
}
