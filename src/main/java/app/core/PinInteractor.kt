/*
 * Fetches by submitting the params' PIN to the PIN use case; the PIN is null when Params is built
 * without one.
 */
package app.core

class PinInteractor(private val pinUseCase: PinUseCase) :
    SuspendingFetcher<PinInteractor.Params, Any?>() {
    override suspend fun fetch(params: Params) = pinUseCase.submitPin(params.pin)

    data class Params(
            val pin: String? = null
    )
}
