package cz.obvano.login.ui.changeEmailFragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.obvano.app.R

/**
 * The actions of the change e-mail screen: back to sign-in, to enter the password again.
 */
class ChangeEmailFragmentDirections private constructor() {
    companion object {
        fun toLoginEnterPassword(): NavDirections = ActionOnlyNavDirections(R.id.proceed_to_login)
    }
}
