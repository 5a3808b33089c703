package app.core

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds [ProfileDetailViewModel] from the instances of the scope.
 */
val ProfileDetailViewModelDefinition: Scope.(ParametersHolder) -> ProfileDetailViewModel = {
        ProfileDetailViewModel(
            configRepository = get(),
            profileSelectionFlow = get(),
            responsiveSizes = get(),
            setUserProfileUseCase = get(),
            navigationEvents = get(),
            localStoreManager = get(),
            verifyUrlBuilder = get(),
            errorDialogs = get(),
            consentRepository = get(),
            playerRepository = get(),
            analyticsTracker = get(),
            downloadManager = get(),
            didomiHelper = get(),
            application = androidApplication(),
            appPreferences = get(),
            authRepository = get(),
            sessionCollector = get(),
            collectorAdapter = get(),
            subscriptionRepository = get(),
            sessionRepository = get(),
            authRemoteSource = get(),
            ratingManager = get(),
            resources = get(),
        )
}
