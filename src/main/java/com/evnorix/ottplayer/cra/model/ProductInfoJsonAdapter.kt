/*
 * Converts ProductInfo to and from JSON objects for Moshi. fromJson accepts keys in any order,
 * stores each value in a local variable and skips unknown keys. When the object ends, it calls the
 * constructor directly; ProductInfo's constructor declares no defaults, so no bit mask or
 * reflective constructor is needed. toJson writes the twelve members back under the same keys.
 */
package com.evnorix.ottplayer.cra.model

import java.util.Date
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Duration
import com.squareup.moshi.internal.Util

class ProductInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductInfo>() {
    /**
     * The position of each key here is the index that selectName returns in fromJson; for example,
     * "id" is 10 and "externalId" is 11. Reordering the keys means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("localTitle", "originalTitle", "episodeTitle",
        "annotation", "totalDuration", "aspectRatio", "seriesTitle", "streamStart", "streamEnd", "broadcastDate", "id",
        "externalId")

    /**
     * Shared by every String member except id, externalId included. The last argument only labels
     * the property in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "localTitle")

    /**
     * Used only for totalDuration; a JSON null leaves that member null.
     */
    private val durationAdapter: JsonAdapter<Duration> = moshi.adapter(Duration::class.java, emptySet(), "totalDuration")

    /**
     * Shared by streamStart, streamEnd and broadcastDate.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "streamStart")

    /**
     * Kept apart from stringAdapter so that id, the only non-null member, has its own delegate.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * For example, {"localTitle":"x","id":"a","extra":1} gives localTitle "x", id "a" and null for
     * every other member. The extra key is skipped.
     */
    public override fun fromJson(reader: JsonReader): ProductInfo {
        reader.beginObject()
        var localTitle: String? = null
        var originalTitle: String? = null
        var episodeTitle: String? = null
        var annotation: String? = null
        var totalDuration: Duration? = null
        var aspectRatio: String? = null
        var seriesTitle: String? = null
        var streamStart: Date? = null
        var streamEnd: Date? = null
        var broadcastDate: Date? = null
        var id: String? = null
        var externalId: String? = null
        // A key that appears twice overwrites the earlier value, because each branch simply
        // reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed name first, then value, so the reader stays
                    // positioned on the next member.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> localTitle = stringAdapter.fromJson(reader)
                1 -> originalTitle = stringAdapter.fromJson(reader)
                2 -> episodeTitle = stringAdapter.fromJson(reader)
                3 -> annotation = stringAdapter.fromJson(reader)
                4 -> totalDuration = durationAdapter.fromJson(reader)
                5 -> aspectRatio = stringAdapter.fromJson(reader)
                6 -> seriesTitle = stringAdapter.fromJson(reader)
                7 -> streamStart = dateAdapter.fromJson(reader)
                8 -> streamEnd = dateAdapter.fromJson(reader)
                9 -> broadcastDate = dateAdapter.fromJson(reader)
                10 -> {
                    id = idAdapter.fromJson(reader)
                    // An explicit JSON null for id fails here with unexpectedNull, before the rest
                    // of the object is read.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                11 -> externalId = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing id key leaves the local null, so the constructor call fails with
        // missingProperty instead of building an entity without an id.
        return ProductInfo(
            localTitle = localTitle,
            originalTitle = originalTitle,
            episodeTitle = episodeTitle,
            annotation = annotation,
            totalDuration = totalDuration,
            aspectRatio = aspectRatio,
            seriesTitle = seriesTitle,
            streamStart = streamStart,
            streamEnd = streamEnd,
            broadcastDate = broadcastDate,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            externalId = externalId
        )
    }

    /**
     * Writes all twelve members in options order under the keys fromJson reads. Null members are
     * handed to their delegates, and the writer's serializeNulls setting decides whether they
     * appear.
     */
    public override fun toJson(writer: JsonWriter, value_: ProductInfo?) {
        // A null ProductInfo is refused rather than written as JSON null; callers who need null
        // output must wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("localTitle")
        stringAdapter.toJson(writer, value_.localTitle)
        writer.name("originalTitle")
        stringAdapter.toJson(writer, value_.originalTitle)
        writer.name("episodeTitle")
        stringAdapter.toJson(writer, value_.episodeTitle)
        writer.name("annotation")
        stringAdapter.toJson(writer, value_.annotation)
        writer.name("totalDuration")
        durationAdapter.toJson(writer, value_.totalDuration)
        writer.name("aspectRatio")
        stringAdapter.toJson(writer, value_.aspectRatio)
        writer.name("seriesTitle")
        stringAdapter.toJson(writer, value_.seriesTitle)
        writer.name("streamStart")
        dateAdapter.toJson(writer, value_.streamStart)
        writer.name("streamEnd")
        dateAdapter.toJson(writer, value_.streamEnd)
        writer.name("broadcastDate")
        dateAdapter.toJson(writer, value_.broadcastDate)
        writer.name("id")
        // id is written through the same dedicated delegate that fromJson reads it with.
        idAdapter.toJson(writer, value_.id)
        writer.name("externalId")
        stringAdapter.toJson(writer, value_.externalId)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type, for debugging output only.
     */
    public override fun toString(): String = "GeneratedJsonAdapter(${"ProductInfo"})"
}
