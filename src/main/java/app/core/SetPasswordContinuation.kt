/*
 * Invoking it stores the given password in the view model's passwordState.
 */
package app.core

class SetPasswordContinuation(
    val viewModel: LoginViewModel2,
    val password: String,
) {
    suspend operator fun invoke() {
        viewModel.passwordState.value = password
    }
}
