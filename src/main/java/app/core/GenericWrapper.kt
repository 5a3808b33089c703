/*
 * Empty abstract base whose covariant type parameter is limited to non-null types.
 */
package app.core

abstract class GenericWrapper<out T : Any> {
}
