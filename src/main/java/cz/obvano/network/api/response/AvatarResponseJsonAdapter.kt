/*
 * Reads and writes AvatarResponse, whose three string fields are all required. fromJson matches
 * keys through options, reads each value with one shared string adapter and fails at once if a
 * value is JSON null. After the object closes, it checks for keys that never appeared in the order
 * avatarId, size25, default, and throws for the first one missing. Only when all three are present
 * does it build the result. toJson writes the fields back under their JSON keys.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AvatarResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AvatarResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("avatarId", "imgSize25", "imgDefault")

    /**
     * One adapter serves all three keys; the name passed here is used only in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "avatarId")

    override fun toString(): String = "GeneratedJsonAdapter(AvatarResponse)"

    override fun fromJson(reader: JsonReader): AvatarResponse? {
        reader.beginObject()
        var avatarId: String? = null
        var imgSize25: String? = null
        var imgDefault: String? = null
        // A repeated key replaces the earlier value, and a null for it still fails even after a
        // valid one.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    avatarId = this.stringAdapter.fromJson(reader)
                    // Errors give the Kotlin name first and the JSON key second, which is why
                    // "size25" and "imgSize25" differ below.
                    if (avatarId == null) {
                        throw Util.unexpectedNull(
                            "avatarId",
                            "avatarId", reader
                        )
                    }
                }
                1 -> {
                    imgSize25 = this.stringAdapter.fromJson(reader)
                    if (imgSize25 == null) {
                        throw Util.unexpectedNull(
                            "size25",
                            "imgSize25", reader
                        )
                    }
                }
                2 -> {
                    imgDefault = this.stringAdapter.fromJson(reader)
                    if (imgDefault == null) {
                        throw Util.unexpectedNull(
                            "default",
                            "imgDefault", reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Only the first missing field is reported; for example, an object lacking both imgSize25
        // and imgDefault fails naming size25.
        if (avatarId == null) {
            throw Util.missingProperty("avatarId", "avatarId", reader)
        } else if (imgSize25 == null) {
            throw Util.missingProperty("size25", "imgSize25", reader)
        } else if (imgDefault == null) {
            throw Util.missingProperty("default", "imgDefault", reader)
        } else {
            return AvatarResponse(
                avatarId = avatarId,
                size25 = imgSize25,
                default = imgDefault
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AvatarResponse?) {
        // A null AvatarResponse is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("avatarId")
            this.stringAdapter.toJson(writer, value_.avatarId)
            writer.name("imgSize25")
            this.stringAdapter.toJson(writer, value_.size25)
            writer.name("imgDefault")
            this.stringAdapter.toJson(writer, value_.default)
            writer.endObject()
        }
    }
}
