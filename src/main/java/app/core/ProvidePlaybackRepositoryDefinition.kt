/*
 * Koin definition that builds a PlaybackRepository from eight unqualified dependencies resolved
 * from the scope; the parameters holder is not read, and INSTANCE is one shared factory. Every
 * dependency is fetched before construction, so a missing binding fails before any
 * PlaybackRepository exists.
 */
package app.core

import app.core.AppParamsDao as LocalCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProvidePlaybackRepositoryDefinition : (Scope, ParametersHolder) -> PlaybackRepository {

    override fun invoke(scope: Scope, it: ParametersHolder): PlaybackRepository {
        val saveDownloadedMediaUseCase: SaveDownloadedMediaUseCase = scope.get(SaveDownloadedMediaUseCase::class, null, null)
        val progressTracker: ProgressTracker = scope.get(ProgressTracker::class, null, null)
        val qualityTracker: QualityTracker = scope.get(QualityTracker::class, null, null)
        // LocalCache is an import alias for AppParamsDao, so this line resolves the AppParamsDao
        // binding.
        val localCache: LocalCache = scope.get(LocalCache::class, null, null)
        val stripCache: StripCache = scope.get(StripCache::class, null, null)
        val castSessionSource: CastSessionSource = scope.get(CastSessionSource::class, null, null)
        val collectorAdapter: CollectorAdapter = scope.get(CollectorAdapter::class, null, null)
        val contentFilter: ContentFilter = scope.get(ContentFilter::class, null, null)
        // The arguments follow the constructor's order, which differs from the order they were
        // resolved above, so a new dependency must go to its constructor position rather than to
        // the end.
        return PlaybackRepository(
            collectorAdapter,
            stripCache,
            saveDownloadedMediaUseCase,
            progressTracker,
            localCache,
            castSessionSource,
            qualityTracker,
            contentFilter
        )
    }

    companion object {
        @JvmField
        val INSTANCE = ProvidePlaybackRepositoryDefinition()
    }
}
