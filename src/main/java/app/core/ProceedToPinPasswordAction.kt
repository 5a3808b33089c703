/*
 * Carries the four arguments of the navigation action identified by actionId and packs them into a
 * Bundle for the destination. toBundle writes isKidsProfile directly. For each object argument, a
 * runtime check on its declared class picks whether it is stored as Parcelable or Serializable.
 * equals, hashCode and toString cover all four fields, so actions can be compared and logged by
 * value.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable

import cz.obvano.core.ui.pinPassword.Reason
import cz.obvano.core.utils.ForgottenPasswordSource
import cz.obvano.domain.model.ParentalScenario

import java.io.Serializable

class ProceedToPinPasswordAction(
    val reason: Reason,
    val source: ForgottenPasswordSource,
    val scenario: ParentalScenario,
    val isKidsProfile: Boolean
) : BundleConvertible {

    override val actionId: Int = R.id.proceed_to_pin_password

    override fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("isKidsProfile", this.isKidsProfile)
        // Parcelable wins when a class is both. A class that is neither throws
        // UnsupportedOperationException, so no bundle is returned. The keys must match the names
        // the destination reads back.
        if (Parcelable::class.java.isAssignableFrom(Reason::class.java)) {
            bundle.putParcelable("reason", this.reason as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Reason::class.java)) {
            bundle.putSerializable("reason", this.reason as Serializable)
        } else {
            throw UnsupportedOperationException(Reason::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ForgottenPasswordSource::class.java)) {
            bundle.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ForgottenPasswordSource::class.java)) {
            bundle.putSerializable("source", this.source as Serializable)
        } else {
            throw UnsupportedOperationException(ForgottenPasswordSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ParentalScenario::class.java)) {
            bundle.putParcelable("scenario", this.scenario as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ParentalScenario::class.java)) {
            bundle.putSerializable("scenario", this.scenario as Serializable)
        } else {
            throw UnsupportedOperationException(ParentalScenario::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    override fun toString(): String =
        "ProceedToPinPassword(reason=" + reason + ", source=" + source + ", scenario=" + scenario +
            ", isKidsProfile=" + isKidsProfile + ')'

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProceedToPinPasswordAction) {
            return false
        }
        if (reason != other.reason) {
            return false
        }
        if (source != other.source) {
            return false
        }
        if (scenario != other.scenario) {
            return false
        }
        return isKidsProfile == other.isKidsProfile
    }

    override fun hashCode(): Int {
        var result = reason.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + scenario.hashCode()
        // Each step multiplies by 31 before adding the next field. For example, field hashes 1, 2
        // and 3 with isKidsProfile true give ((1*31+2)*31+3)*31+1 = 31807.
        result = 31 * result + (if (isKidsProfile) 1 else 0)
        return result
    }
}
