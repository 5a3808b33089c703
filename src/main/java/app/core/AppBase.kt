/*
 * Open subclass of ExtendedState that adds no members of its own.
 */
package app.core

open class AppBase : ExtendedState()
