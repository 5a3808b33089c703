/*
 * Holds an offline DRM licence as its stored bytes, the provider's DRM data and a renewable flag,
 * and carries it between components as a Parcelable. writeToParcel puts an int marker, the byte
 * array, the DRM data parcelable and the flag in that order, and ParcelReader reads them back in
 * exactly that order, so the two must change together. fetchLicense passes the DRM data to the
 * offline store's download tracker to open a session.
 */
package com.evnorix.ottplayer.offline.model

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import app.core.LicenseRemainingTimeFunction
import app.core.PlaybackState
import app.core.readBooleanCompat
import app.core.writeBooleanCompat
import com.evnorix.ottplayer.MediaProvider
import com.evnorix.ottplayer.offline.OfflineStore

class DrmLicense(
    val licenseBytes: ByteArray?,
    val drmData: MediaProvider.DrmData,
    var renewable: Boolean
) : Parcelable {

    /** The offline licence's key set id (what a DRM session manager restores the keys by). */
    val keySetId: ByteArray? get() = licenseBytes

    /**
     * The result comes from the offline store's download tracker, which gets this licence's DRM
     * data, a null second argument and a remaining-time function built over this licence.
     */
    fun fetchLicense(context: Context): PlaybackState =
            (OfflineStore[context].downloadTracker).openDrmSession(drmData, null, LicenseRemainingTimeFunction(this))

    //region Parcelable implementation
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(1) // Leading marker, skipped when reading
            writeByteArray(licenseBytes)
            writeParcelable(drmData, flags)
            writeBooleanCompat(renewable)
        }
    }

    companion object CREATOR : Parcelable.Creator<DrmLicense> {
        /**
         * Reads the fields in the order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel) = ParcelReader.read(parcel)
        override fun newArray(size: Int) = arrayOfNulls<DrmLicense?>(size)
    }
    //endregion

    private object ParcelReader {
        @Suppress("DEPRECATION")
        fun read(parcel: Parcel): DrmLicense {
            parcel.readInt() // Leading marker
            val licenseBytes = parcel.createByteArray()!!
            // Android 13 added the typed readParcelable overload; older versions use the
            // class-loader-only form, whose deprecation the annotation above suppresses.
            val drmData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                parcel.readParcelable(MediaProvider.DrmData::class.java.classLoader, MediaProvider.DrmData::class.java)!!
            } else {
                parcel.readParcelable<MediaProvider.DrmData>(MediaProvider.DrmData::class.java.classLoader)!!
            }
            // Must stay last, matching the final write in writeToParcel.
            val renewable = parcel.readBooleanCompat()
            return DrmLicense(licenseBytes, drmData, renewable)
        }
    }
}
