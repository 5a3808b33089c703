@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package shared

import androidx.paging.HintReceiver
import androidx.paging.PageEvent
import androidx.paging.PagingData
import androidx.paging.UiReceiver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Paging data of [updates] with its receivers and the [snapshot] it shows before collection. */
fun <T : Any> PageData(
    updates: Flow<PageUpdate<T>>,
    uiReceiver: UiReceiver,
    hintReceiver: HintReceiver,
    snapshot: StaticPageSnapshot<T>,
): PagingData<T> = PagingData(
    updates.map { update ->
        when (update) {
            is PageUpdate.StaticList -> PageEvent.StaticList(update.data, update.sourceLoadStates, update.mediatorLoadStates)
        }
    },
    uiReceiver, hintReceiver, snapshot,
)
