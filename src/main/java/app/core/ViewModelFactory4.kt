/*
 * Koin view model definition that builds UpsellViewModel. It resolves sixteen collaborators from
 * the scope plus the Android context, then passes all seventeen to the constructor. The lookups
 * run in one order and the constructor call uses another, so the variable names, not the lookup
 * order, tie each value to its parameter.
 */
package app.core

import android.content.Context
import kotlin.jvm.internal.Reflection
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition that creates [UpsellViewModel].
internal object ViewModelFactory4 : (Scope, ParametersHolder) -> UpsellViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): UpsellViewModel {
        // SubscriptionsSource is the only dependency fetched through resolveDependency, with the
        // scope and this call's parameters. All the others except the context use scope.get by
        // type, with no qualifier and no parameters.
        val subscriptionsSource = resolveDependency(
            scope,
            "\$this\$viewModel",
            params,
            "it",
            SubscriptionsSource::class.java,
            null,
            null
        ) as SubscriptionsSource
        // Koin's scope.get throws NoBeanDefFoundException when no definition matches the type, and
        // that aborts creation of the whole view model.
        val configRepository = scope.get<ConfigRepository>(
            clazz = Reflection.getOrCreateKotlinClass(ConfigRepository::class.java),
            qualifier = null,
            parameters = null
        )
        val appPreferences = scope.get<AppPreferences>(
            clazz = Reflection.getOrCreateKotlinClass(AppPreferences::class.java),
            qualifier = null,
            parameters = null
        )
        val analyticsTracker = scope.get<AnalyticsTracker2>(
            clazz = Reflection.getOrCreateKotlinClass(AnalyticsTracker2::class.java),
            qualifier = null,
            parameters = null
        )
        val billingManager = scope.get<BillingManager>(
            clazz = Reflection.getOrCreateKotlinClass(BillingManager::class.java),
            qualifier = null,
            parameters = null
        )
        val castSessionFlow = scope.get<CastSessionFlow>(
            clazz = Reflection.getOrCreateKotlinClass(CastSessionFlow::class.java),
            qualifier = null,
            parameters = null
        )
        // androidContext() throws unless Koin was started with an Android context.
        val context: Context = scope.androidContext()
        val dataCollector = scope.get<SessionDataCollector>(
            clazz = Reflection.getOrCreateKotlinClass(SessionDataCollector::class.java),
            qualifier = null,
            parameters = null
        )
        val purchaseStep = scope.get<PurchaseStep>(
            clazz = Reflection.getOrCreateKotlinClass(PurchaseStep::class.java),
            qualifier = null,
            parameters = null
        )
        val subscriptionRepository = scope.get<SubscriptionRepository>(
            clazz = Reflection.getOrCreateKotlinClass(SubscriptionRepository::class.java),
            qualifier = null,
            parameters = null
        )
        val downloadManager = scope.get<DownloadManager>(
            clazz = Reflection.getOrCreateKotlinClass(DownloadManager::class.java),
            qualifier = null,
            parameters = null
        )
        val navigationEvents = scope.get<NavigationEvents>(
            clazz = Reflection.getOrCreateKotlinClass(NavigationEvents::class.java),
            qualifier = null,
            parameters = null
        )
        val errorDialogs = scope.get<ErrorDialogs>(
            clazz = Reflection.getOrCreateKotlinClass(ErrorDialogs::class.java),
            qualifier = null,
            parameters = null
        )
        val verifyUrlBuilder = scope.get<VerifyUrlBuilder>(
            clazz = Reflection.getOrCreateKotlinClass(VerifyUrlBuilder::class.java),
            qualifier = null,
            parameters = null
        )
        val authRepository = scope.get<AuthRepository>(
            clazz = Reflection.getOrCreateKotlinClass(AuthRepository::class.java),
            qualifier = null,
            parameters = null
        )
        // This lookup is by type alone, so it takes whatever unqualified BooleanStateHolder the
        // scope provides. Its meaning comes only from the constructor slot it fills.
        val isUpsellShown = scope.get<BooleanStateHolder>(
            clazz = Reflection.getOrCreateKotlinClass(BooleanStateHolder::class.java),
            qualifier = null,
            parameters = null
        )
        val contentCounter = scope.get<ContentCounter>(
            clazz = Reflection.getOrCreateKotlinClass(ContentCounter::class.java),
            qualifier = null,
            parameters = null
        )
        // Arguments are positional and must follow UpsellViewModel's parameter order, for example
        // context thirteenth and configRepository last. Because all the types differ, a wrong
        // order fails to compile unless one type is a subtype of another.
        return UpsellViewModel(
            subscriptionsSource,
            navigationEvents,
            subscriptionRepository,
            appPreferences,
            isUpsellShown,
            analyticsTracker,
            authRepository,
            errorDialogs,
            verifyUrlBuilder,
            contentCounter,
            billingManager,
            dataCollector,
            context,
            castSessionFlow,
            purchaseStep,
            downloadManager,
            configRepository
        )
    }
}
