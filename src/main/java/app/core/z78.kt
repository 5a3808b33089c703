package app.core

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * Moshi's Util and Types.arrayOf under a short name, as the generated adapters call them.
 */
object z78 {
    @JvmField
    val c: Class<*>? = Util.DEFAULT_CONSTRUCTOR_MARKER

    /** Types.arrayOf */
    @JvmStatic
    fun a(componentType: Type): Type = Types.arrayOf(componentType)

    /** Util.missingProperty */
    @JvmStatic
    fun h(propertyName: String, jsonName: String, reader: ds3): JsonDataException =
        Util.missingProperty(propertyName, jsonName, reader.reader)

    /** Util.unexpectedNull */
    @JvmStatic
    fun n(propertyName: String, jsonName: String, reader: ds3): JsonDataException =
        Util.unexpectedNull(propertyName, jsonName, reader.reader)
}
