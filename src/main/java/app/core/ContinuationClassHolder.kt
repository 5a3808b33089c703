/*
 * Holds the class name of the experimental coroutines Continuation type.
 */
package app.core

object ContinuationClassHolder {
   val CONTINUATION_CLASS = ClassName("kotlin.coroutines.experimental.Continuation")
}
