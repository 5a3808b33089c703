package core

import android.os.Parcel
import android.os.Parcelable

/** A Long that may be null: a flag int (1 present, 0 null), then the value when present. */
fun Parcel.writeNullableLong(value: Long?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeLong(value)
    }
}

fun Parcel.readNullableLong(): Long? = if (readInt() != 0) readLong() else null

/** A parcelable that may be null, read back with readParcelable. */
fun Parcel.writeNullableParcelable(value: Parcelable?) = writeParcelable(value, 0)
