package app.core

import kotlinx.coroutines.CoroutineScope

private suspend fun DeleteAllWatchingCoroutine(vm: ContinueWatchingViewModel) {
    // Without a stored user id, nothing is deleted and no event is sent.
    val userId = vm.historyRepository.fetch()?.userId ?: return
    val deleteResult = vm.userRepository.source.deleteAllWatching(userId)
    if (deleteResult.result is ApiResult.Success) {
        vm.eventChannel.send(Unit)
    }
}

/** The list's delete-all as the block its screen launches (the second argument is the launch's unused continuation). */
fun DeleteAllWatchingCoroutine(vm: ContinueWatchingViewModel, completion: Any?): suspend CoroutineScope.() -> Unit =
    { DeleteAllWatchingCoroutine(vm) }
