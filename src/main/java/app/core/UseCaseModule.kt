package app.core

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * The data layer's use cases, repositories and helpers whose definition objects no other module
 * used; each is created once, on first request, and shared.
 */
val useCaseModule = module {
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
    single<PurchaseStep>(definition = ProvidePurchaseStepDefinition.INSTANCE)
    single<LoginCheckerUseCase>(definition = LoginCheckerUseCaseFactory)
    single { SingleSettingsStoreDefinition(this, it) as SettingsStore }
    single<StateHolder2> { ProfileStorageFactory(this, it) }
    single<PlayerRepository>(definition = DefaultServiceFactory)
    single<DownloadManager>(definition = DownloadManagerProvider)
    // The use cases the login check (LoginCheckerUseCase) takes, which no definition object built.
    singleOf(::CreateSlotUseCase)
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
    // The screens' and stores' dispatchers (main, background, io).
    single<ConfigRepository> { AppThemeProvider() }
    // The homepage's: its page layout, notification count, detail opening, strip items and search history.
    singleOf(::GetStripByPageIdUseCase)
    singleOf(::UserRepository)
    singleOf(::PaymentRepository)
    singleOf(::WatchlistUseCase)
    singleOf(::GetRecombeeUsersToItemWork)
    singleOf(::EpgProgramListUseCase)
    factoryOf(::StripContentLoader)
    singleOf(::LastSearchedUseCase)
    singleOf(::DeleteAllSearchesUseCase)
    // A new one for each request, as its name says.
    factory { FactoryTokenSourceDefinition(this, it) as TokenSource }
    factory<NotificationTokenSyncTask>(definition = NotificationTokenSyncTaskFactory)
    // Each screen's own loading state.
    factory { BooleanStateHolder() }
}
