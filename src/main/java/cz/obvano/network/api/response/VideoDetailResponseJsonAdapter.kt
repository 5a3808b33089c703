/*
 * Converts a video detail JSON object to and from VideoDetailResponse, using child adapters that
 * are fetched from the Moshi instance once at construction and reused on every call. fromJson
 * matches each key against a fixed option list and stores its value in a local. After the object
 * closes it builds the response, throwing if a required key never appeared. toJson writes the
 * fields back in a fixed order, under the same keys that fromJson selects. Several JSON keys
 * differ from the properties they fill: for example, "title" fills name and "personsStrip" fills
 * celebrities.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class VideoDetailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoDetailResponse>() {
    /**
     * Each key's position here is the number that fromJson switches on. Inserting or reordering a
     * key without renumbering the when branches sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "drupalId", "playId", "type", "images", "title", "trailer", "webUrl", "distribution",
        "description", "inMyList", "myRating", "notificationEnabled", "personsStrip",
        "bonusesStrip", "additionals", "persons")

    /**
     * This adapter is shared by id, type, title, webUrl and description. The label in the third
     * argument only names the field in Moshi's error message when no adapter can be found.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Int::class.javaObjectType asks for the boxed Integer type, whose Moshi adapter accepts a
     * JSON null. intAdapter below asks for the primitive int instead.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "drupalId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "playId")

    private val stripImageAdapter: JsonAdapter<StripImageResponse> =
        moshi.adapter(StripImageResponse::class.java, emptySet(), "image")

    private val trailerAdapter: JsonAdapter<TrailerResponse> = moshi.adapter(TrailerResponse::class.java,
        emptySet(), "trailer")

    private val distributionAdapter: JsonAdapter<DistributionResponse> =
        moshi.adapter(DistributionResponse::class.java, emptySet(), "distribution")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "inMyList")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "myRating")

    /**
     * One list adapter serves both personsStrip and bonusesStrip, because both hold
     * List<StripItemResponse>.
     */
    private val stripItemListAdapter: JsonAdapter<List<StripItemResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StripItemResponse::class.java),
        emptySet(), "celebrities")

    private val additionalsAdapter: JsonAdapter<StripAdditionalsResponse> =
        moshi.adapter(StripAdditionalsResponse::class.java, emptySet(), "additionals")

    private val personListAdapter: JsonAdapter<List<PersonResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PersonResponse::class.java),
        emptySet(), "persons")

    /**
     * Every field starts null, so after the loop a null means the key never appeared, or for an
     * optional field that it was null. A required key given a JSON null fails at once with
     * unexpectedNull. A required key that never appears fails only after endObject, with
     * missingProperty. If a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): VideoDetailResponse {
        var id: String? = null
        var drupalId: Int? = null
        var playId: String? = null
        var type: String? = null
        var images: StripImageResponse? = null
        var title: String? = null
        var trailer: TrailerResponse? = null
        var webUrl: String? = null
        var distribution: DistributionResponse? = null
        var description: String? = null
        var inMyList: Boolean? = null
        var myRating: Int? = null
        var notificationEnabled: Boolean? = null
        var personsStrip: List<StripItemResponse>? = null
        var bonusesStrip: List<StripItemResponse>? = null
        var additionals: StripAdditionalsResponse? = null
        var persons: List<PersonResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not listed. For
            // example, "type" gives 3 and "rating" gives -1.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key is ignored, not rejected. skipName consumes the name that
                    // selectName left unread, then skipValue drops its value, including nested
                    // objects and arrays.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                }
                // drupalId and playId are optional: a JSON null or a missing key both leave them
                // null.
                1 -> drupalId = this.nullableIntAdapter.fromJson(reader)
                2 -> playId = this.nullableStringAdapter.fromJson(reader)
                3 -> type = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("type", "type", reader)
                // unexpectedNull takes the property name first and the JSON key second, so a null
                // under "images" is reported for property image.
                4 -> images = this.stripImageAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("image", "images", reader)
                5 -> title = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("name", "title", reader)
                // trailer, distribution and additionals take whatever their adapter returns, with
                // no null check, and stay null when their keys are absent.
                6 -> trailer = this.trailerAdapter.fromJson(reader)
                7 -> webUrl = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("webUrl", "webUrl", reader)
                8 -> distribution = this.distributionAdapter.fromJson(reader)
                9 -> description = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("description", "description", reader)
                10 -> inMyList = this.booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("inMyList", "inMyList", reader)
                11 -> myRating = this.intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("myRating", "myRating", reader)
                12 -> notificationEnabled = this.booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("notificationEnabled", "notificationEnabled",
                        reader)
                // The "personsStrip" key fills the celebrities property, which is why its errors
                // name celebrities.
                13 -> personsStrip = this.stripItemListAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("celebrities", "personsStrip", reader)
                14 -> bonusesStrip = this.stripItemListAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("bonuses", "bonusesStrip", reader)
                15 -> additionals = this.additionalsAdapter.fromJson(reader)
                16 -> persons = this.personListAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("persons", "persons", reader)
            }
        }
        reader.endObject()
        // The response is built only after endObject, so a missing required key is reported once
        // the whole object has been consumed. The checks run in argument order, so when several
        // keys are missing the first listed is the one reported. Example:
        // {"id":"7","type":"movie"} passes id and type, then fails on image because "images" was
        // absent.
        return VideoDetailResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            drupalId = drupalId,
            playId = playId,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            image = images ?: throw Util.missingProperty("image", "images", reader),
            name = title ?: throw Util.missingProperty("name", "title", reader),
            trailer = trailer,
            webUrl = webUrl ?: throw Util.missingProperty("webUrl", "webUrl", reader),
            distribution = distribution,
            description = description ?: throw
                Util.missingProperty("description", "description", reader),
            inMyList = inMyList ?: throw Util.missingProperty("inMyList", "inMyList", reader),
            myRating = myRating ?: throw Util.missingProperty("myRating", "myRating", reader),
            notificationEnabled = notificationEnabled ?: throw
                Util.missingProperty("notificationEnabled", "notificationEnabled", reader),
            celebrities = personsStrip ?: throw
                Util.missingProperty("celebrities", "personsStrip", reader),
            bonuses = bonusesStrip ?: throw
                Util.missingProperty("bonuses", "bonusesStrip", reader),
            additionals = additionals,
            persons = persons ?: throw Util.missingProperty("persons", "persons", reader)
        )
    }

    /**
     * Writes all seventeen keys in the order of options, using the JSON keys that fromJson reads.
     * A null response throws rather than writing JSON null; wrap the adapter in nullSafe() to
     * allow one.
     */
    override fun toJson(writer: JsonWriter, value_: VideoDetailResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("drupalId")
        this.nullableIntAdapter.toJson(writer, value_.drupalId)
        writer.name("playId")
        this.nullableStringAdapter.toJson(writer, value_.playId)
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("images")
        this.stripImageAdapter.toJson(writer, value_.image)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("trailer")
        this.trailerAdapter.toJson(writer, value_.trailer)
        writer.name("webUrl")
        this.stringAdapter.toJson(writer, value_.webUrl)
        writer.name("distribution")
        this.distributionAdapter.toJson(writer, value_.distribution)
        writer.name("description")
        this.stringAdapter.toJson(writer, value_.description)
        writer.name("inMyList")
        this.booleanAdapter.toJson(writer, value_.inMyList)
        writer.name("myRating")
        this.intAdapter.toJson(writer, value_.myRating)
        writer.name("notificationEnabled")
        this.booleanAdapter.toJson(writer, value_.notificationEnabled)
        // celebrities is written under "personsStrip" and bonuses under "bonusesStrip", mirroring
        // the keys fromJson reads.
        writer.name("personsStrip")
        this.stripItemListAdapter.toJson(writer, value_.celebrities)
        writer.name("bonusesStrip")
        this.stripItemListAdapter.toJson(writer, value_.bonuses)
        writer.name("additionals")
        this.additionalsAdapter.toJson(writer, value_.additionals)
        writer.name("persons")
        this.personListAdapter.toJson(writer, value_.persons)
        writer.endObject()
    }

    /**
     * This label identifies the adapter when Moshi or a log prints it.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(VideoDetailResponse)"
    }
}
