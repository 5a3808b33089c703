/*
 * A continuation that resumes ProfileDetailViewModel.setupGoogleConsent. It stores the value it
 * was resumed with and calls the function again, passing itself, so the call continues at its
 * stored label.
 */
package app.core

import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.coroutines.Continuation

class SetupGoogleConsentContinuation2(
    val viewModel: ProfileDetailViewModel,
    completion: Continuation<in SetupGoogleConsentContinuation2>
) : ContinuationBase(completion) {

    /**
     * These fields hold values across a suspension; invokeSuspend writes only result.
     */
    var owner: ProfileDetailViewModel? = null
    var consent: FirebaseAnalytics.a? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Flag the continuation as resumed before re-entering the consent setup.
        label = label or Integer.MIN_VALUE
        // Returns whatever setupGoogleConsent returns, which can be a suspension marker.
        return ProfileDetailViewModel.setupGoogleConsent(viewModel, this)
    }
}
