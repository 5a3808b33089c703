/*
 * Parses and writes EditProfileResponse and requires ulid to be present and not null. fromJson
 * tells two failures apart: a JSON null for ulid throws as soon as it is read. An object lacking
 * the key throws only after endObject has consumed the rest. Other keys are skipped.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EditProfileResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditProfileResponse>() {

    val options: JsonReader.Options = JsonReader.Options.of(
        "ulid"
    )

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "ulid")

    override fun fromJson(reader: JsonReader): EditProfileResponse {
        reader.beginObject()
        var ulid: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    ulid = stringAdapter.fromJson(reader)
                    // A JSON null comes back as null here, so this check rejects {"ulid":null}
                    // with an unexpected-null error before the loop continues.
                    if (ulid == null) {
                        throw Util.unexpectedNull("ulid", "ulid", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The local is still null only when no ulid key was seen, as in {} or {"other":1}; a
        // missing-property error is then thrown instead of building the object.
        return EditProfileResponse(ulid ?: throw Util.missingProperty("ulid", "ulid", reader))
    }

    override fun toJson(writer: JsonWriter, value: EditProfileResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ulid")
        stringAdapter.toJson(writer, value.ulid)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EditProfileResponse)"
    }
}
