/*
 * Holds a lambda that takes no arguments, does nothing and returns Unit.
 */
package app.core

val UnitFunction = { Unit }
