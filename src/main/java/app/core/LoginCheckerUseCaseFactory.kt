package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Twenty dependencies are resolved first, so any missing definition makes get throw and no
 * LoginCheckerUseCase is built.
 */
object LoginCheckerUseCaseFactory : Function2<Scope, ParametersHolder, LoginCheckerUseCase> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): LoginCheckerUseCase {
        val accountFlow = scoped.get<AccountFlow>()
        val settings = scoped.get<SettingsRepository>()
        val notificationsUseCase = scoped.get<NotificationsUseCase>()
        val profileSelection = scoped.get<ProfileSelectionFlow>()
        // The local name profileUpdater holds the SetUserProfileUseCase, not a separate updater
        // type.
        val profileUpdater = scoped.get<SetUserProfileUseCase>()
        val authRepository = scoped.get<AuthRepository>()
        val profileLoader = scoped.get<ProfileLoader>()
        val configUpdater = scoped.get<ConfigUpdater>()
        val subscriptionRepository = scoped.get<SubscriptionRepository>()
        val sessionCollector = scoped.get<SessionCollector>()
        val stripItemFlow = scoped.get<StripItemFlow>()
        val stripItemsFlow = scoped.get<StripItemsFlow>()
        val paramsUpdater = scoped.get<ParamsUpdater>()
        // ageRatings is the AgeRatingMapper, while ratings further down is the AgeRatingsFetcher,
        // so the two are distinct types.
        val ageRatings = scoped.get<AgeRatingMapper>()
        val profilesAction = scoped.get<ProfilesAction>()
        val videoFetcher = scoped.get<VideoFetcher>()
        val downloadsUseCase = scoped.get<DownloadsUseCase>()
        val downloadOpsUseCase = scoped.get<DownloadOpsUseCase>()
        val deviceUseCase = scoped.get<DeviceUseCase>()
        val ratings = scoped.get<AgeRatingsFetcher>()
        // Arguments follow constructor order, which differs from the fetch order above, for
        // example settings comes second.
        return LoginCheckerUseCase(
            accountFlow,
            settings,
            profileSelection,
            authRepository,
            profileLoader,
            configUpdater,
            profileUpdater,
            subscriptionRepository,
            notificationsUseCase,
            sessionCollector,
            stripItemFlow,
            stripItemsFlow,
            ageRatings,
            paramsUpdater,
            profilesAction,
            downloadsUseCase,
            videoFetcher,
            downloadOpsUseCase,
            deviceUseCase,
            ratings
        )
    }
}
