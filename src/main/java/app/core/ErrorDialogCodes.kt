package app.core

/**
 * Shows the dialog of the error whose ErrorType ordinal the caller passes (6 too many devices, 2 too many changes, ...);
 * the player passes its dialog's action, and what runs when the dialog goes away (the dialogs' callback).
 */
fun ErrorDialogs.showDialog(ordinal: Int, action: (() -> Unit)? = null, onDismiss: (() -> Unit)? = null) =
    showDialog(ErrorType.values()[ordinal], action, callback = onDismiss)
