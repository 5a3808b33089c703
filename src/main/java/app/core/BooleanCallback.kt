/*
 * A single-result boolean callback; as a fun interface, a lambda can implement it.
 */
package app.core

fun interface BooleanCallback {
  fun onResult(result: Boolean)
}
