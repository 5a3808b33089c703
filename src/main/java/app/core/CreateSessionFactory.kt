/*
 * Supplies EpisodePagingSource instances, building a new one on every invoke from the repository,
 * its cache and remoteConfig, and the stored strings and sort order; deviceId is passed as
 * category and config.cache as genreId.
 */
package app.core

class CreateSessionFactory(private val config: StripRepositoryImpl, private val deviceId: String, private val profileId: String, private val options: SortOrder) : Function0<EpisodePagingSource> {
    override fun invoke(): EpisodePagingSource {
        return EpisodePagingSource(
            apiSource = config,
            genreId = config.cache,
            remoteConfig = config.remoteConfig,
            category = deviceId,
            profileUlid = profileId,
            type = options
        )
    }
}
