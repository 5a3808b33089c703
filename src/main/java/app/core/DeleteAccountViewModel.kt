package app.core

/**
 * The delete-account web page. Once the page reports the account deleted, the app signs out
 * and goes back to the start.
 */
class DeleteAccountViewModel(
    val authUrlProvider: VerifyUrlBuilder,
    val dispatcherProvider: DispatcherProvider,
    private val authRepository: AuthRemoteSource,
    private val navigationEvents: NavigationEvents,
) : ViewModelBase() {

    suspend fun onAccountDeleted() {
        authRepository.logout()
        navigationEvents.navigate(NavigationEvents.Destination.Home, null)
    }
}
