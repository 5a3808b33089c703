/*
 * Adds Prima-specific Nielsen fields to ad parameter records, on top of the CRa collector's SDK
 * and content fields. Instances are built with a fixed string as appId and no SDK version. An ad's
 * description is parsed as a MetadataRecord, and its akaCode and adCategory go into nol_c4 and
 * nol_c5, while nol_c6 repeats the record's own type.
 */
package com.evnorix.ottplayer.nielsen.prima

import android.os.Parcel
import android.os.Parcelable
import com.evnorix.ottplayer.nielsen.cra.CRaNielsenCollector
import app.core.AdInfo
import app.core.MetadataRecord

class PrimaNielsenCollector : CRaNielsenCollector {

  constructor(debug: Boolean
  ) : super("https://api.backend.example/api/v1/", null, debug)

  constructor(parcel: Parcel) : super(parcel)

  override fun buildAdParams(adInfo: AdInfo): MetadataRecord {
    val params = super.buildAdParams(adInfo)

    // A null or blank description, or one that fails to parse, leaves the base ad record
    // unchanged.
    adInfo.description?.takeIf(String::isNotBlank) ?.let {
      runCatching { MetadataRecord(it) }.getOrNull()
    } ?.let {
      val akaCode = it.getString("akaCode")
      val adCategory = it.getString("adCategory")
      // The type is read from the record the superclass just built, not from the description.
      val type = params.getString("type")

      params.put("p4,$akaCode", "nol_c4")
      params.put("p5,$adCategory", "nol_c5")
      params.put("p6,$type", "nol_c6")
    }

    return params
  }


  companion object CREATOR : Parcelable.Creator<PrimaNielsenCollector> {
    override fun createFromParcel(parcel: Parcel): PrimaNielsenCollector {
      return PrimaNielsenCollector(parcel)
    }

    override fun newArray(size: Int): Array<PrimaNielsenCollector?> {
      return arrayOfNulls(size)
    }
  }
}
