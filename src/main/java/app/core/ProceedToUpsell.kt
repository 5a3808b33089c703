/*
 * A navigation action that packs stripType, drupalId, playId and playSource into a Bundle under
 * the action id proceed_to_upsell. equals, hashCode and toString all use the same four fields.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import cz.obvano.domain.model.StripType
import java.io.Serializable

class ProceedToUpsell(val stripType: StripType, val drupalId: Int, val playId: String?) : BundleConvertible {
    /**
     * The same literal is set in every instance, so this field never makes two instances differ in
     * equals or hashCode.
     */
    val playSource: String = "TODO playSource"
    override val actionId: Int = ViewIds.proceed_to_upsell


    override fun toBundle(): Bundle {
        val bundle = Bundle()
        // Parcelable is checked before Serializable. A Kotlin enum passes the Serializable check
        // through java.lang.Enum, and any other type throws here.
        if (Parcelable::class.java.isAssignableFrom(StripType::class.java)) {
            bundle.putParcelable("stripType", this.stripType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StripType::class.java)) {
            bundle.putSerializable("stripType", this.stripType as Serializable)
        } else {
            throw UnsupportedOperationException(StripType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        bundle.apply {
            putInt("drupalId", drupalId)
            putString("playId", playId)
            putString("playSource", playSource)
        }
        return bundle
    }

    override fun hashCode(): Int {
        // Fields are folded with the multiplier 31, and a null playId adds 0.
        var result = stripType.hashCode()
        result = 31 * result + playSource.hashCode()
        result = 31 * result + drupalId
        result = 31 * result + (playId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProceedToUpsell(stripType=$stripType, playSource=$playSource, drupalId=$drupalId, playId=$playId)"
    }

    /**
     * Compares the same fields as hashCode, so equal actions always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProceedToUpsell) {
            return false
        }
        if (stripType != other.stripType) {
            return false
        }
        if (playSource != other.playSource) {
            return false
        }
        if (drupalId != other.drupalId) {
            return false
        }
        if (playId != other.playId) {
            return false
        }
        return true
    }
}
