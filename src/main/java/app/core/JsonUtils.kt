/*
 * Gives Java code static access to Moshi's internal Util helpers, so each call passes its
 * arguments straight to the library method and returns its result unchanged.
 */
package app.core

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

/**
 * The checks the generated adapters throw from, handed on to Moshi's own.
 */
object JsonUtils {
    @JvmField
    val DEFAULT_CONSTRUCTOR_MARKER: Class<*>? = Util.DEFAULT_CONSTRUCTOR_MARKER

    /**
     * Returns the exception instead of throwing it, so the caller writes the throw itself.
     */
    @JvmStatic
    fun missingProperty(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        Util.missingProperty(propertyName, jsonName, reader)

    @JvmStatic
    fun unexpectedNull(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        Util.unexpectedNull(propertyName, jsonName, reader)
}
