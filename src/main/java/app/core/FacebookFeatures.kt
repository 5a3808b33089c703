package app.core

import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.errorreport.ErrorReportHandler

/** The Facebook SDK's feature switches (FeatureManager), as the SDK's copied classes ask them. */
object FacebookFeatures {
    /** Calls back with whether the feature is on. */
    @JvmStatic
    fun report(callback: FeatureManager.Callback, feature: FeatureManager.Feature) {
        FeatureManager.checkFeature(feature, callback)
    }

    object ReportType {
        @JvmField
        val ErrorReport: FeatureManager.Feature = FeatureManager.Feature.ErrorReport
    }
}

/** Whether the Facebook SDK is up, so that its reports can be kept. */
object FacebookSdkState {
    @JvmStatic
    fun isEnabled(): Boolean = FacebookSdk.isInitialized()
}

/**
 * Keeps an error message as a Facebook SDK error report once the error-report feature is known to be on.
 * kind is the SDK's number for this callback among its feature callbacks.
 */
class FacebookErrorReport(private val message: String, private val kind: Int) : FeatureManager.Callback {
    override fun onCompleted(enabled: Boolean) {
        if (enabled) {
            ErrorReportHandler.save(message)
        }
    }
}
