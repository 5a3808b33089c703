/*
 * Converts between JSON objects and NotificationGetResponse, where profileId and vdmId are
 * required strings and drupalId and type are required integers. fromJson collects values by key
 * position in any order and skips unknown keys. It checks that all four were present only after
 * the object has been fully read. toJson emits the keys in declaration order, except that the type
 * key is handed to JsonWriteHelper after the drupalId value rather than written with writer.name.
 */
package cz.obvano.network.api.response

import app.core.JsonWriteHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationGetResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationGetResponse>() {
    /**
     * Index order here matches the when branches in fromJson: 0 profileId, 1 vdmId, 2 drupalId, 3
     * type.
     */
    val options: JsonReader.Options = JsonReader.Options.of("profileId", "vdmId", "drupalId", "type")

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "profileId")

    val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "drupalId")

    override fun fromJson(reader: JsonReader): NotificationGetResponse {
        reader.beginObject()
        var profileId: String? = null
        var vdmId: String? = null
        var drupalId: Int? = null
        var type: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so the name and then its
                    // value are skipped explicitly.
                    reader.skipName()
                    reader.skipValue()
                }

                // A present but null value fails at once with unexpectedNull, while an absent key
                // fails later with missingProperty. For
                // {"profileId":"p","vdmId":"v","drupalId":12,"type":3} each branch runs once and
                // the result holds p, v, 12 and 3.
                0 -> profileId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("profileId", "profileId", reader)

                1 -> vdmId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("vdmId", "vdmId", reader)

                2 -> drupalId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("drupalId", "drupalId", reader)

                3 -> type = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
            }
        }
        reader.endObject()
        // Checks run in constructor order, so if both profileId and type are missing the error
        // names profileId.
        return NotificationGetResponse(
            profileId = profileId ?: throw Util.missingProperty("profileId", "profileId", reader),
            vdmId = vdmId ?: throw Util.missingProperty("vdmId", "vdmId", reader),
            drupalId = drupalId ?: throw Util.missingProperty("drupalId", "drupalId", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationGetResponse?) {
        if (value == null) {
            // The message points callers to nullSafe(), which wraps this adapter so that a null
            // value is written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("profileId")
        stringAdapter.toJson(writer, value.profileId)
        writer.name("vdmId")
        stringAdapter.toJson(writer, value.vdmId)
        writer.name("drupalId")
        JsonWriteHelper.writeValueThenName(value.drupalId, intAdapter, writer, "type")
        intAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NotificationGetResponse)"
    }
}
