package app.core

import android.os.Parcel

/** Parcel helpers of the Prima provider: a boolean as an int, an ad model by its index. */
object SwitchIndexHelper {
    fun readBoolean(parcel: Parcel): Boolean = parcel.readInt() != 0

    /** The ad model's index in [AdModel.values]. */
    fun ordinalOf(adModel: Int): Int = AdModel.values().indexOf(adModel).also {
        require(it >= 0) { "Unknown ad model $adModel" }
    }

    /** The constants of an enum R8 turned into ints (1..count), as a switch map sizes its table by them. */
    @JvmStatic
    fun values(count: Int): IntArray = IntArray(count) { it + 1 }

    /** The ordinal of an int-enum constant (its value less one). */
    @JvmStatic
    fun ordinal(value: Int): Int = value - 1
}
