/*
 * Registers, in one Koin module, view models for the content detail, profile, playback, search and
 * upsell screens, plus a plain factory for the PIN dialog view model. Each definition builds its
 * object from two sources: values the caller supplies through the parameters holder, and
 * dependencies resolved from the container with get(). A caller value read with get() must be
 * supplied or resolution fails. One read with getOrNull() becomes null when absent, and some of
 * those fall back to false.
 */
package app.core

import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * With createdAtStart set to false, no definition here is built when Koin starts; each one is
 * built on its first request.
 */
val module: Module = module(createdAtStart = false) {
    // Registered under the AbstractDetailViewModel type but built by
    // ContentDetailViewModelInitializer. Only stripId is required from the caller; the other seven
    // caller values may be absent and then arrive as null.
    viewModel<AbstractDetailViewModel> { parametersHolder ->
        ContentDetailViewModelInitializer(
            stripId = parametersHolder.get(),
            itemIds = parametersHolder.getOrNull(),
            placementId = parametersHolder.getOrNull(),
            needFullStrip = parametersHolder.getOrNull(),
            cpIniFragmentSourceTrack = parametersHolder.getOrNull(),
            origin = parametersHolder.getOrNull(),
            appLoadedByDeeplink = parametersHolder.getOrNull(),
            contentDetailInitParams = parametersHolder.getOrNull(),
            stripUseCase = get(),
            provideDateFormatter = get(),
            continueWatchingUseCase = get(),
            stripReminderUseCase = get(),
            stripReminderDetailUseCase = get(),
            stripDetailViewModelSavedState = get(),
            configManager = get(),
            trackingManager = get(),
            dispatchers = get(),
            swipeLoginParamsStore = get(),
            authManager = get(),
            assetIdProvider = get(),
            sharePlaybackAction = get(),
            prewarmerManager = get(),
            setCallTriggeredAction = get(),
            downloader = get(),
            dataStoreManager = get(),
            trackerObjectsManager = get(),
        )
    }
    // Takes no caller parameters; every constructor argument is resolved from the container.
    viewModel<ProfileViewModel> {
        ProfileViewModel(
            userProfileQuery = get(),
            profileListener = get(),
            getViewedIdsUseCase = get(),
            homePageScrollPositionHolder = get(),
            homePageRepository = get(),
            selectProfileParamsStore = get(),
            saveUserConsentUseCase = get(),
            markProfileChooserShownUseCase = get(),
            markProfileChooserShownAppLoadUseCase = get(),
            trackEventPublisher = get(),
            authManager = get(),
            configManager = get(),
            dispatchers = get(),
        )
    }
    // Declared as a plain factory rather than a view model, so each request builds a new instance
    // that no ViewModelStore keeps.
    factory<PinDialogViewModel> {
        PinDialogViewModel(logger = get())
    }
    // Built by DetailViewModelDefinition with every argument taken from the caller's parameters
    // rather than the container, including the service-typed ones. A missing isTrailer becomes
    // false.
    viewModel<PlaybackViewModel> {
        DetailViewModelDefinition(
            stripId = it.get(),
            isTrailer = it.getOrNull() ?: false,
            stripPlayerParams = it.getOrNull(),
            sessionState = it.get(),
            startFromOldestUnfinished = it.get(),
            userPrefs = it.get<PreferencesHandler>(),
            stripDetailUseCase = it.get<StripContentLoader>(),
            continueWatchingUseCase = it.get<ProfileTransformer>(),
            getEpisodesUseCase = it.get<EpisodesProviderHolder>(),
            getFullUiConfigurationUseCase = it.get<GetFullUiConfigurationUseCase>(),
            dispatchers = it.get<TextLogger>(),
            savedState = it.get(),
            triggerCallsUseCase = it.get()
        )
    }
    // fixedMode becomes false when not passed. The two search use cases come from the caller's
    // parameters and the rest come from the container.
    viewModel<SearchViewModel> {
        PersonDetailViewModelFactory(
            fixedMode = it.getOrNull() ?: false,
            popularSearchUseCase = it.get<UserUseCase>(),
            findInAllVodsUseCase = it.get<GetUserProfileUseCase>(),
            personPositionsUseCase = get(),
            homeRepository = get(),
            getTipResultConfigurationUseCase = get(),
            searchResultRepository = get(),
            configManager = get(),
            trackPreSearchInvokedUseCase = get(),
            trackSearchInvokedUseCase = get(),
            trackSearchAutocompleteUseCase = get(),
            trackSearchVoiceUseCase = get(),
            trackEventPublisher = get(),
            trackPageDataRepository = get(),
            authManager = get(),
            dataStoreManager = get(),
            dispatchers = get(),
            searchToolData = get(),
            eventFactory = get(),
        )
    }
    // offerId and origin must be passed by the caller, while initialData is optional.
    viewModel<UpsellWithListViewModel> { parametersHolder ->
        UpsellWithListViewModelInitializer(
            offerId = parametersHolder.get(),
            origin = parametersHolder.get(),
            initialData = parametersHolder.getOrNull(),
            getOfferDetailUseCase = get(),
            logger = get(),
            savedStateHandle = get(),
        )
    }
}
