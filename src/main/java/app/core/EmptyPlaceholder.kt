/*
 * Declares a class with no members, constructor parameters or explicit supertypes.
 */
package app.core

class EmptyPlaceholder
