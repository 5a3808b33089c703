/*
 * Holds a content's image addresses in three shapes and parcels them as three strings in the order
 * square, landscape, portrait. Its getters pick a substitute when a shape is absent.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Image(val square: String?, val landscape: String?, val portrait: String?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {
            override fun createFromParcel(source: Parcel): Image {
                return Image(source.readString(), source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(square)
        dest.writeString(landscape)
        dest.writeString(portrait)
    }

    val portraitOrLandscape: String?
        get() = portrait ?: landscape

    /**
     * This needs a JVM name of its own because the property above already compiles to
     * getPortraitOrLandscape.
     */
    @JvmName("portraitOrLandscapeOf")
    fun getPortraitOrLandscape(): String? = portraitOrLandscape

    /**
     * Example: Image(null, landscape, portrait) gives the portrait, and with only landscape set it
     * gives the landscape.
     */
    val squareOrFallback: String?
        get() = square ?: portrait ?: landscape
}
