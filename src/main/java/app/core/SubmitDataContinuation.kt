package app.core

import androidx.paging.PagingData

// Collects the submitted data only while it is still the latest submission
internal suspend fun <T : Any> submitData(
    differ: PagedDataDiffer<T>,
    generation: Int,
    collector: PagingData<T>
) {
    // Collection is skipped when this generation no longer matches the differ's current one.
    if (differ.submitGeneration.get() == generation) {
        val presenter = differ.presenter
        presenter.collectRunner.runExclusive(0, CollectBlock(presenter, collector, null))
    }
}
