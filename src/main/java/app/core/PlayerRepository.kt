package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Filter requests shared between screens: a non-null [genreFilterFlow] value asks the homepage to
 * open the genre filter; [refresh] clears the request once another filter has been applied.
 */
class PlayerRepository {
    val genreFilterFlow = MutableStateFlow<Any?>(null)

    fun refresh() {
        genreFilterFlow.value = null
    }
}
