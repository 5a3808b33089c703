package cz.obvano.core.ui.pinPassword

import android.os.Parcel
import android.os.Parcelable

/**
 * Why the PIN/password screen is shown; it travels in the screen's arguments and back in its
 * result bundle, written as the constant's name.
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
