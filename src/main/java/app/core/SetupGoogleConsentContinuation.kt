/*
 * Continuation for the suspending setupGoogleConsent step of AbstractProfileViewModel. It keeps
 * the receiver, two saved locals, the last result and a label. On each resumption it stores the
 * result and re-enters resolveAnalyticsConsent, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "cz.obvano.profile.ui.abstractProfile.AbstractProfileViewModel",
    f = "AbstractProfileViewModel.kt",
    l = [349, 349, 356, 356, 363],
    m = "setupGoogleConsent"
)
internal class SetupGoogleConsentContinuation(
    val `$receiver`: AbstractProfileViewModel,
    completion: Continuation<in SetupGoogleConsentContinuation>?
) :
    ContinuationImpl(completion as Continuation<Any?>?) {
    var consentStep: AbstractProfileViewModel? = null

    var consentEvent: Enum<*>? = null

    var result: Any? = null

    var labelState: Int = 0

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`
        // Setting the sign bit of labelState before re-entering marks this call as a resumption of
        // the stored continuation.
        labelState = labelState or Integer.MIN_VALUE
        return AbstractProfileViewModel.resolveAnalyticsConsent(`$receiver`, this)
    }
}
