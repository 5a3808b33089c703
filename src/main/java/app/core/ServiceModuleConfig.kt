/*
 * Registers the app's dependency graph with Koin. Each entry maps a type to a block that builds
 * it, and every get() inside a block asks the container for the definition matching that
 * constructor parameter's type. Most entries are single, so the object is built once, on first
 * lookup, and then shared by every later consumer; the closing group are factory entries that
 * build a new object on each lookup. Because construction is lazy, declaration order does not
 * matter, but a missing type or a dependency cycle only surfaces when that chain is first
 * resolved.
 */
package app.core

import com.evnorix.ottplayer.offline.DownloadTracker
import com.evnorix.ottplayer.offline.OfflineStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Must be loaded in the Koin start call together with any modules that register types needed by
 * these constructors but not declared here; otherwise the first lookup that reaches such a type
 * throws.
 */
val workersModule = module {

    single<EpisodeOrderingLoader> { EpisodeOrderingLoader(get()) }

    single<ConfigHolder> { ConfigHolder(get()) }
    single<StripUseCase> { StripUseCase(get()) }
    single<UserNameLoader> { UserNameLoader(get(), get()) }
    single<UserRepository> { UserRepository(get(), get()) }
    // Registered under the interface type only, so consumers must ask for AuthRemoteSource; a
    // request for AuthRepositoryImpl itself finds no definition in this module.
    single<AuthRemoteSource> { AuthRepositoryImpl(get(), get(), get(), get(), get()) }
    // The builder is passed as a named definition value instead of an inline block, so that value
    // decides what is constructed and from which dependencies; the container still caches the
    // result as one StripRepository.
    single<StripRepository>(definition = StripRepositoryDefinition)
    // Same interface-to-implementation binding as the auth source: only StripRemoteSource resolves
    // to this instance.
    single<StripRemoteSource> { RecombeeRepositoryImpl(get(), get()) }
    single<SettingsStore> { SettingsStore(get()) }
    single<ProfileStore> { ProfileStore(get(), get(), get(),get()) }
    single<ProfileSelectionFlow> { ProfileSelectionFlow(get()) }
    single<OfflineStore> { OfflineStore(get()) }
    single<DeleteProfileUseCase> { DeleteProfileUseCase(get()) }
    single<DeviceStatus> { DeviceStatus(get()) }
    single<RegisterUseCase> { RegisterUseCase(get()) }
    single<ConfigProvider> { ConfigProvider(get()) }
    single<SetUserProfileUseCase> { SetUserProfileUseCase(get(), get(), get(), get()) }
    // Built with no dependencies and held as a single, so every class that injects
    // SessionTokenStore shares one instance and sees any state it holds.
    single<SessionTokenStore> { SessionTokenStore() }
    single<SessionCollector> { SessionCollector(get()) }
    single<ProfileCache> { ProfileCache(get()) }
    single<SubscriptionCache> { SubscriptionCache(get(),get()) }
    // VideoDetailUseCase and VideoDetailUseCase2 further down are distinct types, so each gets its
    // own instance, and neither satisfies a request for the other.
    single <VideoDetailUseCase> {VideoDetailUseCase(get(), get(), get())}

        single<VideoBySerialUseCase> {VideoBySerialUseCase(get(), get(), get())}
    single<StripItemFlow> {StripItemFlow(get())}
    single<GetBonusByIdUseCase> {GetBonusByIdUseCase(get(), get(), get())}
    single<UserProfilesUseCase> {UserProfilesUseCase(get())}
    single<GetShowByIdUseCase> {GetShowByIdUseCase(get(), get(), get())}
    single<ProfileLoader> {ProfileLoader(get(), get(), get(), get(), get(), get())}
    single<SubscriptionRepository> {SubscriptionRepository(get())}

    single<NotificationsCache> {NotificationsCache(get(), get())}
    single<SubscriptionsSource> {SubscriptionsSource(get())}
    single<ScheduleEmitter> {ScheduleEmitter(get())}
    single<ProfileSource2> {ProfileSource2(get())}
    single<SubscribeToEpisodesUseCase> {SubscribeToEpisodesUseCase(get(), get())}
    // DownloadTracker and OfflineStore come from the offline package imported above, but
    // registering them here makes them shared singles within this graph like any other entry.
    single<DownloadTracker> {DownloadTracker(get(), get())}

    single<CastSessionHandler> {CastSessionHandler(get())}
    single<VideoDetailUseCase2> {VideoDetailUseCase2(get())}
    single<ChannelStore> {ChannelStore(get(), get(), get())}
    single<ConfigUpdater> {ConfigUpdater(get())}
    single<SearchHistory> {SearchHistory(get(), get(), get())}
    // Each get() is resolved separately by the type of the parameter it fills, so building this
    // single also builds every not-yet-created single it depends on; its first lookup can be
    // costly and is where a missing definition throws.
    single<LoginCheckerUseCase> {LoginCheckerUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())}
    single<AccountLinker> {AccountLinker(get(), get())}
    single<CastLoader> {CastLoader(get())}
    single<SuspendCallHandler> {SuspendCallHandler(get())}
    single<ProfileCatalog> {ProfileCatalog(get())}
    single <CastSessionSource> {CastSessionSource(get())}
    single<SaveDownloadedMediaUseCase> {SaveDownloadedMediaUseCase(get())}
    single<DeviceParams> {DeviceParams(get())}
    single<NotificationsSource> {NotificationsSource(get(), get())}
    single <CollectorAdapter> {CollectorAdapter(get())}
    // This has the widest constructor in the module, and Kotlin matches the get() calls to it by
    // position, so adding or removing a ContentDetailUseCases parameter needs the same change in
    // the get() calls here.
    single <ContentDetailUseCases> {ContentDetailUseCases(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())}
    single<TitleNextItemUseCase> {TitleNextItemUseCase(get(), get(), get())}
    single<GetTitleSeasonsUseCase> {GetTitleSeasonsUseCase(get(), get(), get())}
    single<ProfileGate> {ProfileGate(get())}
    single<DeleteLastSearchUseCase> {DeleteLastSearchUseCase(get())}
    single<SuspendRunner> {SuspendRunner(get())}
    single<LikesSource> {LikesSource(get(), get())}
    single<SaveNewSearchUseCase> {SaveNewSearchUseCase(get())}
    single<StripItemsFlow> {StripItemsFlow(get())}
    single<VideoSource> {VideoSource(get())}
    single <GetSearchItemsUseCase> {GetSearchItemsUseCase(get(), get(), get())}
    single<SearchUseCases> {SearchUseCases(get(), get(), get(), get(), get(), get(), get(), get())}
    single<CastSessionUseCase> {CastSessionUseCase(get())}
    single<ProfileCallback> {ProfileCallback(get(), get(), get())}
    single<SettingsFlow> {SettingsFlow(get(), get(), get(), get())}
    single<LogoutHandler> {LogoutHandler(get())}
    single<ProfileSync> {ProfileSync(get())}
    single <ProfileFlowFunction> {ProfileFlowFunction(get())}
    single<MessageStore> {MessageStore()}
    single <MessageUseCase> {MessageUseCase(get())}
    single<PinInteractor> {PinInteractor(get())}
    single <SearchSource> {SearchSource(get())}
    single <AdsTracker> {AdsTracker(get())}
    single<PlayerSettings> {PlayerSettings(get(), get())}
    single<DownloadQueue> {DownloadQueue(get(), get(), get(), get())}
    single<MediaParamsAction> {MediaParamsAction(get())}
    single<RatingsCache> {RatingsCache(get())}
    single <DeviceParamsHandler> { DeviceParamsHandler(get()) }
    single <ProfileLikeCollector> { ProfileLikeCollector(get()) }
    single <PaymentRepository> { PaymentRepository(get(), get(), get()) }
    single<GetShowBySlugUseCase> {GetShowBySlugUseCase(get(), get(), get())}
    single<ProfileParamsCollector>{ProfileParamsCollector(get())}
    single<ProfileRecommendationFlow>{ProfileRecommendationFlow(get())}
    single <CacheSettings> {CacheSettings(get())}
    single<LoadProfilesAction> {LoadProfilesAction(get())}
    single<CastSessionFlow> {CastSessionFlow(get())}
    single<AgeRatingsFetcher> {AgeRatingsFetcher(get())}
    single<RatingFetcher> {RatingFetcher(get(), get())}
    single<GetVideoByDrupalIdUseCase> {GetVideoByDrupalIdUseCase(get(), get(), get())}
    single<SeasonFetcher> {SeasonFetcher(get(), get())}
    single <ChannelSource> {ChannelSource(get(), get())}
    single<ChannelRepository> {ChannelRepository(get(), get(), get(), get(), get(), get(), get())}
    single<DeviceRegistry> {DeviceRegistry(get())}
    single <SessionDataCollector> { SessionDataCollector(get()) }
    single <PurchaseStep> { PurchaseStep(get()) }
    single <SuspendingActionAdapter> { SuspendingActionAdapter(get()) }
    single <MetadataReader> { MetadataReader(get()) }
    // Constructed directly in the block rather than through get(), and cached as a single, so
    // every consumer receives the same instance.
    single <FirebaseRemoteConfig> { FirebaseRemoteConfig() }
    single <AgeGate> { AgeGate() }
    single <ChannelUseCase> { ChannelUseCase(get()) }
    single <ChannelsSource> { ChannelsSource(get(), get()) }
    single <ActivityHelper> {ActivityHelper(get(), get())}
    single <SourceFlow> {SourceFlow(get())}
    single <UpdateDrupalIdToDownloadedUseCase> {UpdateDrupalIdToDownloadedUseCase(get())}
    single <StripContentSource> {StripContentSource()}
    single<NoticeManager> {NoticeManager(get())}
    single<SetNotificationAsViewedUseCase> {SetNotificationAsViewedUseCase(get(), get())}
    single<OfflineSettings> {OfflineSettings(get())}
    single<AgeRatingUseCase> {AgeRatingUseCase(get())}
    single<ProfileMarker> {ProfileMarker(get(), get())}
    single<ShowsRepository> {ShowsRepository(get(), get(), get())}
    // androidContext() returns the Context handed to the Koin start call; because this is a
    // single, Delivery keeps that Context for as long as the container lives.
    single<Delivery> {Delivery(androidContext())}
    // Consumers depend on the Logger type, so changing the implementation only requires changing
    // this block.
    single<Logger> {AndroidLogger()}
    single<LoginReminder> {LoginReminder(get())}
    // Like Delivery, this single holds the start-time Context for the container's lifetime.
    single<SessionManager> {SessionManager(androidContext())}
    single<DataSource> {DataSource(androidContext(), get(), get())}
    single<InfoRepository> {InfoRepository(androidContext(), get())}
    single<Downloader> {Downloader(get(), get(), get())}
    single<ProfileRepository> {ProfileRepository(androidContext(), get(), get())}
    single<GetProfilesByDrupalIdsUseCase> {GetProfilesByDrupalIdsUseCase(get())}
    single<ProfileViewModelHelper> {ProfileViewModelHelper(androidContext(), get(), get(), get())}
    single<WatchRepository> {WatchRepository(get(), get(), get())}
    single<PostVideoProgressUseCase> {PostVideoProgressUseCase(get(), get(), androidContext(), get())}
    single<CodeStore> {CodeStore(androidContext())}
    single<PostDeviceCredentialsUseCase> {PostDeviceCredentialsUseCase(get(), get(), get())}
    single<PostDeviceRegisterUseCase> {PostDeviceRegisterUseCase(get(), get(), get())}
    single<TvRepository> {TvRepository(get(), get(), get(), get(), get())}
    single<DlApi> {DlApi(get())}
    // Declared as a factory among the singles, so every consumer gets its own CastConfig; a single
    // that takes one keeps the instance it received when it was built.
    factory <CastConfig> {CastConfig()}
    single<FeedSource> {FeedSource(get(), get())}

    // A fresh instance is created on every lookup
    factory<TokenSource> {TokenSource(get())}
    factory<ProfilePrefs> {ProfilePrefs(get())}
    // This is a plain factory, not a lifecycle-scoped definition, so each lookup yields a new
    // CheckoutViewModel that Koin does not retain. androidApplication() throws unless the Context
    // supplied at start is an Application.
    factory<CheckoutViewModel> {CheckoutViewModel(androidApplication(), get(), get(), get(), get())}
    factory<DeviceInterceptor> {DeviceInterceptor()}
    factory<DeviceAuthInterceptor> {DeviceAuthInterceptor(get())}
    // A new interceptor is created per lookup, but any dependency declared as single is the same
    // shared object across all of them, so only the interceptor's own fields are per-instance.
    factory<AuthorizationInterceptor> {AuthorizationInterceptor(get(), get())}
    // NetworkConfig takes no dependencies; as a factory, every lookup gets a separate object, so a
    // change made to one is not seen through another.
    factory<NetworkConfig> {NetworkConfig()}
}
