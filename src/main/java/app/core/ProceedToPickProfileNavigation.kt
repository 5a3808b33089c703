/*
 * Describes navigation to the pick-profile destination, packing its two flags into a bundle under
 * keys that match their names.
 */
package app.core

import android.os.Bundle

class ProceedToPickProfileNavigation(val editModeOnly: Boolean = true, val isFromRegistration: Boolean = false): BundleConvertible {
    override val actionId: Int get() = R.id.proceed_to_pick_profile 
    
    /**
     * A new bundle is built on every read.
     */
    override val arguments get() = Bundle().apply {
        putBoolean("editModeOnly", editModeOnly)
        putBoolean("isFromRegistration", isFromRegistration)
    }
    
    override fun toString(): String =
        "ProceedToPickProfile(editModeOnly=$editModeOnly, isFromRegistration=$isFromRegistration)"
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProceedToPickProfileNavigation) return false
        if (this.editModeOnly != other.editModeOnly) return false
        if (this.isFromRegistration != other.isFromRegistration) return false
        return true
    }
    
    /**
     * Each flag counts as 0 or 1; editModeOnly true with isFromRegistration false gives 31, and
     * both true gives 32, matching equals on both flags.
     */
    override fun hashCode(): Int {
        val result = (if (editModeOnly) 1 else 0) * 31
        return result + if (isFromRegistration) 1 else 0
    }
}
