/*
 * An immutable holder for a single Long value, millis.
 */
package app.core

class TimeHolder(
	val millis: Long
)
