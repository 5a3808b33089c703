package app.core

import android.app.Application
import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import cz.obvano.app.CleevioApp
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind

class CoreModule(private val appContext: CleevioApp) : (Module) -> Unit {
    override fun invoke(module: Module) {
        // One Application instance, also resolvable when a Context is requested.
        module.single<Application> { appContext } bind Context::class
        // The app-wide navigation events, shared by every view model that navigates.
        module.single { NavigationEvents() }
        module.viewModel { MainViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        module.single { RatingRepository(get(), RatingRepository.DeviceInfo(AppVersion.getVersion(appContext))) }
        module.viewModel { RatingDialogViewModel(get(), get(), get(), get()) }
        // What the activity's view model holds: network state, rating prompt, profile session,
        // device, links and errors.
        module.single<ConfigRepository> { AppThemeProvider() }
        module.single { SharedAppPreferences(get()) } bind AppPreferences::class
        module.single { ScreenHistory() }
        module.single { ErrorDialogs(get(), get(), get()) }
        module.single { ConnectionStateManager(get(), get()) }
        module.single { RatingPreferences(get()) }
        module.single { RemoteConfigSource2(get()) }
        module.single { RatingManager(get(), FirebaseRemoteConfig.getInstance(), get(), get()) }
        module.single { ProfileSession(get()) }
        module.single { AppSessionTracker(getAll()) }
        module.single { DeviceInfo(get()) }
        module.single { PaymentRepository(get(), get(), get()) }
        module.single { DeepLinkHandler(get(), get(), get(), get(), get(), get()) }
        module.single { AppErrorHandler(get()) }
        module.single { DeviceIdUseCase(DeviceIdUseCase.RemoteSource(get(), get())) }
        // The push token the profile choice sends (TokenSource).
        module.single { FirebaseMessaging.getInstance() }
        // The store's purchases and products the splash checks before it routes.
        module.single { BillingManager(get(), get()) }
        // The downloaded media's records that the offline store (LocalStoreManager) keeps.
        module.single { SaveDownloadedMediaUseCase(get()) }
        module.single { GetDownloadedMediaUseCase(get()) }
        module.single { DeleteDownloadedMediaUseCase(get()) }
        module.single { DeleteAllDownloadedMediaUseCase(get()) }
        module.single { StoreRepository(get(), get(), get(), get()) }
        // The splash's account check and its view model; the offline store's holder and the offline page.
        module.single { LoginAccountChecker(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        module.viewModel { SplashViewModel(get(), get(), get(), get(), get(), get(), get()) }
        module.single { StorageHolder() }
        module.single { LocalStoreManager(get(), get(), get(), get(), get(), get(), get()) }
        module.viewModel { OfflineViewModel(get(), get(), get(), get()) }
        // The download service tells of each completed download through it.
        module.single { RedirectNotifier() }
        // What the registration form's view model holds besides the account's use cases.
        module.single<ResourceProvider> { AppResourceProvider(get()) }
        module.single { ErrorMapper() }
        module.single { ConsentStateStore() }
        // What the player plays (PlaybackRepository, ProvidePlaybackRepositoryDefinition) and its parts; its
        // LocalCache (AppParamsDao) is CacheModule's. The player's view model reads the remote config.
        module.single { StripCache(get()) }
        module.single { ProgressTracker(get()) }
        module.single { QualityTracker(get()) }
        module.single { ContentFilter() }
        module.single(definition = ProvidePlaybackRepositoryDefinition.INSTANCE)
        module.single { FirebaseRemoteConfig.getInstance() }
        // App-wide events (a payment changed the subscription).
        module.single { EventBus() }
        // The deeplinks the notification detail hands to MainActivity.
        module.single { DeeplinkEvents() }
    }
}
