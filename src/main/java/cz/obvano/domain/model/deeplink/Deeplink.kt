/*
 * Defines a closed set of navigation targets that can be carried inside Android Parcels, for
 * example through Intent extras or saved state. Each subtype writes its own fields in
 * `writeToParcel`, and its `CREATOR` reads them back in exactly the same order. Argument-free
 * targets are singleton objects. They write a single int marker, and their creators consume it and
 * return the existing instance. Data-carrying targets write their strings first. A nullable int is
 * written as a 0/1 presence flag, followed by the value only when the flag is 1.
 */
package cz.obvano.domain.model.deeplink

import android.os.Parcel
import android.os.Parcelable

/**
 * Being sealed, every subtype is declared here, so a `when` over a `Deeplink` can be exhaustive
 * without an else branch.
 */
sealed class Deeplink : Parcelable {

    object MobileConnection : Deeplink() {
        @JvmField
        val CREATOR: Parcelable.Creator<MobileConnection> = object : Parcelable.Creator<MobileConnection> {
            // The int is read only to move the parcel position past the marker written below; its
            // value is ignored. Returning the object itself keeps `==` and `is` checks working
            // after unparcelling.
            override fun createFromParcel(parcel: Parcel) = MobileConnection.also { parcel.readInt() }
            override fun newArray(size: Int) = arrayOfNulls<MobileConnection>(size)
        }

        /**
         * Zero means the parceled form holds no file descriptors; every subtype returns the same.
         */
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The marker gives the object a non-empty parceled form and must stay paired with the
            // read in `createFromParcel`. Removing one without the other would shift every later
            // read in a shared parcel.
            out.writeInt(1)
        }
    }

    object DeviceManagement : Deeplink() {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceManagement> = object : Parcelable.Creator<DeviceManagement> {
            // Same single-int marker protocol as `MobileConnection`.
            override fun createFromParcel(parcel: Parcel) = DeviceManagement.also { parcel.readInt() }
            override fun newArray(size: Int) = arrayOfNulls<DeviceManagement>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object VideoQuality : Deeplink() {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoQuality> = object : Parcelable.Creator<VideoQuality> {
            // Same single-int marker protocol; the read must stay even though its result is
            // unused.
            override fun createFromParcel(parcel: Parcel) = VideoQuality.also { parcel.readInt() }
            override fun newArray(size: Int) = arrayOfNulls<VideoQuality>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object Notifications : Deeplink() {
        @JvmField
        val CREATOR: Parcelable.Creator<Notifications> = object : Parcelable.Creator<Notifications> {
            // Same single-int marker protocol as the other singletons.
            override fun createFromParcel(parcel: Parcel) = Notifications.also { parcel.readInt() }
            override fun newArray(size: Int) = arrayOfNulls<Notifications>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object Subscription : Deeplink() {
        @JvmField
        val CREATOR: Parcelable.Creator<Subscription> = object : Parcelable.Creator<Subscription> {
            // Same single-int marker protocol as the other singletons.
            override fun createFromParcel(parcel: Parcel) = Subscription.also { parcel.readInt() }
            override fun newArray(size: Int) = arrayOfNulls<Subscription>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object ProfileManager : Deeplink() {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileManager> = object : Parcelable.Creator<ProfileManager> {
            // Same single-int marker protocol as the other singletons.
            override fun createFromParcel(parcel: Parcel) = ProfileManager.also { parcel.readInt() }
            override fun newArray(size: Int) = arrayOfNulls<ProfileManager>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object Autoplay : Deeplink() {
        @JvmField
        val CREATOR: Parcelable.Creator<Autoplay> = object : Parcelable.Creator<Autoplay> {
            // Same single-int marker protocol as the other singletons.
            override fun createFromParcel(parcel: Parcel) = Autoplay.also { parcel.readInt() }
            override fun newArray(size: Int) = arrayOfNulls<Autoplay>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object PairTv : Deeplink() {
        @JvmField
        val CREATOR: Parcelable.Creator<PairTv> = object : Parcelable.Creator<PairTv> {
            // Same single-int marker protocol as the other singletons.
            override fun createFromParcel(parcel: Parcel) = PairTv.also { parcel.readInt() }
            override fun newArray(size: Int) = arrayOfNulls<PairTv>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * `vdmId` is required, while `drupalId` is optional and is parceled behind a presence flag.
     */
    data class EpisodeMovieDetail(val vdmId: String, val drupalId: Int?) : Deeplink() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EpisodeMovieDetail> = object : Parcelable.Creator<EpisodeMovieDetail> {
                // Kotlin evaluates arguments left to right, so the string is read before the flag,
                // matching the write order. For example, vdmId "a" with drupalId 42 is written as
                // "a", 1, 42 and read back as ("a", 42). With a null drupalId it is written as
                // "a", 0, and only one int is consumed. `!!` throws if the parcel holds a null
                // string at this position.
                override fun createFromParcel(parcel: Parcel) = EpisodeMovieDetail(
                        parcel.readString()!!,
                        if (parcel.readInt() != 0) parcel.readInt() else null
                )

                override fun newArray(size: Int) = arrayOfNulls<EpisodeMovieDetail>(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(vdmId)
            // Presence flag first, then the value
            if (drupalId == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // Reached only after the flag 1 above, so the reader knows a second int follows.
                out.writeInt(drupalId)
            }
        }
    }

    /**
     * Same fields and parcel layout as `EpisodeMovieDetail`. The two are told apart only by which
     * `CREATOR` the reader uses, not by anything in the bytes.
     */
    data class ShowDetail(val vdmId: String, val drupalId: Int?) : Deeplink() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShowDetail> = object : Parcelable.Creator<ShowDetail> {
                // The read order must mirror `writeToParcel`: string, flag, then the value only
                // when the flag is non-zero.
                override fun createFromParcel(parcel: Parcel) = ShowDetail(
                        parcel.readString()!!,
                        if (parcel.readInt() != 0) parcel.readInt() else null
                )

                override fun newArray(size: Int) = arrayOfNulls<ShowDetail>(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(vdmId)
            // Presence flag first, then the value
            if (drupalId == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(drupalId)
            }
        }
    }

    data class Genre(val genreId: String) : Deeplink() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Genre> = object : Parcelable.Creator<Genre> {
                // Reads the single string written by `writeToParcel`; `!!` throws if it was stored
                // as null.
                override fun createFromParcel(parcel: Parcel) = Genre(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<Genre>(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The id is the only content, so the parcel holds one string and no marker.
            out.writeString(genreId)
        }
    }

    /**
     * `Channel` and `TvChannel` share the same one-string layout but remain distinct types, so
     * callers branch on the type, not on the id.
     */
    data class Channel(val channelId: String) : Deeplink() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Channel> = object : Parcelable.Creator<Channel> {
                override fun createFromParcel(parcel: Parcel) = Channel(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<Channel>(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(channelId)
        }
    }

    data class TvChannel(val channelId: String) : Deeplink() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TvChannel> = object : Parcelable.Creator<TvChannel> {
                // Reads the single string written by `writeToParcel`; `!!` throws if it was stored
                // as null.
                override fun createFromParcel(parcel: Parcel) = TvChannel(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<TvChannel>(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(channelId)
        }
    }

    object Review : Deeplink() {
        @JvmField
        val CREATOR: Parcelable.Creator<Review> = object : Parcelable.Creator<Review> {
            // Same single-int marker protocol as the other singleton objects.
            override fun createFromParcel(parcel: Parcel) = Review.also { parcel.readInt() }
            override fun newArray(size: Int) = arrayOfNulls<Review>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
}
