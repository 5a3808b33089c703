package app.core

/** Shows the dialog of the error whose ErrorType ordinal the caller passes (6 too many devices, 2 too many changes, ...). */
fun ErrorDialogs.showDialog(ordinal: Int) = showDialog(ErrorType.values()[ordinal])
