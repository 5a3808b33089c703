/*
 * Enumerates parental-control flows, each carrying the string reported to analytics, and passes
 * them across components as a Parcelable by constant name.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable

enum class ParentalScenario(val analyticsId: String) : Parcelable {
    PIN_CREATE("pin_create"),
    PIN_CHANGE("pin_change"),
    PIN_DELETE("pin_delete"),
    PIN_EDIT_SETTINGS("pin_edit_settings"),
    PIN_ACCESS("pin_access"),
    PASSWORD_EDIT_SETTINGS("password_edit_settings"),
    PASSWORD_ACCESS("password_access"),
    PASSWORD_CREATE_PROFILE("password_create_profile"),
    AGE_RESTRICTED("age_restricted"),
    NONE("");

    /**
     * Returns analyticsId unchanged.
     */
    fun trackingValue(): String = analyticsId

    override fun describeContents(): Int = 0

    /**
     * Only the constant's name is written, and createFromParcel reads it back with valueOf. A
     * rename therefore invalidates any parcel holding the old name, and a null string fails on !!.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParentalScenario> = object : Parcelable.Creator<ParentalScenario> {
            override fun createFromParcel(source: Parcel): ParentalScenario {
                return ParentalScenario.valueOf(source.readString()!!)
            }

            override fun newArray(size: Int): Array<ParentalScenario?> {
                return arrayOfNulls(size)
            }
        }
    }
}
