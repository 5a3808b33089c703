package app.core

import android.os.Parcel
import android.os.Parcelable
import java.time.Duration

fun Parcel.readBool(): Boolean = readInt() != 0

fun Parcel.writeBool(value: Boolean) = writeInt(if (value) 1 else 0)

fun Parcel.readBooleanCompat(): Boolean = readBool()

fun Parcel.writeBooleanCompat(value: Boolean) = writeBool(value)

/** Writes a parcelable that may be null; readParcelable gives it back. */
fun Parcel.writeOptional(value: Parcelable?) = writeParcelable(value, 0)

/** A duration is written as its length in milliseconds, or Long.MIN_VALUE for null. */
fun Parcel.readDuration(): Duration? = readLong().takeIf { it != Long.MIN_VALUE }?.let { Duration.ofMillis(it) }

fun Parcel.writeDuration(value: Duration?) = writeLong(value?.toMillis() ?: Long.MIN_VALUE)
