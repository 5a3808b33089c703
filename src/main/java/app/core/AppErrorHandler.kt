package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The app-wide error shown to the user: a view model sets currentError, the activity hands it to
 * handle, which clears it and shows its dialog.
 */
class AppErrorHandler(private val errorDialogs: ErrorDialogs) {

    val currentError = MutableStateFlow<ErrorType?>(null)

    fun handle(error: ErrorType, scope: CoroutineScope) {
        currentError.value = null
        scope.launch { errorDialogs.showDialog(error) }
    }
}
