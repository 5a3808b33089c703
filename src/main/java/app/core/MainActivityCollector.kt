/*
 * Hands each emitted value to the activity's navigateWhenReady; a value that is not a Destination
 * makes the cast throw ClassCastException.
 */
package app.core

import cz.obvano.app.ui.mainActivity.MainActivity

internal class MainActivityCollector<T>(
    private val activity: MainActivity,
) : ValueEmitter<T> {
    override suspend fun emit(value: T) {
        activity.navigateWhenReady(value as NavigationEvents.Destination, null)
    }
}
