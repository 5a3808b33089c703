/*
 * After app settings load successfully, this asks FeatureManager about eleven features, giving
 * each check its own callback object built with an integer argument. A settings error does
 * nothing.
 */
package app.core

class AnalyticsInitListener : AppSettingsManager.Callback {
    override fun onSuccess() {
        FeatureManager.checkFeature(FeatureCallback(10), FeatureManager.Feature.AAM)
        FeatureManager.checkFeature(DataFilteringCallback(14), FeatureManager.Feature.RestrictiveDataFiltering)
        FeatureManager.checkFeature(PrivacyCallback(13), FeatureManager.Feature.PrivacyProtection)
        FeatureManager.checkFeature(DeactivationCallback(13), FeatureManager.Feature.EventDeactivation)
        FeatureManager.checkFeature(IapCallback(6), FeatureManager.Feature.IapLogging)
        FeatureManager.checkFeature(ProtectedModeCallback(9), FeatureManager.Feature.ProtectedMode)
        FeatureManager.checkFeature(RuleMatchingCallback(9), FeatureManager.Feature.MACARuleMatching)
        FeatureManager.checkFeature(BlocklistCallback(10), FeatureManager.Feature.BlocklistEvents)
        // FeatureCallback is used here and for AAM, and FilterCallback serves both the
        // sensitive-params and CloudBridge checks, each time with its own argument.
        FeatureManager.checkFeature(FeatureCallback(11), FeatureManager.Feature.FilterRedactedEvents)
        FeatureManager.checkFeature(FilterCallback(11), FeatureManager.Feature.FilterSensitiveParams)
        FeatureManager.checkFeature(FilterCallback(10), FeatureManager.Feature.CloudBridge)
    }

    /**
     * Because every check is started only from onSuccess, a failed settings load registers no
     * feature callbacks.
     */
    override fun onError() {
    }
}
