/*
 * Supplies the current time as a millisecond count through a single method.
 */
package app.core

interface Clock {
    fun nowMillis(): Long
}
