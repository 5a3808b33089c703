/*
 * Fetches once and, only when the result is a success, syncs the analytics session and navigates
 * to Home.
 */
package app.core

internal suspend fun MainViewModel.ClearDataCoroutine() {
    val result = fetcher.fetch()
    if (result.status !is ApiResult.ApiResultSuccess) {
        return
    }

    analytics.syncSession(true)
    navigationEvents.emitDestination(NavigationEvents.Destination.Home, null)
}
