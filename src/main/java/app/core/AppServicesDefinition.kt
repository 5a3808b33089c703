package app.core

import com.google.firebase.analytics.FirebaseAnalytics
import app.core.ij5
import app.core.yp6

object AppServicesDefinition {
    fun appServicesDefinition(): Function2<yp6, ij5, FBAnalytics> {
        // Each run of the lambda resolves every dependency from the given scope, then builds one
        // FBAnalytics.
        return { scope, params ->
            val firebaseAnalytics = resolveDependency(scope, "\$this\$single", params, "it", FirebaseAnalytics::class.java, null, null) as FirebaseAnalytics
            val userInfoDao = scope.a(null, UserInfoDao::class, null) as UserInfoDao
            val accountRepository = scope.a(null, AccountRepository::class, null) as AccountRepository
            // Variable names do not match their types: AnalyticsHolder2 is passed eighth,
            // AnalyticsHolder eleventh.
            val iCountRatio = scope.a(null, AnalyticsHolder2::class, null) as AnalyticsHolder2
            val platformParametersProvider = scope.a(null, AnalyticsHolder::class, null) as AnalyticsHolder
            val context = resolveContext(scope)
            val firebaseAnalyticsWrapper = scope.a(null, FirebaseAnalyticsWrapper::class, null) as FirebaseAnalyticsWrapper
            val appPreferences = scope.a(null, AppPreferences::class, null) as AppPreferences
            val parentalAnalytics = scope.a(null, ParentalAnalytics::class, null) as ParentalAnalytics
            val generalAnalytics = scope.a(null, GeneralAnalytics::class, null) as GeneralAnalytics
            val authRepository = scope.a(null, AuthRepository::class, null) as AuthRepository
            val profileRepository = scope.a(null, ProfileRepository::class, null) as ProfileRepository
            val countRatio = scope.a(null, CountRatio::class, null) as CountRatio
            val partnerRepository = scope.a(null, PartnerRepository::class, null) as PartnerRepository
            val subscriptionRepository = scope.a(null, SubscriptionRepository::class, null) as SubscriptionRepository
            // Constructor order differs from lookup order, e.g. subscriptionRepository is fifth
            // and appPreferences last; keep arguments aligned by type.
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
