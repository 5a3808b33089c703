/*
 * Action adapter whose execute ignores its Unit params and refreshes the session through the PIN
 * use case.
 */
package app.core

class SessionRefresher(private val pinUseCase: PinUseCase) :
    ActionAdapter<Unit>() {
    override suspend fun execute(params: Unit) = pinUseCase.refreshSession()
}
