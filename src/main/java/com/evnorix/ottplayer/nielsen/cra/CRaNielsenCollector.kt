/*
 * Extends the base Nielsen collector so that its SDK and content parameter records also carry
 * values from the Nielsen section of a CRaMediaProvider's app config, along with that provider's
 * product and player data. Each builder takes the record from the superclass and adds to it. If
 * the media provider is not a CRaMediaProvider or has no Nielsen config, the base record is
 * returned unchanged. Live and on-demand content get different channel, air date and ad load
 * fields.
 */
package com.evnorix.ottplayer.nielsen.cra

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.evnorix.ottplayer.cra.CRaMediaProvider
import com.evnorix.ottplayer.cra.model.ProductCategory
import com.evnorix.ottplayer.model.MediaInfo
import com.evnorix.ottplayer.nielsen.NielsenCollector
import app.core.MetadataRecord
import java.util.Date

open class CRaNielsenCollector : NielsenCollector {

  constructor(appId: String?,
              sdkVersion: String?,
              debug: Boolean
  ) : super(appId, sdkVersion, debug)

  constructor(parcel: Parcel) : super(parcel)

  final override fun describeContents(): Int {
    return 0
  }

  final override fun toString(): String {
    return "CRaNielsenCollector()"
  }

  final override fun hashCode(): Int {
    // No state is added here, so the hash is just the superclass's hash scaled by 31.
    return super.hashCode() * 31
  }

  final override fun equals(other: Any?): Boolean {
    // Equal only to another CRaNielsenCollector that the superclass also considers equal.
    return this === other || (other is CRaNielsenCollector && super.equals(other))
  }

  final override fun buildSdkParams(context: Context): MetadataRecord {
    val params = super.buildSdkParams(context)

    val collector = requireMediaProvider() as? CRaMediaProvider
    // Without a CRaMediaProvider or its Nielsen config, the SDK record is left exactly as the
    // superclass built it.
    val nielsen = collector?.metadata?.appConfig?.nielsen ?: return params

    params.put(nielsen.appId, "appid")

    return params
  }

  final override fun buildContentParams(mediaInfo: MediaInfo): MetadataRecord {
    val params = super.buildContentParams(mediaInfo)

    // Same early return as the SDK builder; the provider is looked up again on the next line for
    // the product and player data.
    val nielsen = (requireMediaProvider() as? CRaMediaProvider)?.metadata?.appConfig?.nielsen ?: return params
    val collector = requireMediaProvider() as? CRaMediaProvider

    params.put(nielsen.type, "type")
    // Program falls back from series title to local title to an empty string; with no series title
    // and local title "X", program is "X".
    params.put(mediaInfo.seriesTitle ?: mediaInfo.localTitle ?: "", "program")
    params.put(mediaInfo.localTitle ?: "", "title")

    // Only these four categories count as a full episode; any other category, or a missing one,
    // gives "n".
    val isFull = when (collector?.metadata?.productData?.category) {
      ProductCategory.LIVESTREAM,
      ProductCategory.SIMULCAST,
      ProductCategory.EPISODE,
      ProductCategory.MOVIE -> true
      else -> false
    }

    params.put(if (isFull) "y" else "n", "isfullepisode")
    // "1" only when adsEnabled is exactly true; false or null gives "0".
    params.put(if (collector?.metadata?.playerData?.adsEnabled == true) "1" else "0", "hasAds")

    params.put(nielsen.segB, "segB")
    params.put(collector?.metadata?.playerData?.measuringData?.admittance ?: "", "segC")


    // A null isLiveStream takes the on-demand branch.
    if (mediaInfo.isLiveStream == true) {
      // The channel value is looked up by externalId, with the config default as fallback; a
      // mapping to "abc" yields "p1,abc".
      params.put("p1," + (nielsen.nolC1[mediaInfo.externalId] ?: nielsen.nolC1Default), "nol_c1")
      params.put(nielsen.live.adLoadType, "adloadtype")
    }
    else {
      // Without a broadcast date, the current time is formatted as the air date.
      val date = collector?.metadata?.productData?.broadcastDate ?: Date()
      params.put(NielsenCollector.AIR_DATE_FORMATTER_VOD.format(date), "airdate")
      params.put(nielsen.adLoadType, "adloadtype")
    }

    return params
  }


  companion object CREATOR : Parcelable.Creator<CRaNielsenCollector> {
    override fun createFromParcel(parcel: Parcel): CRaNielsenCollector {
      return CRaNielsenCollector(parcel)
    }

    override fun newArray(size: Int): Array<CRaNielsenCollector?> {
      return arrayOfNulls(size)
    }
  }
}
