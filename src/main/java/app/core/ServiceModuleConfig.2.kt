/*
 * Registers the app's service, use-case and repository definitions on a Koin Module, and is handed
 * to the module builder as a plain function object. Each definition is a lambda that Koin runs
 * when the type is first requested (single) or on every request (factory), taking its constructor
 * arguments from the same container with get. Resolution happens at request time, so the order of
 * declarations here doesn't matter: a definition may depend on one registered further down. Most
 * definitions take some of StripRepository, AuthRemoteSource, StripRemoteSource, AuthRepository
 * and AgeRatingUseCase, each looked up by type.
 */
package app.core

import org.koin.core.module.Module

/**
 * Implementing Function1<Module, Unit> lets this object be passed where Koin expects a Module.()
 * -> Unit declaration, because a function type with a receiver and a one-argument function type
 * are the same at runtime.
 */
internal object ServiceModuleConfig : Function1<Module, Unit> {
    /**
     * Every call registers the same set of definitions on the Module it is given; AppModule
     * applies it once, when it builds its module.
     */
    override fun invoke(module: Module) {
        // Passing null, null to get means no qualifier and no parameters, so the lookup is by type
        // alone; this holds for every get call in this file.
        module.single<RemoteStripRepository> {
            RemoteStripRepository(get<StripRemoteSource>(null, null))
        }
        module.single<ChannelUseCase> {
            ChannelUseCase(get<StripRepository>(null, null))
        }
        module.single<PlaylistUseCase> {
            PlaylistUseCase(get<StripRepository>(null, null))
        }
        module.single<StripFeedRepository> {
            StripFeedRepository(get<StripRepository>(null, null))
        }
        module.single<MediaController> {
            MediaController(get<StripRepository>(null, null))
        }
        module.single<DownloadedMediaReader> {
            DownloadedMediaReader(get<DownloadedMediaDao>(null, null))
        }
        module.single<AuthSessionStore> {
            AuthSessionStore(get<AuthRemoteSource>(null, null))
        }
        // Each of the three arguments must itself be resolvable, or Koin throws when this
        // singleton is first requested rather than at registration.
        module.single<GetFirstTitleBonusUseCase> {
            GetFirstTitleBonusUseCase(get<StripRepository>(null, null), get<AuthRepository>(null, null), get<AgeRatingUseCase>(null, null))
        }
        // The lambda needs GetRecombeeUsersToItemWork, which is registered further down; this
        // works because the lambda only runs when WatchlistUseCase is first requested, after every
        // definition has been added.
        module.single<WatchlistUseCase> {
            WatchlistUseCase(get<StripRepository>(null, null), get<GetRecombeeUsersToItemWork>(null, null))
        }
        // As a factory, this builds a new StripContentLoader on each request, but the singletons
        // it receives, such as WatchlistUseCase and GetRecombeeUsersToItemWork, are the same
        // instances every time.
        module.factory<StripContentLoader> {
            val stripRemoteSource = get<StripRemoteSource>(null, null)
            val authRepository = get<AuthRepository>(null, null)
            val stripItemFlow = get<StripItemFlow>(null, null)
            val stripItemsFlow = get<StripItemsFlow>(null, null)
            val watchlistUseCase = get<WatchlistUseCase>(null, null)
            val ageRatingUseCase = get<AgeRatingUseCase>(null, null)
            val stripRatingSource = get<StripRatingSource>(null, null)
            val getRecombeeUsersToItemWork = get<GetRecombeeUsersToItemWork>(null, null)
            // Arguments follow the constructor's positional order, which is not the retrieval
            // order above; for example, stripItemsFlow is passed before stripItemFlow.
            StripContentLoader(stripRemoteSource, stripItemsFlow, stripItemFlow, watchlistUseCase, authRepository, ageRatingUseCase, getRecombeeUsersToItemWork, stripRatingSource)
        }
        // A single instance is shared by WatchlistUseCase, StripContentLoader and any other
        // requester, and it is created on the first of those requests.
        module.single<GetRecombeeUsersToItemWork> {
            GetRecombeeUsersToItemWork(get<StripRemoteSource>(null, null), get<AuthRepository>(null, null), get<AgeRatingUseCase>(null, null), get<StripRepository>(null, null))
        }
        // StripCountUseCase and HeroStripFetcher are factories, so each get returns a fresh
        // instance, unlike the single definitions around them.
        module.factory<StripCountUseCase> {
            StripCountUseCase(get<StripRepository>(null, null))
        }
        module.factory<HeroStripFetcher> {
            HeroStripFetcher(get<StripRepository>(null, null))
        }
        module.single<SubscriptionRepository> {
            SubscriptionRepository(get<AuthRemoteSource>(null, null))
        }
        module.single<GetBonusByIdUseCase> {
            val stripRepository = get<StripRepository>(null, null)
            val ageRatingUseCase = get<AgeRatingUseCase>(null, null)
            val authRepository = get<AuthRepository>(null, null)
            GetBonusByIdUseCase(stripRepository, authRepository, ageRatingUseCase)
        }
        module.single<DeviceSourceAdapter> {
            DeviceSourceAdapter(get<AuthRemoteSource>(null, null))
        }
        module.single<GetShowByIdUseCase> {
            GetShowByIdUseCase(get<StripRepository>(null, null), get<AuthRepository>(null, null), get<AgeRatingUseCase>(null, null))
        }
        module.single<ProfileSelectionFlow> {
            ProfileSelectionFlow(get<AuthRemoteSource>(null, null))
        }
        module.single<CollectorAdapter> {
            CollectorAdapter(get<AuthRemoteSource>(null, null))
        }
        module.single<AuthRemoteGateway> {
            AuthRemoteGateway(get<AuthRemoteSource>(null, null))
        }
        module.single<BlockedListSource> {
            BlockedListSource(get<AuthRemoteSource>(null, null))
        }
        module.single<EpisodeOrderingLoader> {
            EpisodeOrderingLoader(get<StripRepository>(null, null))
        }
        module.single<UpdateDrupalIdToDownloadedUseCase> {
            UpdateDrupalIdToDownloadedUseCase(get<DownloadedMediaDao>(null, null))
        }
        module.single<AuthRemoteAdapter> {
            AuthRemoteAdapter(get<AuthRemoteSource>(null, null))
        }
        // Built once, on first request. At that moment every dependency below is resolved, which
        // also creates any of those singletons not yet built, and a failure in any one of them
        // fails the whole creation.
        module.single<CastSessionHandler> {
            val videoDetailUseCase2 = get<VideoDetailUseCase2>(null, null)
            val subscribeToEpisodesUseCase = get<SubscribeToEpisodesUseCase>(null, null)
            val downloadedMediaUseCase = get<DownloadedMediaUseCase>(null, null)
            val videoDetailUseCase = get<VideoDetailUseCase>(null, null)
            val mailUseCase = get<MailUseCase>(null, null)
            val getShowByIdUseCase = get<GetShowByIdUseCase>(null, null)
            val episodeOrderingLoader = get<EpisodeOrderingLoader>(null, null)
            val sessionCollector = get<SessionCollector>(null, null)
            val authRepository = get<AuthRepository>(null, null)
            val loginViewModel = get<LoginViewModel>(null, null)
            val getBonusByIdUseCase = get<GetBonusByIdUseCase>(null, null)
            val continueWatchingUseCase = get<ContinueWatchingUseCase>(null, null)
            val videoBySerialUseCase = get<VideoBySerialUseCase>(null, null)
            val stripRemoteCacheSource = get<StripRemoteCacheSource>(null, null)
            val stripRemoteMapper = get<StripRemoteMapper>(null, null)
            val stripRemoteLoader = get<StripRemoteLoader>(null, null)
            val profileLikeCollector = get<ProfileLikeCollector>(null, null)
            val profileParamsCollector = get<ProfileParamsCollector>(null, null)
            val profileRecommendationFlow = get<ProfileRecommendationFlow>(null, null)
            val profileFlow = get<ProfileFlow>(null, null)
            val localStripReader = get<LocalStripReader>(null, null)
            val localStripWriter = get<LocalStripWriter>(null, null)
            val titleStripFlow = get<TitleStripFlow>(null, null)
            val stripRemoteSearch = get<StripRemoteSearch>(null, null)
            val getVideoByDrupalIdUseCase = get<GetVideoByDrupalIdUseCase>(null, null)
            val stripItemFlow = get<StripItemFlow>(null, null)
            val scheduleEmitter = get<ScheduleEmitter>(null, null)
            val channelUseCase = get<ChannelUseCase>(null, null)
            val playlistUseCase = get<PlaylistUseCase>(null, null)
            val getTitleSeasonsUseCase = get<GetTitleSeasonsUseCase>(null, null)
            val titleNextItemUseCase = get<TitleNextItemUseCase>(null, null)
            val getFirstTitleBonusUseCase = get<GetFirstTitleBonusUseCase>(null, null)
            val stripCountUseCase = get<StripCountUseCase>(null, null)
            // StripContentLoader is a factory, but this definition is a single, so
            // CastSessionHandler keeps this one StripContentLoader for as long as the container
            // lives.
            val stripContentLoader = get<StripContentLoader>(null, null)
            val paymentRepository = get<PaymentRepository>(null, null)
            val getShowBySlugUseCase = get<GetShowBySlugUseCase>(null, null)
            // Arguments follow the constructor's parameter order, not the order of the get calls
            // above, so any change to that constructor must be mirrored here.
            CastSessionHandler(
                mailUseCase, paymentRepository, getBonusByIdUseCase, getShowByIdUseCase, getShowBySlugUseCase,
                videoDetailUseCase2, subscribeToEpisodesUseCase, downloadedMediaUseCase, videoDetailUseCase,
                episodeOrderingLoader, sessionCollector, authRepository, loginViewModel, continueWatchingUseCase,
                videoBySerialUseCase, getVideoByDrupalIdUseCase, stripRemoteCacheSource, stripRemoteMapper,
                stripRemoteLoader, stripRemoteSearch, profileLikeCollector, profileParamsCollector,
                profileRecommendationFlow, profileFlow, localStripReader, localStripWriter, titleStripFlow,
                stripItemFlow, scheduleEmitter, channelUseCase, playlistUseCase, getTitleSeasonsUseCase,
                titleNextItemUseCase, getFirstTitleBonusUseCase, stripCountUseCase, stripContentLoader
            )
        }
        // TitleNextItemUseCase and GetTitleSeasonsUseCase take the same three dependencies as
        // GetShowByIdUseCase, in the same order.
        module.single<TitleNextItemUseCase> {
            TitleNextItemUseCase(get<StripRepository>(null, null), get<AuthRepository>(null, null), get<AgeRatingUseCase>(null, null))
        }
        module.single<GetTitleSeasonsUseCase> {
            GetTitleSeasonsUseCase(get<StripRepository>(null, null), get<AuthRepository>(null, null), get<AgeRatingUseCase>(null, null))
        }
        // The wrappers from here through StripRemoteUpdater are separate singletons, and each one
        // is built around the StripRemoteSource that the container resolves.
        module.single<StripRemoteCacheSource> {
            StripRemoteCacheSource(get<StripRemoteSource>(null, null))
        }
        module.single<StripRemoteMapper> {
            StripRemoteMapper(get<StripRemoteSource>(null, null))
        }
        module.single<StripRemoteLoader> {
            StripRemoteLoader(get<StripRemoteSource>(null, null))
        }
        module.single<StripRemoteSearch> {
            StripRemoteSearch(get<StripRemoteSource>(null, null))
        }
        module.single<StripRemoteSync> {
            StripRemoteSync(get<StripRemoteSource>(null, null))
        }
        module.single<StripRemoteUpdater> {
            StripRemoteUpdater(get<StripRemoteSource>(null, null))
        }
        module.single<SuspendingActionAdapter> {
            SuspendingActionAdapter(get<StripRepository>(null, null))
        }
        module.single<DeviceInfoUploader> {
            DeviceInfoUploader(get<AuthRemoteSource>(null, null))
        }
        module.single<MediaParamsAction> {
            MediaParamsAction(get<StripRemoteSource>(null, null))
        }
        // UserRepository is the only definition here that combines StripRepository with
        // AuthRemoteSource, and both must resolve before it can be built.
        module.single<UserRepository> {
            UserRepository(get<StripRepository>(null, null), get<AuthRemoteSource>(null, null))
        }
    }
}
