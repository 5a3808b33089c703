/*
 * Declares a CoroutineJob subtype that is notified through onResult with an Outcome.
 */
package app.core

interface ResultCallback2 : CoroutineJob {
    fun onResult(result: Outcome)
}
