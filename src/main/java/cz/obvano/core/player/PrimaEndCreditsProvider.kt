/*
 * Carries an optional end-credits offset for PrimaMediaProvider and makes it Parcelable.
 * writeToParcel writes a presence flag and then the long, and ParcelCreator reads them back in the
 * same order, so a null offset comes back as null.
 */
package cz.obvano.core.player

import android.os.Parcel
import android.os.Parcelable

import com.evnorix.ottplayer.prima.provider.PrimaMediaProvider

class PrimaEndCreditsProvider(
    private val endCreditsTime: Long?,
) : Parcelable, PrimaMediaProvider.EndCreditsProvider {

    override fun getCreditsOffset(): Long? {
        return endCreditsTime
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Flag 0 means no long follows; an offset of 90000 is written as 1, then 90000.
        if (endCreditsTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(endCreditsTime)
        }
    }

    class ParcelCreator : Parcelable.Creator<PrimaEndCreditsProvider> {
        override fun createFromParcel(parcel: Parcel): PrimaEndCreditsProvider {
            // Any nonzero flag counts as present, and it must be read before the long to match
            // writeToParcel.
            val hasValue = parcel.readInt() != 0
            val endCreditTime = if (hasValue) parcel.readLong() else null
            return PrimaEndCreditsProvider(endCreditTime)
        }

        override fun newArray(size: Int): Array<PrimaEndCreditsProvider?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }
}
