/*
 * Converts StripItemResponse objects to and from JSON objects. It matches each key against a fixed
 * name table and passes the value to a per-type adapter fetched from the Moshi instance at
 * construction. Reading puts values into local variables and skips unknown keys. It builds the
 * object only after the closing brace, so the checks that id, slug and type are present run last.
 * Writing emits all twelve keys in one fixed order. Both directions depend on the option indexes
 * matching the when branches.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("DEPRECATION")
class StripItemResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StripItemResponse>() {
    /**
     * selectName in fromJson depends on this index order: position 0 is id and 11 is additionals.
     * Reordering or inserting a name shifts every branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "drupalId", "programId", "slug", "type", "title", "images",
        "distribution", "distributions", "perex", "playId", "additionals",
    )

    /**
     * Shared by id, slug and type, whose callers turn a JSON null into an error that names the
     * key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "drupalId")
    private val nullableStrAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "showId")
    private val imageAdapter: JsonAdapter<StripImageResponse?> = moshi.adapter(StripImageResponse::class.java, emptySet(), "images")
    private val distributionAdapter: JsonAdapter<DistributionResponse?> = moshi.adapter(DistributionResponse::class.java, emptySet(), "distribution")
    /**
     * The list type is built at runtime because List<DistributionResponse> cannot be passed as a
     * plain class.
     */
    private val distributionsAdapter: JsonAdapter<List<DistributionResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DistributionResponse::class.java), emptySet(), "distributions")
    private val additionalsAdapter: JsonAdapter<StripAdditionalsResponse?> = moshi.adapter(StripAdditionalsResponse::class.java, emptySet(), "additionals")

    /**
     * Example: {"id":"a","slug":"s","type":"movie","extra":1} yields id a, slug s, type movie and
     * every other field null, and the extra key is skipped. A key that appears twice keeps its
     * last value.
     */
    override fun fromJson(reader: JsonReader): StripItemResponse {
        reader.beginObject()
        var id: String? = null
        var drupalId: Int? = null
        var programId: String? = null
        var slug: String? = null
        var type: String? = null
        var title: String? = null
        var images: StripImageResponse? = null
        var distribution: DistributionResponse? = null
        var distributions: List<DistributionResponse>? = null
        var perex: String? = null
        var playId: String? = null
        var additionals: StripAdditionalsResponse? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required key fails here at once, while an absent key
                // fails only after the whole object is read.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> drupalId = nullableIntAdapter.fromJson(reader)
                2 -> programId = nullableStrAdapter.fromJson(reader)
                3 -> slug = stringAdapter.fromJson(reader) ?: throw unexpectedNull("slug", "slug", reader)
                4 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
                5 -> title = nullableStrAdapter.fromJson(reader)
                6 -> images = imageAdapter.fromJson(reader)
                7 -> distribution = distributionAdapter.fromJson(reader)
                8 -> distributions = distributionsAdapter.fromJson(reader)
                9 -> perex = nullableStrAdapter.fromJson(reader)
                10 -> playId = nullableStrAdapter.fromJson(reader)
                11 -> additionals = additionalsAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // A required key missing from the input throws here. Each call passes the property name
        // and then the JSON key, which are the same for this class.
        return StripItemResponse(
            id = id ?: throw missingProperty("id", "id", reader),
            drupalId = drupalId,
            programId = programId,
            slug = slug ?: throw missingProperty("slug", "slug", reader),
            type = type ?: throw missingProperty("type", "type", reader),
            title = title,
            images = images,
            distribution = distribution,
            distributions = distributions,
            perex = perex,
            playId = playId,
            additionals = additionals,
        )
    }

    /**
     * A null value is refused rather than written as JSON null, so callers that need that must
     * wrap the adapter with nullSafe(). Nullable fields are still handed to the writer as nulls,
     * so whether their keys appear depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: StripItemResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value.id)
        writer.name("drupalId"); nullableIntAdapter.toJson(writer, value.drupalId)
        writer.name("programId"); nullableStrAdapter.toJson(writer, value.programId)
        writer.name("slug"); stringAdapter.toJson(writer, value.slug)
        writer.name("type"); stringAdapter.toJson(writer, value.type)
        writer.name("title"); nullableStrAdapter.toJson(writer, value.title)
        writer.name("images"); imageAdapter.toJson(writer, value.images)
        writer.name("distribution"); distributionAdapter.toJson(writer, value.distribution)
        writer.name("distributions"); distributionsAdapter.toJson(writer, value.distributions)
        writer.name("perex"); nullableStrAdapter.toJson(writer, value.perex)
        writer.name("playId"); nullableStrAdapter.toJson(writer, value.playId)
        writer.name("additionals"); additionalsAdapter.toJson(writer, value.additionals)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StripItemResponse)"
}
