/*
 * Builds the Koin definition lambda that creates FBAnalytics. Each time the lambda runs, it
 * resolves FirebaseAnalytics through resolveDependency with the supplied parameters. It gets the
 * other collaborators from the scope, takes the context from resolveContext, and passes everything
 * to the FBAnalytics constructor.
 */
package app.core

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AppServicesDefinition {
    fun appServicesDefinition(): Function2<Scope, ParametersHolder, FBAnalytics> {
        return { scope, params ->
            val firebaseAnalytics = resolveDependency(scope, "\$this\$single", params, "it", FirebaseAnalytics::class.java, null, null) as FirebaseAnalytics
            val userInfoDao = scope.get<UserInfoDao>()
            val accountRepository = scope.get<AccountRepository>()
            val iCountRatio = scope.get<AnalyticsHolder2>()
            val platformParametersProvider = scope.get<AnalyticsHolder>()
            // The context comes from resolveContext instead of a typed scope.get call like the
            // neighbouring lookups.
            val context = resolveContext(scope)
            val firebaseAnalyticsWrapper = scope.get<FirebaseAnalyticsWrapper>()
            val appPreferences = scope.get<AppPreferences>()
            val parentalAnalytics = scope.get<ParentalAnalytics>()
            val generalAnalytics = scope.get<GeneralAnalytics>()
            val authRepository = scope.get<AuthRepository>()
            val profileRepository = scope.get<ProfileRepository>()
            val countRatio = scope.get<CountRatio>()
            val partnerRepository = scope.get<PartnerRepository>()
            val subscriptionRepository = scope.get<SubscriptionRepository>()
            // The arguments are positional and follow FBAnalytics's parameter order, not the order
            // of resolution above. For example, subscriptionRepository is resolved last but passed
            // fifth, so reordering either list without the other would swap same-typed or
            // mismatched dependencies.
            FBAnalytics(
                context,
                firebaseAnalytics,
                userInfoDao,
                accountRepository,
                subscriptionRepository,
                countRatio,
                authRepository,
                iCountRatio,
                profileRepository,
                firebaseAnalyticsWrapper,
                platformParametersProvider,
                partnerRepository,
                parentalAnalytics,
                generalAnalytics,
                appPreferences
            )
        }
    }
}
