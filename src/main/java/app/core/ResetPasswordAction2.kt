/*
 * Requests a password reset for one email through the view model's repository, then reports the
 * outcome on the view model's channels. The success flag is sent first; only error codes -2 and
 * -32604 also signal finish.
 */
package app.core

import cz.obvano.core.ui.forgottenPasswordFragment.ForgottenPasswordViewModel

class ResetPasswordAction2(
    private val viewModel: ForgottenPasswordViewModel,
    private val email: String
) {
    suspend operator fun invoke() {
        val response = viewModel.passwordRepository.resetPassword(email)
        val success = response.result is ApiResultSuccess
        viewModel.passwordResetChannel.send(success)
        if (response.result is ApiResultError) {
            when (response.error?.code) {
                -2 -> {
                    viewModel.finishChannel.send(Unit)
                }

                -32604 -> {
                    viewModel.finishChannel.send(Unit)
                }
            }
        }
    }
}
