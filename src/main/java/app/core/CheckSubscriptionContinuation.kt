/*
 * Holds the suspended state of checkUserSubscription for a NotificationDetailViewModel. Each
 * resume stores the incoming result, sets the label's sign bit and re-enters that function with
 * itself as the continuation.
 */
package app.core

import cz.obvano.domain.model.deeplink.Deeplink

internal class CheckSubscriptionContinuation(
    val viewModel: NotificationDetailViewModel,
    completion: CoroutineJob,
) : ContinuationBase(completion) {
    var savedViewModel: NotificationDetailViewModel? = null
    var deeplink: Deeplink? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return NotificationDetailViewModel.checkUserSubscription(viewModel, null, this)
    }
}
