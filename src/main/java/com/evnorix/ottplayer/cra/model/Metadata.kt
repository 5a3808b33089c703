/*
 * Carries a product's player data, product data and optional info, config and second player data
 * across a Parcel. writeToParcel first writes a version number (3) and then five parcelables in a
 * fixed order. fromParcel reads them back in that same order, using the version to decide whether
 * the trailing appConfig and secondaryPlayerData are present, so older parcels still decode. Reads
 * use the typed readParcelable on API 33 and later and the deprecated form below it.
 */
package com.evnorix.ottplayer.cra.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

class Metadata(
        val playerData: ProductPlayerData,
        val productData: ProductData,
        val productInfo: ProductInfo?,
        val secondaryPlayerData: ProductPlayerData?,
        val appConfig: AppConfig?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This version must agree with the checks in fromParcel (appConfig read when above 1,
        // secondaryPlayerData when above 2); a new trailing field needs both a higher number here
        // and a matching check there.
        parcel.writeInt(3)
        parcel.writeParcelable(playerData, flags)
        parcel.writeParcelable(productData, flags)
        parcel.writeParcelable(productInfo, flags)
        // appConfig is written before secondaryPlayerData, unlike the constructor order, and
        // fromParcel reads in this written order.
        parcel.writeParcelable(appConfig, flags)
        parcel.writeParcelable(secondaryPlayerData, flags)
    }

    companion object CREATOR : Parcelable.Creator<Metadata> {

        override fun createFromParcel(parcel: Parcel): Metadata = fromParcel(parcel)

        override fun newArray(size: Int): Array<Metadata?> = arrayOfNulls(size)

        // The leading version tells which optional values follow: appConfig from version 2, secondaryPlayerData from version 3.
        private fun fromParcel(parcel: Parcel): Metadata {
            val version = parcel.readInt()
            // The !! makes a parcel holding a null playerData fail here with a
            // NullPointerException; productData is treated the same way.
            val playerData = (if (Build.VERSION.SDK_INT >= 33) {
                parcel.readParcelable(ProductPlayerData::class.java.classLoader, ProductPlayerData::class.java)
            } else {
                @Suppress("DEPRECATION")
                parcel.readParcelable<ProductPlayerData>(ProductPlayerData::class.java.classLoader)
            })!!
            val productData = (if (Build.VERSION.SDK_INT >= 33) {
                parcel.readParcelable(ProductData::class.java.classLoader, ProductData::class.java)
            } else {
                @Suppress("DEPRECATION")
                parcel.readParcelable<ProductData>(ProductData::class.java.classLoader)
            })!!
            val productInfo = if (Build.VERSION.SDK_INT >= 33) {
                parcel.readParcelable(ProductInfo::class.java.classLoader, ProductInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                parcel.readParcelable<ProductInfo>(ProductInfo::class.java.classLoader)
            }
            // For a version 1 parcel nothing more is read and appConfig is null; for version 2,
            // appConfig is read and secondaryPlayerData below stays null.
            val appConfig = if (version > 1)
                (if (Build.VERSION.SDK_INT >= 33) {
                    parcel.readParcelable(AppConfig::class.java.classLoader, AppConfig::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    parcel.readParcelable<AppConfig>(AppConfig::class.java.classLoader)
                }) else null
            val secondaryPlayerData = if (version > 2)
                (if (Build.VERSION.SDK_INT >= 33) {
                    parcel.readParcelable(ProductPlayerData::class.java.classLoader, ProductPlayerData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    parcel.readParcelable<ProductPlayerData>(ProductPlayerData::class.java.classLoader)
                }) else null
            return Metadata(playerData, productData, productInfo, secondaryPlayerData, appConfig)
        }
    }

}
