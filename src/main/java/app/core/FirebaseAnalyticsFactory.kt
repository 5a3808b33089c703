package app.core

import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseAnalyticsFactory : (Scope, ParametersHolder) -> AnalyticsHolder {
    /**
     * Parameters are ignored, and FirebaseAnalytics is fetched from the scope on every call.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ) = AnalyticsHolder(firebaseAnalytics = scope.get<FirebaseAnalytics>())
}
