/*
 * Submits five EmptyDisposable entries to the ChannelsAdapter under the adapter's own lifecycle,
 * which gives it five placeholder rows. As a suspend (CoroutineScope) -> Unit, it can be launched
 * directly.
 */
package cz.obvano.core.adapters

import androidx.paging.PagingData
import app.core.EmptyDisposable

class ChannelsInitializer(val adapter: ChannelsAdapter) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val lifecycle = adapter.lifecycle
        adapter.submitData(
            lifecycle,
            PagingData.from<app.core.EmptyMarker2>(
                listOf(
                    EmptyDisposable(),
                    EmptyDisposable(),
                    EmptyDisposable(),
                    EmptyDisposable(),
                    EmptyDisposable()
                )
            )
        )
    }
}
