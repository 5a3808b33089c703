package app.core

private suspend fun DeleteAllWatchingCoroutine(vm: ContinueWatchingViewModel) {
    // Without a stored user id, nothing is deleted and no event is sent.
    val userId = vm.historyRepository.fetch()?.userId ?: return
    val deleteResult = vm.userRepository.profileRepository.deleteAllWatching(userId)
    if (deleteResult.result is ResultStatus.Success) {
        vm.eventChannel.send(Unit)
    }
}
