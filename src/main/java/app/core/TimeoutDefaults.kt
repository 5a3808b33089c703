/*
 * Holds one shared SharingTimeout built from 5,000 and Long.MAX_VALUE.
 */
package app.core

object TimeoutDefaults {
    @JvmField
    val DEFAULT_TIMEOUT = SharingTimeout(5_000L, Long.MAX_VALUE)
}
