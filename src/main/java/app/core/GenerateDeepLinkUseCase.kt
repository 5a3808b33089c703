package app.core

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Asks the backend for a title's share link (GenerateDeepLinkResponse.deepLink): the content detail's share.
 * The detail view model calls it through ContentDetailUseCases.generateDeepLink.
 */
class GenerateDeepLinkUseCase : SuspendingFetcher<GenerateDeepLinkUseCase.Params, ApiResponse<String>>(), KoinComponent {
    data class Params(val vdmId: String, val profileId: String)

    private val repository: StripRepository by inject()

    override suspend fun doWork(params: Params): ApiResponse<String> = repository.generateDeepLink(params.vdmId, params.profileId)
}
