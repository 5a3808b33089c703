/*
 * Navigation arguments for the proceed-to-plan-selected action. toBundle writes the chosen plan
 * and the purchase details under fixed keys for the destination to read. The plan is stored as
 * Parcelable when SubscriptionInfo implements it, otherwise as Serializable, and otherwise
 * toBundle throws.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import cz.obvano.app.R
import cz.obvano.domain.model.SubscriptionInfo
import java.io.Serializable

data class ProceedToPlanSelected private constructor(
    val selectedPlan: SubscriptionInfo,
    val cameFromUpsell: Boolean,
    val scenario: String,
    val itemId: String,
    val itemName: String,
    val price: Float,
    val transactionId: String?
) : BundleConvertible {
    override val actionId: Int = R.id.proceed_to_plan_selected

    /**
     * Takes price first and always sets cameFromUpsell to false.
     */
    constructor(
        price: Float,
        selectedPlan: SubscriptionInfo,
        scenario: String,
        itemId: String,
        itemName: String,
        transactionId: String?
    ) : this(selectedPlan, false, scenario, itemId, itemName, price, transactionId)

    override fun toBundle(): Bundle {
        return Bundle().apply {
            // programmatically determine how to store selectedPlan
            when {
                // Parcelable is tested first, so a type that implements both interfaces is stored
                // as a parcelable.
                Parcelable::class.java.isAssignableFrom(SubscriptionInfo::class.java) -> {
                    putParcelable("selectedPlan", selectedPlan as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(SubscriptionInfo::class.java) -> {
                    putSerializable("selectedPlan", selectedPlan as Serializable)
                }
                else -> {
                    // The test is made on the class rather than on the instance, so reaching this
                    // branch makes toBundle throw for every plan.
                    throw UnsupportedOperationException(SubscriptionInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            putBoolean("cameFromUpsell", cameFromUpsell)
            putString("scenario", scenario)
            // The keys mix camel case and snake case, and the reading side must use these exact
            // strings.
            putString("item_id", itemId)
            putString("item_name", itemName)
            putFloat("price", price)
            // transactionId may be null and is then stored as a null string.
            putString("transactionId", transactionId)
        }
    }
}
