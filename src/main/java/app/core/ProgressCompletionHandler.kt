/*
 * When notified of completion, builds the result for its source with ProgressReporter.resultOf and
 * passes it to the callback.
 */
package app.core

class ProgressCompletionHandler(
    val resultCallback: ProgressReporter.Callback,
    val resultSource: ProgressReporter.Source,
) : CompletionNotifier.Listener {
    override fun onCompleted() {
        resultCallback.onResult(ProgressReporter.resultOf(resultSource))
    }
}
