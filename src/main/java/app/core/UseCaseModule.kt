package app.core

import com.evnorix.ottplayer.offline.DownloadTracker
import cz.obvano.cache.PrimaDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * The data layer's use cases, repositories and helpers whose definition objects no other module
 * used; each is created once, on first request, and shared.
 */
val useCaseModule = module {
    single { SessionManager(androidContext()) }
    singleOf(::SessionRepository)
    singleOf(::BooleanStateHolder)
    singleOf(::SessionEventBus)
    single<AuthRepository>(definition = AuthRepositoryFactory)
    single<SubscriptionRepository>(definition = ProvideSubscriptionRepositoryDefinition.INSTANCE)
    single<VideoDetailUseCase>(definition = ProvideVideoDetailUseCaseDefinition.INSTANCE)
    single<SetUserProfileUseCase>(definition = SetUserProfileUseCaseFactory)
    single<ThemeManager>(definition = ThemeManagerFactory)
    single<CachedBonusStore>(definition = CoreSingletonFactory)
    single { ApiClientProvider(this, it) as DidomiHelper }
    single { SingleAgeRatingUseCaseDefinition(this, it) as AgeRatingUseCase }
    single { SingleNotificationDisplayedWorkerDefinition(this, it) as NotificationDisplayedWorker }
    single { SingleSessionStoreDefinition(this, it) as SessionStore }
    single { SingleSetNotificationAsViewedUseCaseDefinition(this, it) as SetNotificationAsViewedUseCase }
    single { SingleStripUseCaseDefinition(this, it) as StripUseCase }
    single { SingleGetShowBySlugUseCaseDefinition(this, it) as GetShowBySlugUseCase }
    single { SingleStripItemsFlowDefinition(this, it) as StripItemsFlow }
    single<StripItemFlow>(definition = ProvideStripItemFlowDefinition.INSTANCE)
    single<SessionDataCollector>(definition = ProvideSessionDataCollectorDefinition.INSTANCE)
    single<VerifyUrlBuilder>(definition = SessionProviderFactory)
    single<GetVideoByDrupalIdUseCase>(definition = GetVideoByDrupalIdUseCaseFactory)
    single<VideoBySerialUseCase>(definition = ProvideVideoBySerialUseCaseDefinition.INSTANCE)
    single { SingleScheduleEmitterDefinition(this, it) as ScheduleEmitter }
    single<RegisterUseCase>(definition = RegisterUseCaseFactory)
    single<AgeRatingsFetcher>(definition = AgeRatingsFetcherFactory)
    single<SessionCollector>(definition = SessionCollectorFactory)
    single { SingleLoadProfilesActionDefinition(this, it) as LoadProfilesAction }
    single { SingleDeviceParamsHandlerDefinition(this, it) as DeviceParamsHandler }
    single { SingleVideoDetailUseCase2Definition(this, it) as VideoDetailUseCase2 }
    single { SingleSubscriptionsSourceDefinition(this, it) as SubscriptionsSource }
    single<PurchaseStep>(definition = ProvidePurchaseStepDefinition.INSTANCE)
    single<LoginCheckerUseCase>(definition = LoginCheckerUseCaseFactory)
    single<UserInfoUseCase>(definition = ProvideUserInfoUseCaseDefinition.INSTANCE)
    single { SingleSettingsStoreDefinition(this, it) as SettingsStore }
    single<StateHolder2> { ProfileStorageFactory(this, it) }
    single<PlayerRepository>(definition = DefaultServiceFactory)
    single<DownloadManager>(definition = DownloadManagerProvider)
    // The use cases the login check (LoginCheckerUseCase) takes, which no definition object built.
    singleOf(::CreateSlotUseCase)
    single<DeviceUseCase>(definition = DeviceUseCaseFactory)
    singleOf(::Navigator)
    singleOf(::GenerateNewAccessTokenUseCase)
    singleOf(::GetAllAgeRatingsUseCase)
    singleOf(::GetAllDownloadedMediaUseCase)
    singleOf(::GetAllProfilesUseCase)
    singleOf(::GetAllSlotsUseCase)
    singleOf(::GetAppParamsUseCase)
    singleOf(::GetChannelsForFilterUseCase)
    singleOf(::GetCurrentCountryUseCase)
    singleOf(::GetGenresForFilterUseCase)
    singleOf(::GetInactivityIntervalUseCase)
    singleOf(::GetUserActiveNotificationsUseCase)
    singleOf(::GetUserInfoUseCase)
    singleOf(::GetUserProfileUseCase)
    singleOf(::IsUserEmailVerifiedUseCase)
    singleOf(::LogoutUseCase)
    singleOf(::UpdateAppParamsUseCase)
    // Also in workersModule (ServiceModuleConfig.kt), which does not compile yet.
    singleOf(::UpdateDrupalIdToDownloadedUseCase)
    singleOf(::DispatcherProvider)
    // The notification centre's list (by section) and its read marker.
    single<UserNameLoader>(definition = UserNameLoaderFactory)
    singleOf(::MarkNotificationAsReadUseCase)
    // The profile form's use cases (create, edit, delete, avatars, app params) and their holder.
    singleOf(::CreateProfileUseCase)
    singleOf(::EditProfileUseCase)
    singleOf(::DeleteProfileUseCase)
    singleOf(::GetAvatarsUseCase)
    singleOf(::FetchAppParamsUseCase)
    singleOf(::DeleteAppParamUseCase)
    singleOf(::ProfileSelectionFlow)
    singleOf(::AbstractProfileUseCaseProvider)
    // The home screen's kids switch, shared by its filter header and its view model.
    single { KidsModeController() }
    // The strip items already reported as seen.
    single { ViewedItemsRecorder() }
    // The one image loader (Coil) every image view and notification loads through.
    single(definition = HttpClientProvider)
    // The homepage's: its page layout, notification count, detail opening, strip items and search history.
    singleOf(::GetStripByPageIdUseCase)
    singleOf(::UserRepository)
    singleOf(::WatchlistUseCase)
    singleOf(::GetRecombeeUsersToItemWork)
    singleOf(::EpgProgramListUseCase)
    factoryOf(::StripContentLoader)
    singleOf(::LastSearchedUseCase)
    singleOf(::DeleteAllSearchesUseCase)
    single { SingleGetSearchItemsUseCaseDefinition(this, it) as GetSearchItemsUseCase }
    single { SingleSaveNewSearchUseCaseDefinition(this, it) as SaveNewSearchUseCase }
    single { SingleDeleteLastSearchUseCaseDefinition(this, it) as DeleteLastSearchUseCase }
    singleOf(::SearchResultsUseCase)
    single<CastSessionUseCase>(definition = CastSessionUseCaseFactory)
    single<SearchUseCases>(definition = SearchUseCasesFactory)
    // A new one for each request, as its name says.
    factory { FactoryTokenSourceDefinition(this, it) as TokenSource }
    factory<NotificationTokenSyncTask>(definition = NotificationTokenSyncTaskFactory)
    // Push messages' and notifications' link fields to their Deeplink.
    single { DeeplinkFactory() }
    // Each screen's own loading state.
    factory { BooleanStateHolder() }
    // The account's and the strips' repositories with their local stores, as workersModule
    // (ServiceModuleConfig.kt, which names classes that exist nowhere) writes them.
    single<AuthDao> { get<PrimaDatabase>().userProfileDao }
    single<AuthRepository2>(definition = AuthLocalSourceFactory)
    single<MediaDownloadRepository> { MediaDownloadRepositoryImpl(get(), checkNotNull(DownloadTracker.instance)) }
    single<AuthRemoteSource> { AuthRepositoryImpl(get(), get(), get(), get(), get()) }
    single<StripRepository>(definition = StripRepositoryDefinition)
    single<ProfileRepository> {ProfileRepository(androidContext(), get(), get())}
    // The playback repository's signed-in user and the downloaded media the cast session lists.
    single { CollectorAdapter(get()) }
    single<CastSessionSource>(definition = ProvideCastSessionSourceDefinition.INSTANCE)
    // The content detail's use cases (ContentDetailUseCases, which the player's view model takes), in
    // workersModule's words and through their definition objects where the tree has them.
    single { GetBonusByIdUseCase(get(), get(), get()) }
    single { GetShowByIdUseCase(get(), get(), get()) }
    single { SingleCastSessionHandlerDefinition(this, it) as CastSessionHandler }
    single { SingleSubscribeToEpisodesUseCaseDefinition(this, it) as SubscribeToEpisodesUseCase }
    single { UnsubscribeFromEpisodesUseCase() }
    single { EpisodeOrderingLoader(get()) }
    single { RecordDetailViewUseCase() }
    single { RecordRatingsUseCase() }
    single { RecordBookmarkUseCase() }
    single { DeleteBookmarkUseCase() }
    single { SingleProfileLikeCollectorDefinition(this, it) as ProfileLikeCollector }
    single { SingleProfileParamsCollectorDefinition(this, it) as ProfileParamsCollector }
    single { SingleProfileRecommendationFlowDefinition(this, it) as ProfileRecommendationFlow }
    single { GenerateDeepLinkUseCase() }
    single { IsContentInMyListUseCase() }
    single { IsContentRatedUseCase() }
    single { NotificationOwnershipUseCase() }
    single { ChannelUseCase(get()) }
    single { GetNextPlayingProgramUseCase() }
    single { GetTitleSeasonsUseCase(get(), get(), get()) }
    single { TitleNextItemUseCase(get(), get(), get()) }
    single { GetFirstTitleBonusUseCase(get(), get(), get()) }
    single { GetStripIdForSimilarUseCase() }
    single { ContentDetailUseCases(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // The upsell sheet's hero strip (UpsellWithListViewModel), as ServiceModuleConfig's body writes it.
    factory { HeroStripFetcher(get()) }
}
