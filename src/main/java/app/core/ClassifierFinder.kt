/*
 * Returns a type's constructor declaration descriptor if it is an EventMarker, otherwise null.
 */
package app.core

internal object ClassifierFinder : (AbstractTypeBase) -> EventMarker? {
    override fun invoke(type: AbstractTypeBase): EventMarker? {
        return type.constructorDescriptor.declarationDescriptor as? EventMarker
    }
}
