package app.core

/**
 * Where the device screens go once a slot is free, handed on to the app's navigation events. The
 * notification-permission prompt goes Back, as the splash and the profile pick send it when the
 * permission is missing; popupTo is the graph left behind.
 */
class Navigator(private val navigationEvents: NavigationEvents) {
    sealed class Destination {
        object Home : Destination()
        object PermissionPrompt : Destination()
    }

    suspend fun navigate(destination: Destination, popupTo: Int) = navigationEvents.navigate(
        when (destination) {
            // The app's home (the bottom navigation), as the profile pick goes on; NavigationEvents' Home is the welcome board.
            Destination.Home -> NavigationEvents.Destination.Login
            Destination.PermissionPrompt -> NavigationEvents.Destination.Back
        },
        popupTo
    )
}
