package app.core

/** A reply whose JSON does not fit the expected type (Moshi's own exception). */
typealias MalformedDataException = com.squareup.moshi.JsonDataException
