/*
 * Reacts to item-count updates for a list fragment: while the fragment is at least resumed, it
 * shows the empty layout only for a zero count and posts the count to the toolbar's content view.
 */
package app.core

import android.view.View
import androidx.lifecycle.Lifecycle

class EmptyLayoutVisibilityHandler(private val owner: GeneralListFragment) : (ItemCountState) -> Unit {

    override fun invoke(state: ItemCountState) {
        val count = state.count
        val isEmpty = count == 0

        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            owner.binding.emptyLayout.apply {
                visibility = if (isEmpty) View.VISIBLE else View.GONE
            }

            owner.toolbarBinding.contentView.apply {
                post(ListCountRunnable(count, 2,  owner))
            }
        }
    }
}
