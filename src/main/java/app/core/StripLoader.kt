/*
 * Contract for a strip source: read or observe its session flow, and fetch with an input and
 * callback.
 */
package app.core

interface StripLoader<T> {
    fun getSession(): SessionFlow?
    fun observe(observer: StripObserver): SessionFlow?
    fun fetch(input: Any?, callback: Fetcher.Callback)
}
