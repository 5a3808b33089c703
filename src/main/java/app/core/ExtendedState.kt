/*
 * An open BaseDescriptor subclass with no members, left open so other classes can extend it.
 */
package app.core

open class ExtendedState : BaseDescriptor() {
	
}
