package cz.obvano.core.ui.forgottenPasswordFragment

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** The "e-mail sent" dialog's button: leaves the forgotten-password screen. */
class ForgottenPasswordNavigation(private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
