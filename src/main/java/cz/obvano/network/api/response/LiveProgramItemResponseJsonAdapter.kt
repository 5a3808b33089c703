/*
 * Converts LiveProgramItemResponse to and from a JSON object with Moshi, delegating each field's
 * value to an adapter built once in the constructor from the supplied Moshi instance and reused on
 * every call. fromJson reads keys in any order into nullable locals, matches them by index against
 * a fixed name table, then checks required fields after the object closes and builds the item.
 * toJson writes all 23 keys in one fixed order. The required fields are title, the four booleans,
 * flags, countries and genres; every other field may be null or absent.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class LiveProgramItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveProgramItemResponse>() {
    /**
     * The position of each name here is the index selectName returns, and the branches of
     * fromJson's when depend on it, so reordering or inserting a name without renumbering those
     * branches would put values into the wrong fields; the 23 names map to indices 0 through 22.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "vdmId", "playId", "drupalId", "title",
        "originalEpisodeTitle", "programStartTime", "programEndTime", "description",
        "isPlayable", "isVideoAvailable", "type", "simulcast",
        "liveRestart", "flags", "seasonNumber", "episodeNumber",
        "countries", "genres", "year", "duration", "images",
        "slug", "parent"
    )

    /**
     * Shared by every nullable String field (vdmId, playId, originalEpisodeTitle,
     * programStartTime, programEndTime, description, type, slug); the trailing name is only the
     * field name Moshi puts in its error if no adapter can be found.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "vdmId"
        )

    /**
     * Uses the boxed Integer class so that a JSON null can come back as a Kotlin null; shared by
     * drupalId, seasonNumber, episodeNumber, year and duration.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType, emptySet(),
            "drupalId"
        )

    /**
     * Same String type as nullableStringAdapter but declared non-null; fromJson still checks its
     * result and turns a JSON null for title into an unexpectedNull error.
     */
    private val titleAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "title"
        )

    /**
     * Primitive boolean adapter shared by isPlayable, isVideoAvailable, simulcast and liveRestart,
     * each of which fromJson treats as required.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(), "isPlayable"
        )

    /**
     * The list type is built with Types.newParameterizedType because a plain Class cannot carry
     * the FlagResponse element type, and Moshi needs it to pick the element adapter.
     */
    private val flagListAdapter: JsonAdapter<List<FlagResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                FlagResponse::class.java
            ),
            emptySet(), "flags"
        )
    /**
     * One List<String> adapter serves both countries and genres.
     */
    private val stringListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(), "countries"
        )

    private val stripImageAdapter: JsonAdapter<StripImageResponse?> =
        moshi.adapter(
            StripImageResponse::class.java, emptySet(),
            "images"
        )
    private val parentAdapter: JsonAdapter<LiveProgramItemParentResponse?> =
        moshi.adapter(LiveProgramItemParentResponse::class.java, emptySet(), "parent")

    /**
     * Each field starts as null so that, after the loop, null means the key never appeared; a key
     * that appears with a JSON null value for a required field fails at once with unexpectedNull,
     * while a required key that never appears fails after endObject with missingProperty. For
     * example {"title": null} stops at the title branch, and {} passes the loop but fails on
     * title, the first check. A repeated key simply overwrites the earlier value.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LiveProgramItemResponse {
        var vdmId: String? = null
        var playId: String? = null
        var drupalId: Int? = null
        var title: String? = null
        var originalEpisodeTitle: String? = null
        var programStartTime: String? = null
        var programEndTime: String? = null
        var description: String? = null
        var isPlayable: Boolean? = null
        var isVideoAvailable: Boolean? = null
        var type: String? = null
        var simulcast: Boolean? = null
        var liveRestart: Boolean? = null
        var flags: List<FlagResponse>? = null
        var seasonNumber: Int? = null
        var episodeNumber: Int? = null
        var countries: List<String>? = null
        var genres: List<String>? = null
        var year: Int? = null
        var duration: Int? = null
        var images: StripImageResponse? = null
        var slug: String? = null
        var parent: LiveProgramItemParentResponse? = null
        // Throws if the next token is not the start of an object, so a JSON array or scalar is
        // rejected here.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 without consuming the name when it is not in options, which is why the -1
            // branch must skip the name itself before skipping the value.
            when (reader.selectName(options)) {
                0 -> {
                    vdmId = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    playId = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    drupalId = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    title = titleAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull(
                            "title",
                            "title", reader
                        )
                    }
                }
                4 -> {
                    originalEpisodeTitle = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    programStartTime = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    programEndTime = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    isPlayable = booleanAdapter.fromJson(reader)
                    if (isPlayable == null) {
                        throw Util.unexpectedNull(
                            "isPlayable",
                            "isPlayable", reader
                        )
                    }
                }
                9 -> {
                    isVideoAvailable = booleanAdapter.fromJson(reader)
                    if (isVideoAvailable == null) {
                        throw Util.unexpectedNull(
                            "isVideoAvailable",
                            "isVideoAvailable", reader
                        )
                    }
                }
                10 -> {
                    type = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    simulcast = booleanAdapter.fromJson(reader)
                    if (simulcast == null) {
                        throw Util.unexpectedNull(
                            "simulcast",
                            "simulcast", reader
                        )
                    }
                }
                12 -> {
                    liveRestart = booleanAdapter.fromJson(reader)
                    if (liveRestart == null) {
                        throw Util.unexpectedNull(
                            "liveRestart",
                            "liveRestart", reader
                        )
                    }
                }
                13 -> {
                    flags = flagListAdapter.fromJson(reader)
                    if (flags == null) {
                        throw Util.unexpectedNull(
                            "flags",
                            "flags", reader
                        )
                    }
                }
                14 -> {
                    seasonNumber = nullableIntAdapter.fromJson(reader)
                }
                15 -> {
                    episodeNumber = nullableIntAdapter.fromJson(reader)
                }
                16 -> {
                    countries = stringListAdapter.fromJson(reader)
                    if (countries == null) {
                        throw Util.unexpectedNull(
                            "countries",
                            "countries", reader
                        )
                    }
                }
                17 -> {
                    genres = stringListAdapter.fromJson(reader)
                    if (genres == null) {
                        throw Util.unexpectedNull(
                            "genres", "genres",
                            reader
                        )
                    }
                }
                18 -> {
                    year = nullableIntAdapter.fromJson(reader)
                }
                19 -> {
                    duration = nullableIntAdapter.fromJson(reader)
                }
                20 -> {
                    images = stripImageAdapter.fromJson(reader)
                }
                21 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                }
                22 -> {
                    parent = parentAdapter.fromJson(reader)
                }
                -1 -> {
                    // Both the unknown name and its whole value, nested objects included, must be
                    // consumed so the next hasNext and selectName start at the following key;
                    // unknown keys are thus ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked in a fixed order, so when several required keys are missing only the first in
        // this sequence (title, isPlayable, isVideoAvailable, simulcast, liveRestart, flags,
        // countries, genres) is reported.
        if (title == null) {
            throw Util.missingProperty(
                "title", "title",
                reader
            )
        }
        if (isPlayable == null) {
            throw Util.missingProperty(
                "isPlayable", "isPlayable",
                reader
            )
        }
        if (isVideoAvailable == null) {
            throw Util.missingProperty(
                "isVideoAvailable", "isVideoAvailable",
                reader
            )
        }
        if (simulcast == null) {
            throw Util.missingProperty(
                "simulcast", "simulcast",
                reader
            )
        }
        if (liveRestart == null) {
            throw Util.missingProperty(
                "liveRestart", "liveRestart",
                reader
            )
        }
        if (flags == null) {
            throw Util.missingProperty("flags", "flags", reader)
        }
        if (countries == null) {
            throw Util.missingProperty(
                "countries", "countries",
                reader
            )
        }
        if (genres == null) {
            throw Util.missingProperty("genres", "genres", reader)
        }
        // After the checks above the required locals are smart-cast to non-null; optional ones are
        // passed through as null when their keys were absent.
        return LiveProgramItemResponse(
            vdmId = vdmId,
            playId = playId,
            drupalId = drupalId,
            title = title,
            originalEpisodeTitle = originalEpisodeTitle,
            programStartTime = programStartTime,
            programEndTime = programEndTime,
            description = description,
            isPlayable = isPlayable,
            isVideoAvailable = isVideoAvailable,
            type = type,
            simulcast = simulcast,
            liveRestart = liveRestart,
            flags = flags,
            seasonNumber = seasonNumber,
            episodeNumber = episodeNumber,
            countries = countries,
            genres = genres,
            year = year,
            duration = duration,
            images = images,
            slug = slug,
            parent = parent
        )
    }

    /**
     * A null value is rejected with NullPointerException instead of being written as JSON null, so
     * callers that need null output must wrap this adapter with nullSafe().
     */
    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: LiveProgramItemResponse?
    ) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is written even when its value is null; whether a null pair actually appears
        // in the output depends on the writer's serializeNulls setting.
        writer.name("vdmId")
        nullableStringAdapter.toJson(writer, value.vdmId)
        writer.name("playId")
        nullableStringAdapter.toJson(writer, value.playId)
        writer.name("drupalId")
        nullableIntAdapter.toJson(writer, value.drupalId)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("originalEpisodeTitle")
        nullableStringAdapter.toJson(writer, value.originalEpisodeTitle)
        writer.name("programStartTime")
        nullableStringAdapter.toJson(writer, value.programStartTime)
        writer.name("programEndTime")
        nullableStringAdapter.toJson(writer, value.programEndTime)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("isPlayable")
        booleanAdapter.toJson(writer, value.isPlayable)
        writer.name("isVideoAvailable")
        booleanAdapter.toJson(writer, value.isVideoAvailable)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("simulcast")
        booleanAdapter.toJson(writer, value.simulcast)
        writer.name("liveRestart")
        booleanAdapter.toJson(writer, value.liveRestart)
        writer.name("flags")
        flagListAdapter.toJson(writer, value.flags)
        writer.name("seasonNumber")
        nullableIntAdapter.toJson(writer, value.seasonNumber)
        writer.name("episodeNumber")
        nullableIntAdapter.toJson(writer, value.episodeNumber)
        writer.name("countries")
        stringListAdapter.toJson(writer, value.countries)
        writer.name("genres")
        stringListAdapter.toJson(writer, value.genres)
        writer.name("year")
        nullableIntAdapter.toJson(writer, value.year)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value.duration)
        writer.name("images")
        stripImageAdapter.toJson(writer, value.images)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value.slug)
        writer.name("parent")
        parentAdapter.toJson(writer, value.parent)
        writer.endObject()
    }

    /**
     * Names the adapter when Moshi or a debugger prints it.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(LiveProgramItemResponse)"
    }
}
