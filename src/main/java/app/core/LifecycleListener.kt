/*
 * Declares a pair of callbacks, onStart and onStop, each receiving an EventMarker.
 */
package app.core

interface LifecycleListener<T> {

    fun onStart(event: EventMarker)

    fun onStop(event: EventMarker)

}
