package core

import android.os.Parcel
import app.core.DurationParcelHelper

/** Times and URL maps, in the form the player models write and read them. */
object ParcelObjects {

    @JvmStatic
    fun writeTime(parcel: Parcel, value: PlayerTime?) = DurationParcelHelper.write(parcel, value)

    @JvmStatic
    fun readTime(parcel: Parcel): PlayerTime? = DurationParcelHelper.read(parcel)

    /**
     * A map written as its entry count (-1 for null), then each key string followed by its string
     * array.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <K, V> readMap(parcel: Parcel): Map<K, V>? {
        val size = parcel.readInt()
        if (size < 0) return null
        val map = LinkedHashMap<K, V>(size)
        repeat(size) {
            val key = parcel.readString() as K
            map[key] = parcel.createStringArray() as V
        }
        return map
    }
}
