/*
 * Koin factory that builds a new DownloadManager on each call and ignores the scope and
 * parameters.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Provides [DownloadManager]. */
object DownloadManagerProvider : (Scope, ParametersHolder) -> DownloadManager {
	override fun invoke(scope: Scope, parameters: ParametersHolder): DownloadManager = DownloadManager()
}
