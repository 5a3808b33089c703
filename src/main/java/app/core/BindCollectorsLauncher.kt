/*
 * Passes a new ShowSubscriptionTooLowContinuation and the view model's scope to
 * InstrumentUtils.asyncDeferred on each invocation.
 */
package app.core

class BindCollectorsLauncher(val viewModel: ErrorDialogs) : LambdaBase(0),
    () -> Unit {
    override fun invoke(): Unit {
        InstrumentUtils.asyncDeferred(viewModel.scope, null, null, ShowSubscriptionTooLowContinuation(viewModel, null), 3)
        return Unit
    }
}
