package app.core

/** Whether a user is signed in ([AppPreferences.isLoggedInFlow]); Empty: nobody is. */
sealed class LoginState {
    object Empty : LoginState()
    object LoggedIn : LoginState()
}
