package app.core

import cz.obvano.domain.model.StripItem
import cz.obvano.domain.model.StripType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Body of the coroutine launched by [ContinueWatchingViewModel.deleteItem]. */
suspend fun ContinueWatchingViewModel.deleteItemContinuation(item: StripItem) {
	val user = historyRepository.fetch() ?: return
	val profilId = user.userId ?: return
	// Episodes are deleted by their program's id and other types by their own id. A missing id
	// ends the deletion quietly.
	val itemId = (if (item.type == StripType.EPISODE) item.additionals?.programDrupalId else item.drupalId) ?: return
	val response = errorReporter.repository.deleteItem(profilId, itemId.toInt())
	if (response.status !is ApiResult.ApiResultSuccess) return
	delay(1000)
	eventChannel.send(Unit)
}

/** The item's removal as the block its screen launches (the third argument is the launch's unused continuation). */
fun DeleteItemContinuation(vm: ContinueWatchingViewModel, item: StripItem, completion: Any?): suspend CoroutineScope.() -> Unit =
    { vm.deleteItemContinuation(item) }
