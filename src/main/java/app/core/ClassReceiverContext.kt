/*
 * Pairs a receiver type, passed up with a null second argument, with a class descriptor and a type
 * substitution; it prints as the type followed by the descriptor.
 */
package app.core

internal class ClassReceiverContext(
        val classDescriptor: EventMarker,
        receiverType: AbstractTypeBase,
        override val typeSubstitution: ItemTitle
) : Node2(receiverType, null), TypeSubstitutionHolder {
    override fun toString() = "$type: Ctx { $classDescriptor }"
}
