package app.core

/** The helpers of enums kept as ints (entry n is ordinal n - 1), under the name the DASH model uses. */
typealias EnumOrdinals = HashUtils
