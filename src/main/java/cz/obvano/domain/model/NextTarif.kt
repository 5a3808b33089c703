/*
 * Pairs a SubscriptionTier with the time it starts and makes the pair Parcelable. It writes the
 * tier by enum name and the time as a Serializable, then reads both back in that same order.
 * equals and hashCode use both values.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime
import app.core.SubscriptionTier

class NextTarif(
    val subLevel: SubscriptionTier,
    val startTime: ZonedDateTime
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subLevel.name)
        // ZonedDateTime is Serializable, so it travels as one serialized object that keeps its
        // zone.
        dest.writeSerializable(startTime)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NextTarif) return false
        if (subLevel != other.subLevel) return false
        if (startTime != other.startTime) return false
        return true
    }

    override fun hashCode(): Int = subLevel.hashCode() * 31 + startTime.hashCode()

    override fun toString(): String = "NextTarif(subLevel=$subLevel, startTime=$startTime)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NextTarif> = object : Parcelable.Creator<NextTarif> {
            override fun createFromParcel(source: Parcel): NextTarif {
                // A null or unknown tier name fails here, through requireNotNull or valueOf.
                val subLevel = SubscriptionTier.valueOf(requireNotNull(source.readString()))
                val startTime = source.readSerializable() as ZonedDateTime
                return NextTarif(
                    subLevel,
                    startTime
                )
            }

            override fun newArray(size: Int): Array<NextTarif?> {
                return arrayOfNulls(size)
            }
        }
    }
}
