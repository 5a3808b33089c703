/*
 * Carries one strip entry's texts, colors, logo and Image plus two boolean flags, and makes it a
 * Parcelable. writeToParcel and StaticStripItemCreator.createFromParcel share one field order, so
 * both must change together.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.core.EmptyMarker2

data class StaticStripItem(
    val id: String,
    val target: String?,
    val name: String,
    val title: String?,
    val perex: String?,
    val images: Image,
    val buttonText: String?,
    val buttonColor: String?,
    val backgroundColorStart: String?,
    val backgroundColorEnd: String?,
    val logo: String?,
    val logoColor: String?,
    val isButtonUpsell: Boolean,
    val isExternalLink: Boolean,
) : EmptyMarker2, Parcelable {

    /** What a tap on the card opens: its target link. */
    val action: String?
        get() = target

    companion object {
        /**
         * Exposes CREATOR as the static field Android looks up when rebuilding this type from a
         * Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StaticStripItem> = StaticStripItemCreator()
    }

    /**
     * No file descriptors are written, hence 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable strings are written directly because writeString accepts null; the two booleans go
     * last, as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(target)
        dest.writeString(name)
        dest.writeString(title)
        dest.writeString(perex)
        images.writeToParcel(dest, flags)
        dest.writeString(buttonText)
        dest.writeString(buttonColor)
        dest.writeString(backgroundColorStart)
        dest.writeString(backgroundColorEnd)
        dest.writeString(logo)
        dest.writeString(logoColor)
        dest.writeInt(if (isButtonUpsell) 1 else 0)
        dest.writeInt(if (isExternalLink) 1 else 0)
    }

    class StaticStripItemCreator : Parcelable.Creator<StaticStripItem> {
        override fun createFromParcel(parcel: Parcel): StaticStripItem {
            // Only id and name are declared non-null, and !! throws if either was written as null.
            val contentId = parcel.readString()!!
            val target = parcel.readString()
            val name = parcel.readString()!!
            val title = parcel.readString()
            val perex = parcel.readString()
            val images = Image.CREATOR.createFromParcel(parcel)
            val buttonText = parcel.readString()
            val buttonColor = parcel.readString()
            val backgroundColorStart = parcel.readString()
            val backgroundColorEnd = parcel.readString()
            val logo = parcel.readString()
            val logoColor = parcel.readString()

            // Read in the order written, isButtonUpsell before isExternalLink, so swapping the
            // order on one side alone swaps the flags.
            val bttnup = parcel.readInt() != 0
            val externalLink = parcel.readInt() != 0


            return StaticStripItem(
                contentId,
                target,
                name,
                title,
                perex,
                images,
                buttonText,
                buttonColor,
                backgroundColorStart,
                backgroundColorEnd,
                logo,
                logoColor,
                bttnup,
                externalLink
            )
        }

        /**
         * Returns a null-filled array of the requested size for the Parcelable.Creator contract.
         */
        override fun newArray(size: Int): Array<StaticStripItem?> {
            return arrayOfNulls(size)
        }
    }
}
