package app.core

/** Moshi's errors for missing and null properties, under the name the CRa adapters use. */
typealias JsonErrors = com.squareup.moshi.internal.Util
