/*
 * Feeds the player controller's interruptions flow into a PlaybackStateCollector. It suspends for
 * as long as that flow is collected.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

internal class RepeatOnCreateCollector(
    private val detail: AbstractDetailFragment,
) {
    suspend fun collect() {
        detail.viewModel.playerController.interruptions.collect(PlaybackStateCollector(detail))
    }
}
