/*
 * Returns the first snapshot load state only when it is a refresh load; an empty snapshot or any
 * other state gives null.
 */
package app.core

internal class RefreshStateProvider(private val stateFlow: StateSource<Any>) : () -> LoadState? {
    override fun invoke(): LoadState? {
        val loadState = stateFlow.source.presenter.pages.currentSnapshotState.firstOrNull()
        return if (loadState is LoadState.Load && loadState.type == LoadType.REFRESH) loadState else null
    }
}
