/*
 * Shows an inappropriate-content dialog for an emitted value, ignoring the value's content. The
 * dialog has one button, and its popBack wraps the fragment's nav controller. The dialog is kept
 * in fragment.coroutineJob.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import app.core.DrawableRes
import app.core.OverlayInfo
import app.core.PrimaryActionDialog
import app.core.StringRes
import app.core.ValueEmitter

class InappropriateContentEmitter<T> (
    private val fragment: AbstractDetailFragment
) : ValueEmitter<T> {
    override suspend fun emit(value: T) {
        // The dialog is skipped below STARTED, because show commits a fragment transaction, which
        // throws once state is saved. It is also skipped while coroutineJob already holds a
        // dialog, since nothing here clears it and later emissions would otherwise stack dialogs.
        if(fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && fragment.coroutineJob == null) {
            fragment.coroutineJob = PrimaryActionDialog.DialogFactory.create(
                title = fragment.getString(StringRes.inappropriate_content_title),
                message = fragment.getString(StringRes.inappropriate_content_subtitle),
                positiveAction = fragment.getString(StringRes.btn_understood),
                popBack = PopBackStackRef(fragment.findNavController()),
                doubleButton = false,
                iconRes = DrawableRes.ic_content_protection,
                icon = OverlayInfo.INAPPROPRIATE_CONTENT
            )
            // Uses the child fragment manager with the tag inappropriate_content, which ties the
            // dialog to this fragment.
            fragment.coroutineJob?.show(fragment.childFragmentManager, "inappropriate_content")
        }
    }
}
