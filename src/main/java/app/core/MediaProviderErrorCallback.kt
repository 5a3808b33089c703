/*
 * Reports a failed MediaProvider info lookup to the flow callback as an IllegalArgumentException.
 */
package app.core

internal class MediaProviderErrorCallback(private val callback: FlowCallback<MediaProviderInfo>) : Function0<Unit> {

    override fun invoke() {
        callback.onError(IllegalArgumentException("Unable to get MediaProvider info"))
    }
}
