/*
 * Hands every navigation event to a ProtectedContentEmitter bound to this fragment until
 * collection is cancelled.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

internal suspend fun AbstractDetailFragment.PlaybackFlowCollector() {
    viewModel.navigation.eventFlow
        .collect(ProtectedContentEmitter(this@PlaybackFlowCollector))
}
