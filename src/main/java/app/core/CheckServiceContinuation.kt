/*
 * Holds the suspended state of MainViewModel.checkService. On resume it stores the incoming result
 * and sets the top bit of label. It then re-enters checkService with itself as the continuation.
 */
package app.core

import kotlin.coroutines.Continuation

class CheckServiceContinuation(
    val viewModel: MainViewModel,
    continuation: Continuation<Any?>?
) : ContinuationBase(continuation) {
    // Kept across suspension points by the view model
    var spilledViewModel: MainViewModel? = null
    var spilledResult: StatefulResult? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        return viewModel.checkService(this)
    }
}
