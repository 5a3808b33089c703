/*
 * Opens a confirmation dialog for deleting one downloaded item, wiring confirmation to
 * PlayDeleteAction and dismissal to DeleteDialogDismissHandler.
 */
package cz.obvano.mine.ui.downloadedFragment

import cz.obvano.domain.model.DownloadedMedia
import app.core.OverlayInfo
import app.core.PrimaDualActionDialog
import app.core.R

class SingleDeleteDialogLauncher(private val fragment: DownloadedFragment) :
    Function1<DownloadedMedia, Unit> {
    override fun invoke(media: DownloadedMedia) {
        // The shared flag blocks repeated taps from stacking dialogs. It is set before show and
        // stays set until the dialog's onDismiss runs DeleteDialogDismissHandler.
        if (!fragment.deleteDialogShown) {
            fragment.deleteDialogShown = true
            PrimaDualActionDialog.Factory.newInstance(
                title = fragment.getString(R.string.delete_dialog_single_title),
                message = fragment.getString(R.string.delete_dialog_message),
                negative = fragment.getString(R.string.btn_cancel),
                positive = fragment.getString(R.string.delete_dialog_delete),
                buttonF = OverlayInfo.DELETE_OFFLINE_CONTENT,
                onPositive = PlayDeleteAction(fragment, media),
                onDismiss = DeleteDialogDismissHandler(fragment)
            ).show(fragment.childFragmentManager, "delete_dialog")
        }
    }
}
