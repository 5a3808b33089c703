/*
 * Writes the visibility flag into the view model's bottom bar state.
 */
package app.core

internal fun MainViewModel.setBottomBarState(visible: Boolean) {
    bottomBarState.value = visible
}
