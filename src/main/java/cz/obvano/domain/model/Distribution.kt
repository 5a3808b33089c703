/*
 * Distribution holds the access state of one item (lock display, upsell offer, offline download,
 * an int-encoded geo lock, an error status and a type string) and carries it through an Android
 * Parcel. writeToParcel and DistributionCreator.createFromParcel must handle the fields in the
 * same order. Every optional field except distributionType is preceded by a presence int, 0 for
 * absent and 1 for present. geoLock uses 0 in place of null. toString and hashCode pass geoLock
 * through GeoLockCodec and IntEnums rather than using the raw int.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.core.ContentStatus
import core.GeoLockCodec
import app.core.IntEnums

data class Distribution(
    val showLock: Boolean?,
    val upsell: DistributionUpsell?,
    val downloadToOffline: Boolean?,
    // Int-encoded value, 0 stands for none.
    val geoLock: Int,
    val error: ContentStatus?,
    val distributionType: String?
) : Parcelable {

    /**
     * True only when showLock is exactly false and no error is set. For example, showLock=false
     * with error=null gives true, while showLock=null gives false.
     */
    val isLocked: Boolean
        get() = showLock == false && error == null

    override fun toString(): String =
        "Distribution(showLock=$showLock, upsell=$upsell, downloadToOffline=$downloadToOffline, geoLock=${GeoLockCodec.describe(geoLock)}, error=$error, distributionType=$distributionType)"

    override fun hashCode(): Int {
        var result = showLock?.hashCode() ?: 0
        result = result * 31 + (upsell?.hashCode() ?: 0)
        result = result * 31 + (downloadToOffline?.hashCode() ?: 0)
        // A geoLock of 0 adds 0, the same as a null field does; any other value is hashed through
        // IntEnums.hash.
        result = result * 31 + (if (geoLock == 0) 0 else IntEnums.hash(geoLock))
        result = result * 31 + (error?.hashCode() ?: 0)
        result = result * 31 + (distributionType?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (showLock == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (showLock) 1 else 0)
        }
        if (upsell == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            upsell.writeToParcel(out, flags)
        }
        if (downloadToOffline == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (downloadToOffline) 1 else 0)
        }
        // A 0 writes only the marker, and the reader maps marker 0 straight back to 0, so
        // GeoLockCodec is never called for it.
        if (geoLock == 0) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(GeoLockCodec.encode(geoLock))
        }
        if (error == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The error is stored by enum name and rebuilt with ContentStatus.valueOf, so a name
            // the reader's enum lacks makes reading throw.
            out.writeString(error.name)
        }
        // This field has no marker because Parcel.writeString accepts null on its own.
        out.writeString(distributionType)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Distribution> = DistributionCreator()
    }

    class DistributionCreator : Parcelable.Creator<Distribution> {
        /**
         * Each `readInt() == 0` consumes a marker and reads the value only when the marker is
         * nonzero. For example, showLock=true was written as 1, 1; the reader takes the marker 1,
         * then 1 != 0 gives true.
         */
        override fun createFromParcel(parcel: Parcel) = Distribution(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else DistributionUpsell.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) 0 else GeoLockCodec.decode(parcel.readString()),
            if (parcel.readInt() == 0) null else ContentStatus.valueOf(parcel.readString()!!),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Distribution>(size)
    }
}
