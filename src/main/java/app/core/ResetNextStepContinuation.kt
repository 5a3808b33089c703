/*
 * Invoking it calls br7.a.a with "resetNextStep" and then sets the checker's screenStepState back
 * to StartScreen.FIRST; resetNextStep does this in one call.
 */
package app.core

import app.core.br7

class ResetNextStepContinuation(
    val checker: LoginAccountChecker,
) {
    suspend operator fun invoke() {
        br7.a.a("resetNextStep")
        checker.screenStepState.value = StartScreen.FIRST
    }
}

suspend fun LoginAccountChecker.resetNextStep() = ResetNextStepContinuation(this)()
