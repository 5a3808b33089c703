package app.core

/** The web account page: urlProvider opens the auth site's pages signed in. */
class AccountViewModel(
    val urlProvider: VerifyUrlBuilder,
) : ViewModelBase()
