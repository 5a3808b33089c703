/*
 * Gives TokenListener implementers an onResult that ignores every result, which subclasses cannot
 * override.
 */
package app.core

abstract class EmptyCallbackBase : TokenListener { final override fun onResult(exception: CRaResponseException?) {}}
