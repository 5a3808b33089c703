package app.core

/**
 * Využívá se v LoginViewModelu.
 * Nastavuje změněný text do emailu z UI.
 */
class SetEmailAction(
    private val viewModel: LoginViewModel, private val text: String
) {
    /**
     * The text is emitted as given, with no trimming or validation.
     */
    suspend operator fun invoke() {
        viewModel.emailState.emit(text)
    }
}
