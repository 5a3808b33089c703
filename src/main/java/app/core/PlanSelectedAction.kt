/*
 * Navigation directions from the upsell screen to the plan-selected screen, carrying the chosen
 * plan, the price and the purchase details. The arguments getter builds a new Bundle on every
 * read. Equals, hashCode and toString all cover the same seven values, including the constant
 * cameFromUpsell.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import cz.obvano.domain.model.SubscriptionInfo
import java.io.Serializable
import androidx.navigation.NavDirections

class PlanSelectedAction(
    val price: Float,
    val selectedPlan: SubscriptionInfo,
    val scenario: String,
    val itemId: String,
    val itemName: String,
    val transactionId: String?
) : NavDirections {
    override val actionId = R.id.action_upsellFragment_to_planSelectedFragment
    /**
     * The keys item_id and item_name differ from the property names, so the receiving side must
     * read those exact strings.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        // The check is made on the declared class, not on the instance; if SubscriptionInfo is
        // both Parcelable and Serializable, Parcelable is used.
        if (Parcelable::class.java.isAssignableFrom(SubscriptionInfo::class.java)) {
            result.putParcelable("selectedPlan", selectedPlan as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(SubscriptionInfo::class.java)) {
                // The failure surfaces only when arguments is read, not when the action is
                // constructed.
                throw UnsupportedOperationException(SubscriptionInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("selectedPlan", selectedPlan as Serializable)
        }
        result.putBoolean("cameFromUpsell", cameFromUpsell)
        result.putString("scenario", scenario)
        result.putFloat("price", price)
        result.putString("item_id", itemId)
        result.putString("item_name", itemName)
        result.putString("transactionId", transactionId)
        return result
    }
    /**
     * Always true for this action. It is declared after arguments, but it is set during construction,
     * before arguments can be read.
     */
    val cameFromUpsell = true
    override fun hashCode(): Int {
        var result = selectedPlan.hashCode()
        // Each field is added and the sum is multiplied by 31; for example, cameFromUpsell adds 1
        // before the next multiply.
        result = ((result * 31) + (if (cameFromUpsell) 1 else 0)) * 31
        result = (result + scenario.hashCode()) * 31
        result = (result + price.hashCode()) * 31
        result = (result + itemId.hashCode()) * 31
        result = (result + itemName.hashCode()) * 31
        return result + (transactionId?.hashCode() ?: 0)
    }
    override fun toString(): String {
        return buildString {
            append("ActionUpsellFragmentToPlanSelectedFragment(")
            append("selectedPlan=")
            append(selectedPlan)
            append(", ")
            append("cameFromUpsell=")
            append(cameFromUpsell)
            append(", ")
            append("scenario=")
            append(scenario)
            append(", ")
            append("price=")
            append(price)
            append(", ")
            append("itemId=")
            append(itemId)
            append(", ")
            append("itemName=")
            append(itemName)
            append(", ")
            append("transactionId=")
            append(transactionId)
            append(')')
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is PlanSelectedAction) return false
        if (this.selectedPlan != other.selectedPlan) return false
        if (this.cameFromUpsell != other.cameFromUpsell) return false
        if (this.scenario != other.scenario) return false
        // Price is matched with compareTo, the total order of Float.compare, so NaN equals NaN and
        // 0.0 differs from -0.0, in step with price.hashCode.
        if (this.price.compareTo(other.price) != 0) return false
        if (this.itemId != other.itemId) return false
        if (this.itemName != other.itemName) return false
        if (this.transactionId != other.transactionId) return false
        return true
    }
}
