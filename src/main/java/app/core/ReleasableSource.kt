/*
 * Source that fetches a value for an input and can be released.
 */
package app.core

interface ReleasableSource {
    fun fetch(input: FetchInput): Any?
    fun release()
}
