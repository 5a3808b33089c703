/*
 * Coroutine job that turns a deeplink strip type and slug into a detail-screen navigation event on
 * the homepage view model.
 */
package app.core

import cz.obvano.domain.model.StripType

internal class MovieSeriesDeeplinkJob(
    private val stripType: StripType,
    private val sourceId: String,
    private val viewModel: HomepageViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Despite the suspend signature, the work is synchronous: it calls run and never suspends.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    fun run() {
        // SERIES passes sourceId as showSlug, and MOVIE passes it as videoSlug. Every other strip
        // type maps to null.
        val event: NavigationEvents.Destination? = when (stripType) {
            StripType.SERIES -> {
                NavigationEvents.Destination.ShowDetail(
                    null,
                    null,
                    StripType.SERIES,
                    null,
                    playSource = "TODO playSource",
                    null,
                    showSlug = sourceId
                )
            }

            StripType.MOVIE -> {
                NavigationEvents.Destination.VideoDetail(
                    null,
                    null,
                    StripType.MOVIE,
                    null,
                    playSource = "TODO playSource",
                    null,
                    videoSlug = sourceId
                )
            }

            else -> null
        }
        // A null event means an unsupported strip type, and that is skipped silently rather than
        // navigating.
        if (event != null) {
            viewModel.navigateToGraph(event)
        }
    }
}
