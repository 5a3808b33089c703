package app.core

/** The one-button dialog under the name ForceUpdateCollector builds it with. */
fun PrimaryActionDialog.DialogFactory.newInstance(
    title: String?,
    message: String?,
    actionLabel: String?,
    onActionPressed: () -> Unit,
    dialogType: OverlayInfo,
): PrimaryActionDialog = create(title, message, actionLabel, onActionPressed, dialogType)
