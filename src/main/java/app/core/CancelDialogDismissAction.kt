package app.core

import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment

/** The cancel-download dialog went away: the next tap may show it again. */
class CancelDialogDismissAction(private val fragment: AbstractDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.cancelDialogShown = false
    }
}
