package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether a dialog or bottom sheet covers the activity. Written from the activity's callbacks,
 * which run outside coroutines, so emit sets the value directly.
 */
class DialogState {
    val open = MutableStateFlow(false)

    fun emit(value: Boolean) {
        open.value = value
    }
}
