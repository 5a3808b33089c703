/*
 * Converts GetAllAgeRatingsResponse to and from JSON, sharing four adapters across six properties
 * grouped by type and nullability. fromJson reads the object once and accepts null or absence for
 * slug, from and to. It throws for label, description or genres when they are null inside the loop
 * or absent after it. toJson writes all six names in the declared order.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetAllAgeRatingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetAllAgeRatingsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("slug", "label", "description", "from", "to", "genres")

    /**
     * Typed String? because slug may be null; textAdapter below handles the two required strings.
     */
    private val slugAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "slug")

    private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    /**
     * Uses the boxed Integer type so that a JSON null can come back as null for from and to.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "from")

    /**
     * MutableList maps to java.util.List, so this asks Moshi for a List<String> adapter for
     * genres.
     */
    private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "genres")

    override fun fromJson(reader: JsonReader): GetAllAgeRatingsResponse {
        var slug: String? = null
        var label: String? = null
        var description: String? = null
        var from: Int? = null
        var to: Int? = null
        var genres: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // slug, from and to take whatever the adapter returns, so a JSON null and a
                // missing name both leave them null.
                0 ->  slug = slugAdapter.fromJson(reader)
                1 -> {
                    label = textAdapter.fromJson(reader)
                    if (label == null) {
                        throw Util.unexpectedNull("label", "label", reader)
                    }
                }
                2 -> {
                    description = textAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }
                3 -> from = integerAdapter.fromJson(reader)
                4 -> to = integerAdapter.fromJson(reader)
                5 -> {
                    genres = stringListAdapter.fromJson(reader)
                    if (genres == null) {
                        throw Util.unexpectedNull("genres", "genres", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Required properties are checked in this order, so an object missing both description and
        // genres reports description. Example:
        // {"label":"x","description":"d","genres":[],"from":null} passes with slug, from and to
        // all null.
        if (label == null) {
            throw Util.missingProperty("label", "label", reader)
        }
        if (description == null) {
            throw Util.missingProperty("description", "description", reader)
        }
        if (genres == null) {
            throw Util.missingProperty("genres", "genres", reader)
        }
        return GetAllAgeRatingsResponse(
            slug = slug,
            label = label,
            description = description,
            from = from,
            to = to,
            genres = genres,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetAllAgeRatingsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        // slug, from and to can be null here; whether a null is written or dropped depends on the
        // writer's serializeNulls setting.
        slugAdapter.toJson(writer, value_.slug)
        writer.name("label")
        textAdapter.toJson(writer, value_.label)
        writer.name("description")
        textAdapter.toJson(writer, value_.description)
        writer.name("from")
        integerAdapter.toJson(writer, value_.from)
        writer.name("to")
        integerAdapter.toJson(writer, value_.to)
        writer.name("genres")
        stringListAdapter.toJson(writer, value_.genres)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetAllAgeRatingsResponse)"
}
