package cz.obvano.core.ui.pinPassword

import android.os.Parcel
import android.os.Parcelable

/**
 * Why the PIN / password check was opened; it travels to the check and back in its result
 * ("pin_password_reason"). Parcelled by constant name.
 */
enum class Reason : Parcelable {
    CREATE_PROFILE,
    MANAGE_PROFILE,
    PICK_PROFILE;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Reason> = object : Parcelable.Creator<Reason> {
            override fun createFromParcel(source: Parcel): Reason = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<Reason?> = arrayOfNulls(size)
        }
    }
}
