/*
 * Declares an abstract JobNode subtype that adds no members of its own.
 */
package app.core

abstract class AbstractDisplay : JobNode()
