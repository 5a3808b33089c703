package app.core

/** The parcel helpers, under the name some callers use. */
typealias ParcelFlags = ParcelUtils
