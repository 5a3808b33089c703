/*
 * Navigation directions that carry only an action id and a bundle that nothing in this class
 * fills. Equality, hash and string form depend on the action id alone.
 */
package app.core

import android.os.Bundle

class ActionOnlyNavDirections(override val actionId: Int) : BundleConvertible {
    private val bundle = Bundle()
    override val arguments: Bundle get() = bundle
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || ActionOnlyNavDirections::class.java != other.javaClass) return false
        other as ActionOnlyNavDirections
        if (actionId != other.actionId) return false
        return true
    }

    /**
     * The hash uses actionId alone, to match equals. For example, id 5 hashes to 36.
     */
    override fun hashCode(): Int = 31 + actionId
    override fun toString(): String = DescriptorBuilder.appendAndClose(PersonPositions.newBuilderWith("ActionOnlyNavDirections(actionId="), actionId, ')')
}
