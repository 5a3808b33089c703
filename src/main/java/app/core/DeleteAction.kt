package app.core

import cz.obvano.domain.model.StripItem

/** The one-item delete the dialog confirms: every list screen removes an item on its strip click. */
class DeleteAction(private val fragment: GeneralListFragment, private val item: StripItem) : () -> Unit {
    override fun invoke() = fragment.onStripClicked(item)
}
