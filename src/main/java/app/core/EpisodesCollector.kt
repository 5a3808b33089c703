/*
 * Suspends while passing each download progress map from the adapter's flow to a ProgressUpdater.
 */
package app.core

class EpisodesCollector(private val adapter: EpisodesAdapter) {

    suspend fun collectProgress() {
        adapter.downloadState.progressFlow.collect(ProgressUpdater(adapter))
    }

}
