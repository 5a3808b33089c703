/*
 * Defines four Parcelable playback event kinds, each a value object with field-by-field equals, a
 * 31-multiplier hashCode and a readable toString. Each kind writes its fields in declaration
 * order, and its CREATOR reads them back in that same order. The int mode, ad type and ad event
 * codes travel through parcels as names, converted by PositionModes, AdTypes and AdEventTypes.
 * compareTo lets mixed events be sorted by kind index and then by a value within the kind.
 */
package com.evnorix.ottplayer.utils.events

import android.os.Parcelable
import app.core.AdEventTypes
import app.core.AdTypes
import app.core.EnumOrdinals
import app.core.EventTypeIndexMapper
import app.core.IllegalMemberException
import app.core.PositionModes

/**
 * Sealed, so these four nested classes are the only kinds that compareTo has to handle.
 */
sealed class Event : Comparable<Event>, Parcelable {

    class Position(val positionId: Int, val position: Long, val positionMode: Int) : Event() {
        override fun describeContents() = 0

        override fun writeToParcel(out: android.os.Parcel, flags: Int) {
            out.writeInt(positionId)
            out.writeLong(position)
            // Written as a name rather than the raw int, so the reading side must map it back with
            // PositionModes.fromName.
            out.writeString(PositionModes.name(positionMode))
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Position> {
                // Reads the id, the position and then the mode name, matching the write order
                // above; reordering either side would read a field as the wrong type.
                override fun createFromParcel(inn: android.os.Parcel) =
                    Position(inn.readInt(), inn.readLong(), PositionModes.fromName(inn.readString()))

                override fun newArray(size: Int) = kotlin.arrayOfNulls<Position>(size)
            }
        }

        override fun equals(other: Any?) = if (this === other) true
        else {
            if (other !is Position) false
            else if (positionId != other.positionId) false
            else if (position != other.position) false
            else positionMode == other.positionMode
        }

        /**
         * Mixes in the mode through its ordinal; objects that are equal share the same
         * positionMode, so they also get equal hashes.
         */
        override fun hashCode() = (((positionId * 31) +
                position.hashCode()) * 31) +
                EnumOrdinals.ordinal(positionMode)

        override fun toString() =
            StringBuilder().append("Position(")
                .append("id=").append(positionId).append(", ")
                .append("position=").append(position).append(", ")
                .append("mode=").append(PositionModes.describe(positionMode)).append(')')
                .toString()
    }

    class WatchedDuration(val watchedId: Int, val duration: Long) : Event() {
        override fun describeContents() = 0

        override fun writeToParcel(out: android.os.Parcel, flags: Int) {
            out.writeInt(watchedId)
            out.writeLong(duration)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<WatchedDuration> {
                override fun createFromParcel(inn: android.os.Parcel) =
                    WatchedDuration(inn.readInt(), inn.readLong())

                override fun newArray(size: Int) = kotlin.arrayOfNulls<WatchedDuration>(size)
            }
        }

        override fun equals(other: Any?) = if (this === other) true
        else {
            if (other !is WatchedDuration) false
            else if (watchedId != other.watchedId) false
            else duration == other.duration
        }

        override fun hashCode() = (watchedId * 31) + duration.hashCode()

        override fun toString() =
            StringBuilder().append("WatchedDuration(")
                .append("id=").append(watchedId).append(", ")
                .append("duration=").append(duration).append(')')
                .toString()
    }

    class Ad(val adId: Int, val adType: Int, val adEvent: Int) : Event() {
        override fun describeContents() = 0

        override fun writeToParcel(out: android.os.Parcel, flags: Int) {
            out.writeInt(adId)
            // The type and the event each go out as a name string after the id, and
            // createFromParcel reads them back in that same order.
            out.writeString(AdTypes.name(adType))
            out.writeString(AdEventTypes.name(adEvent))
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Ad> {
                override fun createFromParcel(inn: android.os.Parcel) =
                    Ad(inn.readInt(), AdTypes.fromName(inn.readString()), AdEventTypes.fromName(inn.readString()))

                override fun newArray(size: Int) = kotlin.arrayOfNulls<Ad>(size)
            }
        }

        override fun equals(other: Any?) = if (this === other) true
        else {
            if (other !is Ad) false
            else if (adId != other.adId) false
            else if (adType != other.adType) false
            else adEvent == other.adEvent
        }

        /**
         * Example: adId 2, type ordinal 1 and event ordinal 3 give (2*31+1)*31+3 = 1956.
         */
        override fun hashCode() = (((adId * 31) +
                EnumOrdinals.ordinal(adType)) * 31) +
                EnumOrdinals.ordinal(adEvent)

        override fun toString() =
            StringBuilder().append("Ad(")
                .append("id=").append(adId).append(", ")
                .append("type=").append(AdTypes.describe(adType)).append(", ")
                .append("event=").append(AdEventTypes.describe(adEvent)).append(')')
                .toString()
    }

    class End(val endId: Int, val offset: Long) : Event() {
        override fun describeContents() = 0

        override fun writeToParcel(out: android.os.Parcel, flags: Int) {
            out.writeInt(endId)
            out.writeLong(offset)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<End> {
                override fun createFromParcel(inn: android.os.Parcel) =
                    End(inn.readInt(), inn.readLong())

                override fun newArray(size: Int) = kotlin.arrayOfNulls<End>(size)
            }
        }

        override fun equals(other: Any?) = if (this === other) true
        else {
            if (other !is End) false
            else if (endId != other.endId) false
            else offset == other.offset
        }

        /**
         * Example: endId 1 and offset 0 give 1*31 + 0 = 31, because the hashCode of a Long 0 is 0.
         */
        override fun hashCode() = (endId * 31) + offset.hashCode()

        override fun toString() =
            StringBuilder().append("End(")
                .append("id=").append(endId).append(", ")
                .append("offset=").append(offset).append(')')
                .toString()
    }

    // Orders by event kind first, then by the kind-specific value.
    final override fun compareTo(other: Event): Int {
        // Kind indices decide the order first, and only events of the same kind reach the value
        // comparisons below.
        val iCur = EventTypeIndexMapper(this)
        val iTar = EventTypeIndexMapper(other)
        // For Position, WatchedDuration and End, the Long difference is divided by 1000 and
        // truncated toward zero. So 5000 against 2500 gives 2, while 1500 against 1200 gives 0,
        // and those two compare as equal.
        return if (iCur == iTar) {
            // Ads of the same kind compare by the difference of their type ordinals weighted by
            // ten, plus the difference of their event ordinals.
            if (this is Ad) {
                val iThisType = EnumOrdinals.ordinal(adType)
                val iOtherType = EnumOrdinals.ordinal((other as Ad).adType)
                // Example: type ordinals 2 and 1 with event ordinals 0 and 3 give 1*10 + 0 - 3 =
                // 7, so this ad sorts after the other one.
                val iResType = (iThisType - iOtherType)
                (iResType * 10) + EnumOrdinals.ordinal(adEvent) - EnumOrdinals.ordinal(other.adEvent)
            } else (when (this) {
                is Position -> (this.position - (other as Position).position) / 1000
                is WatchedDuration -> (this.duration - (other as WatchedDuration).duration) / 1000
                is End -> (this.offset - (other as End).offset) / 1000
                else -> throw IllegalMemberException()
            }).toInt()
        } else iCur - iTar
    }
}
