package cz.obvano.dashboard.ui.homepageFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Where a homepage load stands. */
sealed class Status {
    class Loading : Status()
    class Success : Status()
    class Error : Status()
}

/** The state a reload starts from. */
typealias ComposedObserverLoading = Status.Loading

/** Which part of the page a load covers. */
enum class PageType { ALL }

/**
 * Loads the homepage's page in [scope] and reports the state of the last load; [loadState] stays
 * Loading until a load ends. A reload when the strip list is ready runs only with
 * [isReloadEnabled] ([ReloadIfEnabled]).
 */
class HomepagePageLoader(
    val scope: CoroutineScope,
    private val load: suspend (PageType) -> Unit,
) {
    var isReloadEnabled = false

    private val state = MutableStateFlow<Status>(Status.Loading())
    val loadState: StateFlow<Status> = state.asStateFlow()

    suspend fun loadPage(type: PageType) = load(type)

    fun updateState(status: Status) {
        state.value = status
    }
}
