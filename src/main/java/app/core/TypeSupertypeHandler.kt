/*
 * Adds type conversion, supertype lookup and several hook methods to MemberVisitorBase. Default
 * implements the two conversions as plain casts, the hooks as no-ops, and supertypes as the type
 * constructor's own list. The inherited members Default does not support throw
 * AbstractMethodError, while addMembers keeps the base behaviour.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor

abstract class TypeSupertypeHandler : MemberVisitorBase() {
    abstract fun asSimpleType(type: MarkerInterface3): AbstractTypeBase
    abstract fun handleFunction(vp: ClassId2)
    abstract fun handleParameter(descriptor: ClassifierDescriptor)
    abstract fun getSupertypes(classDescriptor: EventMarker): Collection<AbstractTypeBase>
    abstract fun handleTypeAlias(du: TypeAlias)

    object Default : TypeSupertypeHandler() {
        // The cast throws ClassCastException for any type that is not an AbstractTypeBase.
        // toSimpleType below behaves the same way.
        override fun asSimpleType(type: MarkerInterface3): AbstractTypeBase {
            var abstractTypeBase = type
            abstractTypeBase = abstractTypeBase as AbstractTypeBase
            return abstractTypeBase
        }

        // The three handle methods below all do nothing in Default.
        override fun handleFunction(vp: ClassId2) {}

        override fun handleParameter(descriptor: ClassifierDescriptor) {}

        // Returns the type constructor's supertype collection as it is, without filtering.
        override fun getSupertypes(classDescriptor: EventMarker): Collection<AbstractTypeBase> {
            val supertypes = classDescriptor.typeConstructor.supertypes
            return supertypes
        }

        override fun handleTypeAlias(du: TypeAlias) {}

        override fun toSimpleType(type: MarkerInterface3): AbstractTypeBase {
            var type = type
            type = type as AbstractTypeBase
            return type
        }

        // Members of the base class this object does not implement.
        override fun setScalar(instance: Any, value: Float): Unit = throw AbstractMethodError()

        override fun measureValue(value: Any?): Float = throw AbstractMethodError()

        override fun mergeMembers(callableMember: CallableMember, value: CallableMember): Unit = throw AbstractMethodError()

        override fun visitMember(callableMember: CallableMember): Unit = throw AbstractMethodError()

        override fun lookupList(item: String, collection: List<*>): List<*> = throw AbstractMethodError()
    }
}
