/*
 * Suspending wrapper that runs the delete-subscription use case and returns its result.
 */
package app.core

import cz.obvano.domain.usecase.auth.payment.DeleteSubscriptionUseCase

class DeleteSubscriptionContinuation(
    val useCase: DeleteSubscriptionUseCase,
) {

    suspend fun run(): Any? = useCase.doWork()
}
