/*
 * A Moshi options table built once from the JSON names turns each read into an index into
 * constants, and writing looks up the same names by ordinal, so both directions use one name per
 * constant.
 */
package app.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Reads and writes the constants of [enumType] by their JSON names (a constant's @Json name, else
 * its own name). An unknown name gives [fallbackValue] when [useFallbackValue] is set and fails
 * otherwise.
 */
class EnumAdapter<T : Enum<T>>(
    val enumType: Class<T>,
    private val fallbackValue: T?,
    private val useFallbackValue: Boolean
) : JsonAdapter<T>() {
    private val constants: Array<T> = enumType.enumConstants
    /**
     * nameStrings[i] is the JSON name of constants[i], so an options index or an ordinal points at
     * both.
     */
    private val nameStrings: Array<String> = Array(constants.size) { i ->
        val name = constants[i].name
        enumType.getField(name).getAnnotation(Json::class.java)?.name ?: name
    }
    private val options: JsonReader.Options = JsonReader.Options.of(*nameStrings)

    override fun fromJson(reader: JsonReader): T? {
        val index = reader.selectString(options)
        // selectString consumes the value only on a match; -1 leaves it unread, so the steps below
        // can still read or skip it.
        if (index != -1) return constants[index]
        val path = reader.path
        if (!useFallbackValue) {
            val name = reader.nextString()
            throw JsonDataException("Expected one of ${nameStrings.toList()} but was $name at path $path")
        }
        // Even with a fallback, a non-string token such as a number fails; only an unknown string
        // gives fallbackValue.
        if (reader.peek() != JsonReader.Token.STRING) {
            throw JsonDataException("Expected a string but was ${reader.peek()} at path $path")
        }
        reader.skipValue()
        return fallbackValue
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        if (value == null) {
            writer.nullValue()
        } else {
            // Writes the constant's JSON name, the same name a read accepts.
            writer.value(nameStrings[value.ordinal])
        }
    }

    override fun toString(): String = "EnumJsonAdapter(${enumType.name})"
}
