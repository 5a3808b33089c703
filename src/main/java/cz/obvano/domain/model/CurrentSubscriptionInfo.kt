/*
 * Holds one user's current subscription state as read-only properties and moves it across Android
 * Parcels. writeToParcel and CREATOR.createFromParcel share one field order. Each value that
 * Parcel cannot mark as null by itself is preceded by an Int flag: 0 means absent and 1 means
 * present, and the reader checks the flag before it decides whether to read the value. equals and
 * hashCode cover all fifteen properties, and toString shows period through Period.toLabel.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.core.HashUtils
import app.core.Period
import app.core.SubscriptionStore
import app.core.SubscriptionTier
import java.time.ZonedDateTime

/**
 * The properties cannot be changed, so a changed subscription needs a new instance. Any property
 * added here must also go into writeToParcel, createFromParcel, equals, hashCode and toString, at
 * the same position in the parcel order.
 */
class CurrentSubscriptionInfo(

    val paidPrice: Double?,

    val originalPrice: Double?,

    val currency: String?,

    val isPremium: Boolean,

    val isMonthlyBased: Boolean,

    val subLevel: SubscriptionTier,

    val nextProlongation: ZonedDateTime?,

    val timeFrom: ZonedDateTime?,

    val timeTo: ZonedDateTime?,

    val payMethod: SubscriptionStore?,

    val automaticRenew: Boolean,

    val cancellationDate: ZonedDateTime?,

    val nextTarif: NextTarif?,

    // 0 marks a missing period
    val period: Int,

    val partnerInfo: Partner?,

    ) : Parcelable {

    companion object {

        // Sample instance; the result is discarded
        init {
            // Runs once when the class's static state is set up, so ZonedDateTime.now(), the
            // NextTarif constructor and Partner.forKey are all called at that point even though
            // nothing keeps the result.
            CurrentSubscriptionInfo(
                subLevel = SubscriptionTier.FREE,
                cancellationDate = ZonedDateTime.now(),
                payMethod = SubscriptionStore.PAYPAL,
                timeFrom = ZonedDateTime.now(),
                timeTo = ZonedDateTime.now(),
                nextProlongation = null,
                originalPrice = 15.0,
                paidPrice = 12.0,
                currency = "CZK",
                isPremium = false,
                isMonthlyBased = false,
                automaticRenew = false,
                nextTarif = NextTarif(SubscriptionTier.LIGHT, ZonedDateTime.now()),
                period = 3,
                partnerInfo = Partner.forKey("sledovani-tv")
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<CurrentSubscriptionInfo> {
            // Reads in exactly the order writeToParcel writes. A flag of 0 skips the value, so a
            // null paidPrice takes up one Int and the next read is already originalPrice's flag.
            // subLevel and a present payMethod come back by name through valueOf, and because of
            // the !! a null string there throws instead of giving null.
            override fun createFromParcel(source: Parcel) = CurrentSubscriptionInfo(
                paidPrice = if (source.readInt() == 0) null else source.readDouble(),
                originalPrice = if (source.readInt() == 0) null else source.readDouble(),
                currency = source.readString(),
                isPremium = source.readInt() != 0,
                isMonthlyBased = source.readInt() != 0,
                subLevel = source.readString()!!.let { SubscriptionTier.valueOf(it) },
                nextProlongation = source.readSerializable() as ZonedDateTime?,
                timeFrom = source.readSerializable() as ZonedDateTime?,
                timeTo = source.readSerializable() as ZonedDateTime?,
                payMethod = if (source.readInt() == 0) null else SubscriptionStore.valueOf(source.readString()!!),
                automaticRenew = source.readInt() != 0,
                cancellationDate = source.readSerializable() as ZonedDateTime?,
                nextTarif = if (source.readInt() == 0) null else NextTarif.CREATOR.createFromParcel(source),
                period = if (source.readInt() == 0) 0 else Period.fromName(source.readString()!!),
                partnerInfo = if (source.readInt() == 0) null else Partner.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int) = arrayOfNulls<CurrentSubscriptionInfo>(size)
        }
    }

    /**
     * Doubles, payMethod and the nested Parcelables get an explicit presence flag. currency and
     * the ZonedDateTime values are written directly because writeString and writeSerializable
     * carry null themselves.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (paidPrice == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(paidPrice)
        }
        if (originalPrice == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(originalPrice)
        }
        dest.writeString(currency)
        dest.writeInt(if (isPremium) 1 else 0)
        dest.writeInt(if (isMonthlyBased) 1 else 0)
        dest.writeString(subLevel.name)
        dest.writeSerializable(nextProlongation)
        dest.writeSerializable(timeFrom)
        dest.writeSerializable(timeTo)
        if (payMethod == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(payMethod.name)
        }
        dest.writeInt(if (automaticRenew) 1 else 0)
        dest.writeSerializable(cancellationDate)
        if (nextTarif == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            nextTarif.writeToParcel(dest, flags)
        }
        // period uses 0 rather than null to mean absent, so 0 writes only the flag and reads back
        // as 0. Any other value travels as Period.toName's text, and reading it relies on
        // Period.fromName mapping that text back to the same Int.
        if (period == 0) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(Period.toName(period))
        }
        if (partnerInfo == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            partnerInfo.writeToParcel(dest, flags)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrentSubscriptionInfo) return false

        if (paidPrice != other.paidPrice) return false
        if (originalPrice != other.originalPrice) return false
        if (currency != other.currency) return false
        if (isPremium != other.isPremium) return false
        if (isMonthlyBased != other.isMonthlyBased) return false
        if (subLevel != other.subLevel) return false
        if (nextProlongation != other.nextProlongation) return false
        if (timeFrom != other.timeFrom) return false
        if (timeTo != other.timeTo) return false
        if (payMethod != other.payMethod) return false
        if (automaticRenew != other.automaticRenew) return false
        if (cancellationDate != other.cancellationDate) return false
        if (nextTarif != other.nextTarif) return false
        if (period != other.period) return false
        if (partnerInfo != other.partnerInfo) return false

        return true
    }

    /**
     * Combines the properties in declaration order, multiplying by 31 at each step and using 0 for
     * each null; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = paidPrice?.hashCode() ?: 0
        result = 31 * result + (originalPrice?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (if (isPremium) 1 else 0)
        result = 31 * result + (if (isMonthlyBased) 1 else 0)
        result = 31 * result + subLevel.hashCode()
        result = 31 * result + (nextProlongation?.hashCode() ?: 0)
        result = 31 * result + (timeFrom?.hashCode() ?: 0)
        result = 31 * result + (timeTo?.hashCode() ?: 0)
        result = 31 * result + (payMethod?.hashCode() ?: 0)
        result = 31 * result + (if (automaticRenew) 1 else 0)
        result = 31 * result + (cancellationDate?.hashCode() ?: 0)
        result = 31 * result + (nextTarif?.hashCode() ?: 0)
        // A period of 0 adds 0 without calling HashUtils.typeCode, the same way the nulls are
        // handled above. Equal objects have equal period values, so the hash stays consistent with
        // equals.
        result = 31 * result + if (period != 0) HashUtils.typeCode(period) else 0
        result = 31 * result + (partnerInfo?.hashCode() ?: 0)
        return result
    }

    /**
     * period is shown through Period.toLabel rather than as the raw Int.
     */
    override fun toString(): String {
        return "CurrentSubscriptionInfo(paidPrice=$paidPrice, originalPrice=$originalPrice, currency=$currency, isPremium=$isPremium, isMonthlyBased=$isMonthlyBased, subLevel=$subLevel, nextProlongation=$nextProlongation, timeFrom=$timeFrom, timeTo=$timeTo, payMethod=$payMethod, automaticRenew=$automaticRenew, cancellationDate=$cancellationDate, nextTarif=$nextTarif, period=${Period.toLabel(period)}, partnerInfo=$partnerInfo)"
    }
}
