/*
 * Rules only on pairs where both descriptors are PackageContainer, judging them by name and by
 * whether each one is a field descriptor; all other pairs get UNKNOWN.
 */
package app.core

class ExternalOverridabilityChecker : OverridabilityCondition {
    override fun getContract(): OverridabilityCondition.Contract =
            OverridabilityCondition.Contract.BOTH

    override fun isOverridable(
        superDescriptor: CallableDescriptor,
        subDescriptor: CallableDescriptor,
        owner: EventMarker?
    ): OverridabilityCondition.Result {
        // Different names give UNKNOWN. With the same name, both fields give OVERRIDABLE, neither
        // a field gives UNKNOWN, and exactly one field gives INCOMPATIBLE.
        return if (subDescriptor is PackageContainer && superDescriptor is PackageContainer) {
            if (subDescriptor.getName() != superDescriptor.getName())
                OverridabilityCondition.Result.UNKNOWN
            else if (isFieldDescriptor(subDescriptor) && isFieldDescriptor(superDescriptor))
                OverridabilityCondition.Result.OVERRIDABLE
            else if (!isFieldDescriptor(subDescriptor) && !isFieldDescriptor(superDescriptor))
                OverridabilityCondition.Result.UNKNOWN
            else
                OverridabilityCondition.Result.INCOMPATIBLE
        } else OverridabilityCondition.Result.UNKNOWN
    }
}
