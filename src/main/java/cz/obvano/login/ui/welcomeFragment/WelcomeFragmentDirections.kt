package cz.obvano.login.ui.welcomeFragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.obvano.app.R

/**
 * The actions of the welcome screen (nav_login).
 */
class WelcomeFragmentDirections private constructor() {
    companion object {
        fun toCreateAccount(): NavDirections = ActionOnlyNavDirections(R.id.proceed_to_registration)

        fun toLogin(): NavDirections = ActionOnlyNavDirections(R.id.proceed_to_login)
    }
}
