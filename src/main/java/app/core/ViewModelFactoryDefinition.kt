/*
 * Koin definition that resolves fourteen dependencies from the scope, plus the application
 * context, and builds a ViewModelDefinition from them. The parameters holder is never read.
 */
package app.core

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ViewModelFactoryDefinition : Function2<Scope, ParametersHolder, ViewModelDefinition> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModelDefinition {
        // Each scope.get resolves by the declared type. A missing binding makes Koin throw, which
        // fails the whole definition.
        val allSubscriptions: SubscriptionsSource = scope.get()
        val configRepository: ConfigRepository = scope.get()
        val appPreferences: AppPreferences = scope.get()
        val trackers: AnalyticsTracker2 = scope.get()
        val metadataRegistry: SessionDataCollector = scope.get()
        val billingManager: BillingManager = scope.get()
        // The context is the only value not taken through a typed scope.get. It comes from
        // InstrumentUtils.application(scope).
        val context: Context = InstrumentUtils.application(scope)
        val settingsStore: SettingsStore = scope.get()
        val paymentRepository: PaymentRepository = scope.get()
        val subscriptionRepository: SubscriptionRepository = scope.get()
        val downloadManager: DownloadManager = scope.get()
        val errorEvents: NavigationEvents = scope.get()
        val voiceAssistantEvents: ErrorDialogs = scope.get()
        val userManager: UserManager = scope.get()
        val differ: BooleanStateHolder = scope.get()
        // Arguments follow the constructor's order, not the order they were resolved in. For
        // example, errorEvents and voiceAssistantEvents come second and third and configRepository
        // comes last. Any change must match the ViewModelDefinition signature position by
        // position.
        return ViewModelDefinition(
            allSubscriptions,
            errorEvents,
            voiceAssistantEvents,
            appPreferences,
            trackers,
            userManager,
            differ,
            metadataRegistry,
            billingManager,
            context,
            settingsStore,
            paymentRepository,
            subscriptionRepository,
            downloadManager,
            configRepository
        )
    }

}
