/*
 * Builds a LiveBroadcastViewModel for Koin. The one value supplied at the call site is a
 * BroadcastState read from the parameters. Every other dependency is resolved from the current
 * scope, and the Application comes from androidApplication(). The constructor takes its arguments
 * by position, so the argument order, not the order of the get calls, must match its parameter
 * list.
 */
package app.core

import android.app.Application
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import cz.obvano.liveBroadcast.ui.liveBroadcastFragment.LiveBroadcastViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Two BroadcastState values reach the constructor: passedState from the caller's parameters as the
 * first argument, and broadcastState from the scope later in the list. They are separate lookups,
 * so each must stay in its own position.
 */
val LiveBroadcastViewModelFactory:
        Scope.(ParametersHolder) -> LiveBroadcastViewModel = { params ->
    val passedState = params.get<BroadcastState>()
    val tracker = get<Tracker>()
    val clientConfig = get<ClientConfig>()
    val localStoreManager = get<LocalStoreManager>()
    val broadcastState = get<BroadcastState>()
    val analyticsTracker = get<AnalyticsTracker>()
    val navigationEvents = get<NavigationEvents>()
    val errorDialogs = get<ErrorDialogs>()
    val configRepository = get<ConfigRepository>()
    val featureFlags = get<FirebaseRemoteConfig>()
    val playerRepository = get<PlayerRepository>()
    val downloadedMediaDao = get<DownloadedMediaDao>()
    val contentDetailUseCases = get<ContentDetailUseCases>()
    val connectionStateManager = get<ConnectionStateManager>()
    val textLogger = get<TextLogger>()
    val application: Application = androidApplication()
    val stateHolder = get<StateHolder>()
    val analyticsReporter = get<AnalyticsReporter>()
    LiveBroadcastViewModel(
            passedState,
            clientConfig,
            contentDetailUseCases,
            connectionStateManager,
            configRepository,
            analyticsReporter,
            broadcastState,
            localStoreManager,
            navigationEvents,
            errorDialogs,
            featureFlags,
            tracker,
            analyticsTracker,
            playerRepository,
            downloadedMediaDao,
            textLogger,
            application,
            stateHolder
    )
}
