/*
 * Process-wide mutable slot for one DiskCache2, null until a caller assigns it.
 */
package app.core

object SharedHolder {
    var lazyValue: DiskCache2? = null
}
