/*
 * Sends every videoEnded value to an AutoPlayCollector bound to this fragment until cancelled.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

internal suspend fun AbstractDetailFragment.FavoriteFlowCollector() {
    viewModel.videoEnded
        .collect(AutoPlayCollector(this@FavoriteFlowCollector))
}
