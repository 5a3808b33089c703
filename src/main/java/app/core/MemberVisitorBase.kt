/*
 * Abstract base declaring the member-visiting operations that subclasses must implement. Only
 * addMembers has a body.
 */
package app.core

abstract class MemberVisitorBase {

    abstract fun setScalar(instance: Any, value: Float)
    abstract fun toSimpleType(value: MarkerInterface3): AbstractTypeBase
    abstract fun measureValue(value: Any?): Float
    abstract fun mergeMembers(callableMember: CallableMember, value: CallableMember)
    abstract fun visitMember(callableMember: CallableMember)
    abstract fun lookupList(item: String, collection: List<*>): List<*>

    /**
     * The default hands the whole collection to addOverriddenDescriptors; subclasses may override
     * it.
     */
    open fun addMembers(callableMember: CallableMember, value: Collection<*>) {
        callableMember.addOverriddenDescriptors(value)
    }
}
