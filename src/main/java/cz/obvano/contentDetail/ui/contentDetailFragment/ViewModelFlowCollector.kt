/*
 * Routes every playAction value to a PlayButtonStateCollector bound to this fragment.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

internal suspend fun AbstractDetailFragment.ViewModelFlowCollector() {
    viewModel.playAction
        .collect(PlayButtonStateCollector(this@ViewModelFlowCollector))
}
