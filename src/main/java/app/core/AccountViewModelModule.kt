package app.core

import cz.obvano.core.ui.forgottenPasswordFragment.ForgottenPasswordViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf

/**
 * The account screens' view models: who is watching, the account page, account deletion, PIN
 * creation and the forgotten password; each screen gets its own instance.
 */
val accountViewModelModule = org.koin.dsl.module {
    viewModel { MainViewModelDefinition()(this, it) }
    viewModelOf(::AccountViewModel)
    viewModelOf(::DeleteAccountViewModel)
    viewModelOf(::CreatePinViewModel)
    viewModelOf(::ForgottenPasswordViewModel)
}
