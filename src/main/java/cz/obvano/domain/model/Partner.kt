/*
 * Describes a partner with an id, display name, analytics id and four PartnerLink values, and
 * makes it Parcelable so it can be passed through a Parcel. The three strings are written first,
 * then the links in a fixed order, and the Parcel constructor reads them back in that same order.
 * The companion serves both as the Parcelable creator and as a lookup, forKey, that builds one of
 * two hard-coded partners from a string key.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Partner(
    val id: String,
    val name: String,
    val analyticsId: String,
    val paymentLink: PartnerLink,
    val freeLink: PartnerLink,
    val lightLink: PartnerLink,
    val premiumLink: PartnerLink,
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them: three strings, then the
     * payment, free, light and premium links. The !! on each string throws if the parcel holds
     * null there, which writeToParcel never writes because these fields are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        paymentLink = PartnerLink.createFromParcel(parcel),
        freeLink = PartnerLink.createFromParcel(parcel),
        lightLink = PartnerLink.createFromParcel(parcel),
        premiumLink = PartnerLink.createFromParcel(parcel),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(analyticsId)
        paymentLink.writeToParcel(parcel, flags)
        freeLink.writeToParcel(parcel, flags)
        lightLink.writeToParcel(parcel, flags)
        premiumLink.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Partner> {

        override fun createFromParcel(parcel: Parcel): Partner {
            return Partner(parcel)
        }

        override fun newArray(size: Int): Array<Partner?> {
            return arrayOfNulls(size)
        }

        /**
         * Builds a new Partner on each call for a known key and returns null for any other key, so
         * callers must handle null. For example, forKey("dummy-partner-1") gives a partner whose
         * four links all hold the same URL, while an unknown key or a key with different casing
         * gives null.
         */
        fun forKey(key: String): Partner? {
            return when (key) {
                "sledovani-tv" -> Partner(
                    id = "sledovani-tv",
                    name = "SledovaniTV",
                    analyticsId = "sledovanitv",
                    paymentLink = PartnerLink(
                        devel = "https://betatv.cz/predplatne",
                        production = "https://sledovanitv.cz/predplatne",
                    ),
                    freeLink = PartnerLink(
                        devel = "https://betatv.cz/predplatne",
                        production = "https://sledovanitv.cz/predplatne",
                    ),
                    lightLink = PartnerLink(
                        devel = "https://betatv.cz/balicek-prima-plus-light",
                        production = "https://sledovanitv.cz/balicek-prima-plus-light",
                    ),
                    premiumLink = PartnerLink(
                        devel = "https://betatv.cz/balicek-prima-plus-premium",
                        production = "https://sledovanitv.cz/balicek-prima-plus-premium",
                    ),
                )
                "dummy-partner-1" -> Partner(
                    id = "dummy-partner-1",
                    name = "Dummy",
                    analyticsId = "dummy",
                    paymentLink = PartnerLink(
                        devel = "https://www.seznam.cz/",
                        production = "https://www.seznam.cz/",
                    ),
                    freeLink = PartnerLink(
                        devel = "https://www.seznam.cz/",
                        production = "https://www.seznam.cz/",
                    ),
                    lightLink = PartnerLink(
                        devel = "https://www.seznam.cz/",
                        production = "https://www.seznam.cz/",
                    ),
                    premiumLink = PartnerLink(
                        devel = "https://www.seznam.cz/",
                        production = "https://www.seznam.cz/",
                    ),
                )
                else -> return null;
            }
        }
    }
}
