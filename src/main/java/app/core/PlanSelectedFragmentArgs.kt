/*
 * Holds the navigation arguments for the plan-selected screen and rebuilds them from a Bundle.
 * fromBundle reads each key in turn and throws IllegalArgumentException when a required key is
 * absent or a non-null value is null. It treats transactionId as optional. equals, hashCode and
 * toString are written by hand over all seven properties, so a new property must be added to each
 * of them and to fromBundle.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cz.obvano.domain.model.SubscriptionInfo
import java.io.Serializable

public data class PlanSelectedFragmentArgs(
    public val price: Float,
    public val selectedPlan: SubscriptionInfo,
    public val scenario: String,
    public val itemId: String,
    public val itemName: String,
    public val transactionId: String?,
    public val cameFromUpsell: Boolean
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is PlanSelectedFragmentArgs) {
            // Prices compare through compareTo, so two NaN prices count as equal while 0.0 and
            // -0.0 do not. This matches Float.hashCode, which hashCode uses below.
            return selectedPlan == other.selectedPlan &&
                    cameFromUpsell == other.cameFromUpsell &&
                    scenario == other.scenario &&
                    price.compareTo(other.price) == 0 &&
                    itemId == other.itemId &&
                    itemName == other.itemName &&
                    transactionId == other.transactionId
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        // Folds the fields left to right with multiplier 31, in the same order as equals. A null
        // transactionId contributes 0, and cameFromUpsell contributes 1 or 0.
        return 31 * (31 * (31 * (31 * (31 * (31 * selectedPlan.hashCode() +
                (if (cameFromUpsell) 1 else 0)) + scenario.hashCode()) + price.hashCode()) + itemId.hashCode()) + itemName.hashCode()) + (transactionId?.hashCode() ?: 0)
    }

    public override fun toString(): String =
        "PlanSelectedFragmentArgs(selectedPlan=$selectedPlan, cameFromUpsell=$cameFromUpsell, scenario=$scenario, price=$price, itemId=$itemId, itemName=$itemName, transactionId=$transactionId)"

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PlanSelectedFragmentArgs {
            // Sets the bundle's class loader to this class's loader, so a parcelled
            // SubscriptionInfo can be resolved when values are read.
            bundle.setClassLoader(PlanSelectedFragmentArgs::class.java.classLoader)
            // Keys are checked in the order selectedPlan, cameFromUpsell, scenario, price,
            // item_id, item_name, so the first missing key in that order decides the exception
            // message.
            val __selectedPlan : SubscriptionInfo?
            if (bundle.containsKey("selectedPlan")) {
                // This is checked at runtime. If SubscriptionInfo is neither Parcelable nor
                // Serializable, every call throws UnsupportedOperationException, even when the key
                // is present.
                if (Parcelable::class.java.isAssignableFrom(SubscriptionInfo::class.java) ||
                            Serializable::class.java.isAssignableFrom(SubscriptionInfo::class.java)) {
                    __selectedPlan = bundle.get("selectedPlan") as SubscriptionInfo?
                } else {
                    throw UnsupportedOperationException(SubscriptionInfo::class.java.name +
                                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedPlan\" is missing and does not have an android:defaultValue")
            }
            if (__selectedPlan == null) {
                throw IllegalArgumentException("Argument \"selectedPlan\" is marked as non-null but was passed a null value.")
            }
            val __cameFromUpsell : Boolean
            if (bundle.containsKey("cameFromUpsell")) {
                // getBoolean here and getFloat below cannot yield null, so only presence is
                // checked for these primitives.
                __cameFromUpsell = bundle.getBoolean("cameFromUpsell")
            } else {
                throw IllegalArgumentException("Required argument \"cameFromUpsell\" is missing and does not have an android:defaultValue")
            }
            val __scenario : String?
            if (bundle.containsKey("scenario")) {
                __scenario = bundle.getString("scenario")
                if (__scenario == null) {
                    throw IllegalArgumentException("Argument \"scenario\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"scenario\" is missing and does not have an android:defaultValue")
            }
            val __price : Float
            if (bundle.containsKey("price")) {
                __price = bundle.getFloat("price")
            } else {
                throw IllegalArgumentException("Required argument \"price\" is missing and does not have an android:defaultValue")
            }
            // The bundle keys item_id and item_name differ from the property names itemId and
            // itemName.
            val __itemId : String?
            if (bundle.containsKey("item_id")) {
                __itemId = bundle.getString("item_id")
                if (__itemId == null) {
                    throw IllegalArgumentException("Argument \"item_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"item_id\" is missing and does not have an android:defaultValue")
            }
            val __itemName : String?
            if (bundle.containsKey("item_name")) {
                __itemName = bundle.getString("item_name")
                if (__itemName == null) {
                    throw IllegalArgumentException("Argument \"item_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"item_name\" is missing and does not have an android:defaultValue")
            }
            // Unlike the other arguments, transactionId is optional: both a missing key and a
            // stored null give null.
            val __transactionId : String?
            if (bundle.containsKey("transactionId")) {
                __transactionId = bundle.getString("transactionId")
            } else {
                __transactionId = null
            }
            // The constructor order is price, selectedPlan, scenario, itemId, itemName,
            // transactionId, cameFromUpsell, which differs from the reading order above.
            return PlanSelectedFragmentArgs(__price, __selectedPlan, __scenario, __itemId, __itemName,
                    __transactionId, __cameFromUpsell)
        }
    }
}
