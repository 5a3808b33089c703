/*
 * Declares how subclasses resolve a function or a property into a ScopeContract.
 */
package app.core

abstract class ResolverBase : EventMarker {
    abstract fun resolveFunction(function: ResolvableFunction, typeHandler: TypeSupertypeHandler): ScopeContract

    abstract fun resolveProperty(typeHandler: TypeSupertypeHandler): ScopeContract
}
