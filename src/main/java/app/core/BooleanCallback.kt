package app.core

/**
 * Receives one boolean outcome through onResult.
 */
interface BooleanCallback {
  fun onResult(result: Boolean)
}
