/*
 * Assembles a LoginCheckerUseCase from twenty use cases, each resolved by type from the Koin scope
 * into a local before construction begins. All resolutions run eagerly, so if any of these types
 * has no definition, Koin throws while this factory runs and no LoginCheckerUseCase is built. The
 * locals are then handed to the constructor positionally, in an order of their own rather than the
 * order they were fetched in.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoginCheckerUseCaseFactory : Function2<Scope, ParametersHolder, LoginCheckerUseCase> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): LoginCheckerUseCase {
        // Local names do not describe the types they hold: settings is an
        // IsUserEmailVerifiedUseCase, authRepository a GetUserProfileUseCase and configUpdater an
        // UpdateAppParamsUseCase, so go by each type argument when editing this list.
        val accountFlow = scoped.get<GenerateNewAccessTokenUseCase>()
        val settings = scoped.get<IsUserEmailVerifiedUseCase>()
        val notificationsUseCase = scoped.get<GetAllSlotsUseCase>()
        val profileSelection = scoped.get<GetAllProfilesUseCase>()
        val profileUpdater = scoped.get<SetUserProfileUseCase>()
        val authRepository = scoped.get<GetUserProfileUseCase>()
        val profileLoader = scoped.get<GetAppParamsUseCase>()
        val configUpdater = scoped.get<UpdateAppParamsUseCase>()
        val subscriptionRepository = scoped.get<GetUserInfoUseCase>()
        val sessionCollector = scoped.get<LogoutUseCase>()
        val stripItemFlow = scoped.get<GetChannelsForFilterUseCase>()
        val stripItemsFlow = scoped.get<GetGenresForFilterUseCase>()
        val paramsUpdater = scoped.get<CreateSlotUseCase>()
        // ageRatings holds the GetCurrentCountryUseCase, while ratings further down is the
        // GetAllAgeRatingsUseCase, so the two are distinct types.
        val ageRatings = scoped.get<GetCurrentCountryUseCase>()
        val profilesAction = scoped.get<GetUserActiveNotificationsUseCase>()
        val videoFetcher = scoped.get<GetVideoByIdUseCase>()
        val downloadsUseCase = scoped.get<GetAllDownloadedMediaUseCase>()
        val downloadOpsUseCase = scoped.get<UpdateDrupalIdToDownloadedUseCase>()
        val deviceUseCase = scoped.get<GetInactivityIntervalUseCase>()
        val ratings = scoped.get<GetAllAgeRatingsUseCase>()
        // Arguments are positional and reordered relative to the resolutions: third is
        // profileSelection (GetAllProfilesUseCase), seventh profileUpdater, ninth
        // notificationsUseCase; any change must keep this list aligned with the constructor's
        // twenty parameters.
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
