/*
 * Maps IsContentRatedResponse to and from a JSON object with three required keys. Both strings
 * share one adapter, and isLiked uses Moshi's primitive boolean adapter; both adapters are created
 * from the Moshi passed to the constructor. fromJson fills one local per key while scanning and
 * checks that each is present when it builds the result. toJson emits the keys in declaration
 * order.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.io.IOException

class IsContentRatedResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IsContentRatedResponse>() {

    /**
     * A name's position in this list is its selectName index: 0 profileUlid, 1 videoId, 2 isLiked.
     */
    val options: JsonReader.Options = JsonReader.Options.of("profileUlid", "videoId", "isLiked")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "profileUlid")

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isLiked")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): IsContentRatedResponse {
        var var1: String? = null
        var var2: String? = null
        // Boxed and nullable so an unseen key can be told apart from false. For example,
        // {"profileUlid":"a","videoId":"b"} leaves it null, and missingProperty for isLiked is
        // thrown.
        var var3: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> var1 = this.stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("profileUlid", "profileUlid", reader)
                1 -> var2 = this.stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("videoId", "videoId", reader)
                // An explicit "isLiked": null is rejected here rather than treated as false.
                2 -> var3 = this.booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isLiked", "isLiked", reader)
            }
        }
        reader.endObject()
        return IsContentRatedResponse(var1 ?: throw missingProperty("profileUlid", "profileUlid", reader),
                var2 ?: throw missingProperty("videoId", "videoId", reader),
                var3 ?: throw missingProperty("isLiked", "isLiked", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: IsContentRatedResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("profileUlid")
            this.stringAdapter.toJson(writer, value.profileUlid)
            writer.name("videoId")
            this.stringAdapter.toJson(writer, value.videoId)
            writer.name("isLiked")
            this.booleanAdapter.toJson(writer, value.isLiked)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(IsContentRatedResponse)"
    }
}
