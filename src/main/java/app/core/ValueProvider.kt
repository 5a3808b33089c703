/*
 * A named element that exposes a value, which may be null.
 */
package app.core

interface ValueProvider : Named {
    val value: Any?
}
