/*
 * Implements load by handing each request straight to the inherited read.
 */
package app.core

class CachedLoader<T>(source: ValueSource<T>) : BaseLoader<T>(source) {
    override fun load(request: LoadRequest): T {
        return read(request)
    }
}
