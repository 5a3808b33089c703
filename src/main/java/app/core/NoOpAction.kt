/*
 * A shared callback that does nothing, for callers that need a non-null action.
 */
package app.core

val NoOpAction: () -> Unit = {
	//No-op
}
