package cz.obvano.mine.ui.downloadedFragment

import app.core.OverlayInfo
import app.core.PrimaDualActionDialog

/**
 * The delete dialogs of the downloads list, in the names it builds them with: the negative (left) button
 * cancels, the positive (right) one runs [onPositive].
 */
fun PrimaDualActionDialog.Factory.newInstance(
    title: String,
    message: String,
    negative: String,
    positive: String,
    buttonF: OverlayInfo?,
    onPositive: () -> Unit,
    onDismiss: (() -> Unit)? = null,
): PrimaDualActionDialog = newInstance(title, message, negative, positive, buttonF, null, onPositive, onDismiss)
