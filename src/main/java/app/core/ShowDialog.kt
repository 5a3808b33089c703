package app.core

/** Shows the app's dialog for the error at errorIndex in ErrorType's order (6: too many devices). */
fun ErrorDialogs.showDialog(errorIndex: Int) = showDialog(ErrorType.entries[errorIndex])
