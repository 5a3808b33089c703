package app.core

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/** Dates and prices of the purchase data, in the forms ParcelUtils writes them. */
object ParcelHelpers {

    @JvmStatic
    fun readDate(parcel: Parcel): Date? = ParcelUtils.readDate(parcel)

    @JvmStatic
    fun writeDate(parcel: Parcel, date: Date?) = ParcelUtils.writeDate(parcel, date)

    /** The price is read back with readParcelable. */
    @JvmStatic
    fun writePrice(parcel: Parcel, price: Parcelable?) = ParcelUtils.writeParcelable(parcel, price)
}
