package app.core

import android.os.Parcel

/** Parcel helpers of the Prima provider: a boolean as an int, an ad model by its index. */
object SwitchIndexHelper {
    fun readBoolean(parcel: Parcel): Boolean = parcel.readInt() != 0

    /** The ad model's index in [AdModel.values]. */
    fun ordinalOf(adModel: Int): Int = AdModel.values().indexOf(adModel).also {
        require(it >= 0) { "Unknown ad model $adModel" }
    }
}
