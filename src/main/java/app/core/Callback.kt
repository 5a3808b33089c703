/*
 * Single-method interface: implementers supply a no-argument, no-result onComplete action.
 */
package app.core

interface Callback {
  fun onComplete()
}
