/*
 * Single-method callback, so a Kotlin lambda can serve as a ResultListener.
 */
package app.core

fun interface ResultListener {
	fun onResult(args: MorphingResultArgs)
}
