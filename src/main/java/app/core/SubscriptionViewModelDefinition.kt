/*
 * Koin definition that builds a PlayerBasedViewModel: it resolves each dependency from the given
 * scope, takes the Android application from the scope, and passes them all to the constructor; the
 * parameters holder is not read.
 */
package app.core

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SubscriptionViewModelDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Each scope.get throws if Koin has no definition for the type, so every one of these must
        // be declared in a loaded module.
        val personPositions = scope.get<ConfigRepository>()

        val playerEventDispatcher = scope.get<ContentDetailUseCases>()

        val personPositions3 = scope.get<LocalStoreManager>()

        val playingMedia = scope.get<NavigationEvents>()

        val connectionStateManager = scope.get<ConnectionStateManager>()

        val appPreferences = scope.get<AppPreferences>()

        val errorDialogs = scope.get<ErrorDialogs>()

        val personPositions4 = scope.get<PlaybackRepository>()

        val analyticsTracker = scope.get<AnalyticsTracker2>()

        val personPositions2 = scope.get<FirebaseRemoteConfig>()

        val tracker = scope.get<Tracker>()

        val personPositions5 = scope.get<DownloadedMediaDao>()

        // androidApplication only works when Koin was started with an Android context.
        val application = scope.androidApplication()

        val textLogger = scope.get<TextLogger>()

        // Arguments are positional, so they follow the constructor's order, not the order resolved
        // above; for example the application is first and FirebaseRemoteConfig is eleventh.
        return PlayerBasedViewModel(
            application,
            playerEventDispatcher,
            personPositions3,
            personPositions4,
            personPositions5,
            connectionStateManager,
            playingMedia,
            errorDialogs,
            personPositions,
            analyticsTracker,
            personPositions2,
            appPreferences,
            tracker,
            textLogger
        )
    }
}
