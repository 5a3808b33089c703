/*
 * Holds an amount with an optional currency string, read from JSON and passed between Android
 * components as a Parcel that starts with a format version.
 */
package com.evnorix.ottplayer.cra.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Price (
  @Json(name = "amount")
  val amount: Double,
  @Json(name = "currency")
  val currency: String?
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // parcel format version
    dest.writeInt(1)
    dest.writeDouble(amount)
    dest.writeString(currency)
  }

  companion object CREATOR : Parcelable.Creator<Price> {
    override fun createFromParcel(parcel: Parcel): Price {
      // Discards the version int written first by writeToParcel. The fields are then read in the
      // order they were written: amount, then currency.
      parcel.readInt()
      return Price(parcel.readDouble(), parcel.readString())
    }

    override fun newArray(size: Int): Array<Price?> {
      return arrayOfNulls(size)
    }
  }
}
