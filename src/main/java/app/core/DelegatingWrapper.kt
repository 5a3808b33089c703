package app.core

/**
 * State wrapper whose state is the delegate [Visibility], whose label is the
 * delegate's display name and whose inverse is built from the normalized delegate.
 */
abstract class DelegatingWrapper(val delegate: Visibility) : SearchState() {
    final override fun getState(): Visibility = delegate
    final override fun getLabel(): String = delegate.displayName
    /**
     * Built from the normalized delegate, so the inverse may differ from getState().
     */
    final override fun inverse(): SearchState = SearchStates.fromVisibility(delegate.normalize())
}
