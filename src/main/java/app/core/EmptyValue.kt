/*
 * Declares one internal singleton instance of GenericWrapper over Any.
 */
package app.core

internal object EmptyValue: GenericWrapper<Any>()
