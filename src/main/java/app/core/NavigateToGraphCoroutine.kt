package app.core

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Navigates to the given destination from a coroutine in the view model's scope
fun AppViewModel.navigateToGraph(destination: NavigationEvents.Destination.CoveredWebview) {
    // Launched in viewModelScope, so navigation is cancelled if the view model is cleared first.
    viewModelScope.launch {
        navigationEvents.navigate(destination, null)
    }
}
