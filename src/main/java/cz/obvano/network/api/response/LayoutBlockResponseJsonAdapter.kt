/*
 * Converts LayoutBlockResponse to and from JSON through five delegate adapters requested from
 * Moshi at construction, one per value type; the nested stripData object is handed whole to the
 * StripDataResponse adapter. fromJson scans the keys, dispatches on each key's index in options
 * and keeps the last value seen for each. Only after endObject does it check that the four
 * required values arrived. toJson writes all five keys in a fixed order.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.io.IOException

class LayoutBlockResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LayoutBlockResponse>() {
    /**
     * The when branches in fromJson rely on this order: 0 id, 1 isHideWhenEmpty, 2
     * placeholderText, 3 position, 4 stripData.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "isHideWhenEmpty", "placeholderText", "position", "stripData")

    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
            String::class.java, emptySet(), "id")

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
            Boolean::class.javaPrimitiveType, emptySet(), "isHideWhenEmpty")

    /**
     * Unlike stringAdapter, this adapter is used without a null check, so a JSON null passes
     * through as a Kotlin null.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java, emptySet(), "placeholderText")

    /**
     * Primitive int adapter: a value that is not a whole number within Int range makes it throw
     * rather than truncate.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
            Int::class.javaPrimitiveType, emptySet(), "position")

    val stripDataResponseAdapter: JsonAdapter<StripDataResponse> = moshi.adapter<StripDataResponse>(
            StripDataResponse::class.java, emptySet(), "stripData")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LayoutBlockResponse {
        var var1: String? = null
        var var2: Boolean? = null
        var var4: Int? = null
        var var5: StripDataResponse? = null
        reader.beginObject()
        // Never checked after the loop. An absent key and an explicit null both leave it null, so
        // {"placeholderText": null} and an omitted key give the same result.
        var var3: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> var1 = this.stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("id", "id", reader)
                1 -> var2 = this.booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                                "isHideWhenEmpty",
                                "isHideWhenEmpty", reader)
                2 -> var3 = this.nullableStringAdapter.fromJson(reader)
                3 -> var4 = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("position",
                        "position", reader)
                // The delegate parses the entire nested object, so the loop resumes at the next
                // key of this object.
                4 -> var5 = this.stripDataResponseAdapter.fromJson(reader) ?: throw unexpectedNull("stripData",
                        "stripData", reader)
            }
        }
        reader.endObject()
        // Required values are checked left to right, so when both id and position are absent, only
        // the error for id is raised.
        return LayoutBlockResponse(var1 ?: throw missingProperty("id", "id", reader),
                var2 ?: throw missingProperty(
                        "isHideWhenEmpty",
                        "isHideWhenEmpty", reader),
                var3,
                var4 ?: throw missingProperty("position", "position", reader),
                var5
                        ?: throw missingProperty("stripData", "stripData", reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: LayoutBlockResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            this.stringAdapter.toJson(writer, value.id)
            writer.name("isHideWhenEmpty")
            this.booleanAdapter.toJson(writer, value.isHideWhenEmpty)
            writer.name("placeholderText")
            // A null placeholderText goes through the nullable adapter. The writer's
            // serializeNulls setting decides whether the key is kept with a null or dropped.
            this.nullableStringAdapter.toJson(writer, value.placeholderText)
            writer.name("position")
            this.intAdapter.toJson(writer, value.position)
            writer.name("stripData")
            this.stripDataResponseAdapter.toJson(writer, value.stripData)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LayoutBlockResponse)"
    }
}
