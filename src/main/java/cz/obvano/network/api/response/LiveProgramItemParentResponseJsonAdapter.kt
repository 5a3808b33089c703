/*
 * Converts LiveProgramItemParentResponse to and from JSON with all six properties optional.
 * fromJson requires no key and accepts an explicit null: each matched value is stored as its
 * adapter returns it, and any key not seen stays null. toJson passes all six properties to the
 * writer in declaration order, null ones included.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
internal class LiveProgramItemParentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveProgramItemParentResponse>() {
    public override fun toString(): String {
        return buildString(60) {
            append("GeneratedJsonAdapter(").append("LiveProgramItemParentResponse").append(')')
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("vdmId", "playId", "drupalId",
            "title", "slug", "images")

    /**
     * Typed as JsonAdapter<String?> so that a JSON null comes back as null; it serves vdmId,
     * playId, title and slug.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "vdmId")

    /**
     * javaObjectType asks for the boxed Integer adapter, which can return null, instead of the one
     * for primitive int.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "drupalId")

    private val imageAdapter: JsonAdapter<StripImageResponse?> =
            moshi.adapter(StripImageResponse::class.java, emptySet(), "images")

    override fun fromJson(reader: JsonReader): LiveProgramItemParentResponse {
        reader.beginObject()

        var vdmId: String? = null
        var playId: String? = null
        var drupalId: Int? = null
        var title: String? = null
        var slug: String? = null
        var images: StripImageResponse? = null
        // A repeated key overwrites the earlier value. A missing key and an explicit null both end
        // up as null, so the result cannot tell them apart.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    vdmId = stringAdapter.fromJson(reader)
                }
                1 -> {
                    playId = stringAdapter.fromJson(reader)
                }
                2 -> {
                    drupalId = intAdapter.fromJson(reader)
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                }
                4 -> {
                    slug = stringAdapter.fromJson(reader)
                }
                5 -> {
                    images = imageAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return LiveProgramItemParentResponse(
            vdmId = vdmId,
            playId = playId,
            drupalId = drupalId,
            title = title,
            slug = slug,
            images = images
        )
    }

    /**
     * Null properties are passed to the value adapters too; whether a name with a null value
     * appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: LiveProgramItemParentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vdmId")
        stringAdapter.toJson(writer, value_.vdmId)
        writer.name("playId")
        stringAdapter.toJson(writer, value_.playId)
        writer.name("drupalId")
        intAdapter.toJson(writer, value_.drupalId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.name("images")
        imageAdapter.toJson(writer, value_.images)
        writer.endObject()
    }
}
