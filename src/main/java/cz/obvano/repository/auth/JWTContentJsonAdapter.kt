/*
 * Converts JWTContent to and from a JSON object with Moshi, passing each field to an adapter for
 * its type. Reading matches key names against prepared options, skips unknown keys and rejects
 * null or missing fields; writing emits iss, then iat.
 */
package cz.obvano.repository.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JWTContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JWTContent>() {
    /**
     * selectName returns an index into this list, 0 for iss and 1 for iat, or -1 for any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("iss", "iat")

    private val issAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "iss")

    private val iatAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
            emptySet(), "iat")

    override fun toString(): String = "GeneratedJsonAdapter(JWTContent)"

    override fun fromJson(reader: JsonReader): JWTContent {
        var iss: String? = null
        var iat: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either field throws at once instead of being stored.
                0 -> iss = issAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iss", "iss",
                        reader)
                1 -> iat = iatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iat", "iat",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, so construction throws; for example
        // {"iss":"a"} fails on iat.
        return JWTContent(
                iss = iss ?: throw Util.missingProperty("iss", "iss", reader),
                iat = iat ?: throw Util.missingProperty("iat", "iat", reader)
        )
    }

    /**
     * A null value throws here; wrapping this adapter with nullSafe() writes it as JSON null
     * instead.
     */
    override fun toJson(writer: JsonWriter, value: JWTContent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iss")
        issAdapter.toJson(writer, value.iss)
        writer.name("iat")
        iatAdapter.toJson(writer, value.iat)
        writer.endObject()
    }
}
