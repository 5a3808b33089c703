/*
 * Base class whose name is fixed at construction and cannot be overridden.
 */
package app.core

abstract class NamedItem(final override val name: ItemTitle) : Named
