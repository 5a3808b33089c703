package com.evnorix.ottplayer.cra.model

import java.util.Date
import app.core.br3
import app.core.ds3
import app.core.i02
import app.core.us3
import app.core.uu4
import java.time.Duration
import app.core.z78

/**
 * Reads and writes ProductInfo by JSON key. No parameter here is tracked in a mask, so the primary
 * constructor is always called directly, without reflection.
 */
class ProductInfoJsonAdapter(moshi: uu4) : br3<ProductInfo>() {
    /**
     * Each name's position is the index handled by the when branches in b. Reordering or inserting
     * names requires renumbering those branches.
     */
    private val options: ds3.b = ds3.b.a("localTitle", "originalTitle", "episodeTitle",
        "annotation", "totalDuration", "aspectRatio", "seriesTitle", "streamStart", "streamEnd", "broadcastDate", "id",
        "externalId")

    /**
     * Shared by every nullable String property; id has its own adapter.
     */
    private val stringAdapter: br3<String> = moshi.c(String::class.java, i02.c, "localTitle")

    private val durationAdapter: br3<Duration> = moshi.c(Duration::class.java, i02.c, "totalDuration")

    private val dateAdapter: br3<Date> = moshi.c(Date::class.java, i02.c, "streamStart")

    private val idAdapter: br3<String> = moshi.c(String::class.java, i02.c, "id")

    public override fun b(reader: ds3): ProductInfo {
        reader.b()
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
        while (reader.h()) {
            when (reader.v(options)) {
                -1 -> {
                    reader.z()
                    reader.E()
                }
                0 -> localTitle = stringAdapter.b(reader)
                1 -> originalTitle = stringAdapter.b(reader)
                2 -> episodeTitle = stringAdapter.b(reader)
                3 -> annotation = stringAdapter.b(reader)
                4 -> totalDuration = durationAdapter.b(reader)
                5 -> aspectRatio = stringAdapter.b(reader)
                6 -> seriesTitle = stringAdapter.b(reader)
                7 -> streamStart = dateAdapter.b(reader)
                8 -> streamEnd = dateAdapter.b(reader)
                9 -> broadcastDate = dateAdapter.b(reader)
                10 -> {
                    id = idAdapter.b(reader)
                    // An explicit null id fails at once; an absent id is caught only after the
                    // whole object has been read.
                    if (id == null) {
                        throw z78.n("id", "id", reader)
                    }
                }
                11 -> externalId = stringAdapter.b(reader)
            }
        }
        reader.e()
        // id is the only required key, so an object holding just id is enough. Every other
        // property then stays null.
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
            id = id ?: throw z78.h("id", "id", reader),
            externalId = externalId
        )
    }

    public override fun f(writer: us3, value_: ProductInfo?) {
        // A null ProductInfo is rejected here; nullable values need the null-safe wrapper named in
        // the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        // Keys are written in the same order as options. Every key is handed to the writer, even
        // when its value is null.
        writer.i("localTitle")
        stringAdapter.f(writer, value_.localTitle)
        writer.i("originalTitle")
        stringAdapter.f(writer, value_.originalTitle)
        writer.i("episodeTitle")
        stringAdapter.f(writer, value_.episodeTitle)
        writer.i("annotation")
        stringAdapter.f(writer, value_.annotation)
        writer.i("totalDuration")
        durationAdapter.f(writer, value_.totalDuration)
        writer.i("aspectRatio")
        stringAdapter.f(writer, value_.aspectRatio)
        writer.i("seriesTitle")
        stringAdapter.f(writer, value_.seriesTitle)
        writer.i("streamStart")
        dateAdapter.f(writer, value_.streamStart)
        writer.i("streamEnd")
        dateAdapter.f(writer, value_.streamEnd)
        writer.i("broadcastDate")
        dateAdapter.f(writer, value_.broadcastDate)
        writer.i("id")
        idAdapter.f(writer, value_.id)
        writer.i("externalId")
        stringAdapter.f(writer, value_.externalId)
        writer.g()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(${"ProductInfo"})"
}
