/*
 * Runs a configuration update as a suspending fetcher step: doWork unpacks Params (an optional
 * map, an encryption-preferences flag and three optional date strings) into
 * AuthRemoteSource.updateConfig and returns its result unchanged.
 */
package app.core

import app.core.SuspendingFetcher as SuspendFetcher

class ConfigUpdater(
    private val useCase: AuthRemoteSource
) : SuspendFetcher<ConfigUpdater.Params, Any?>() {

    data class Params(
        val params: Map<String, Any>? = null,
        val updateOnEncPreferences: Boolean = false,
        val displayDate: String? = null,
        val rateDate: String? = null,
        val storeDate: String? = null
    )

    override suspend fun doWork(params: Params): Any? =
        useCase.updateConfig(
            params.params,
            params.updateOnEncPreferences,
            params.displayDate,
            params.rateDate,
            params.storeDate
        )

}
