/*
 * Converts ProductUserData to and from a two-key JSON object, skipping unknown keys. A bit mask
 * tracks whether downloadToOffline, the only parameter with a default, was present. The mask
 * selects either the primary constructor or a reflected defaults constructor that is cached after
 * its first lookup.
 */
package com.evnorix.ottplayer.cra.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.core.MediaHelpers
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductUserDataJsonAdapter(moshi: Moshi) : JsonAdapter<ProductUserData>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("downloadToOffline", "tvodAvailability")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "downloadToOffline"
        )

    private val tvodAvailabilityAdapter: JsonAdapter<TvodAvailability?> = moshi.adapter(
        TvodAvailability::class.java,
        emptySet(),
        "tvodAvailability"
    )

    @Volatile
    private var constructorRef: Constructor<ProductUserData>? = null

    override fun fromJson(reader: JsonReader): ProductUserData {
        var downloadToOffline: Boolean = false
        // Starting at -1 sets every bit, and reading downloadToOffline clears bit 0. For
        // {"tvodAvailability": null}, mask0 stays -1, so the reflected constructor is used and
        // downloadToOffline gets its default of false.
        var mask0 = -1
        var tvodAvailability: TvodAvailability? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null is rejected instead of becoming false, so bit 0 is cleared only
                    // for a real boolean.
                    downloadToOffline = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("downloadToOffline", "downloadToOffline", reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                // tvodAvailability has no mask bit, so an absent key and a null value both give
                // null.
                1 -> tvodAvailability = tvodAvailabilityAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return if (mask0 == 0xFFFFFFFE.toInt()) {
            // Every parameter with a default value was read, so the primary constructor can be used.
            ProductUserData(downloadToOffline, tvodAvailability)
        } else {
            // The parameter types are the two properties, the Int mask and Moshi's marker class.
            // They must track the ProductUserData constructor, or the lookup throws
            // NoSuchMethodException. Racing threads store the same constructor.
            val localConstructor = constructorRef ?:ProductUserData::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    TvodAvailability::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                downloadToOffline,
                tvodAvailability,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ProductUserData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("downloadToOffline")
        // The following key "tvodAvailability" is passed only as this call's last argument, and no
        // writer.name call precedes its value below.
        MediaHelpers.setAndClear(value.downloadToOffline, booleanAdapter, writer, "tvodAvailability")
        tvodAvailabilityAdapter.toJson(writer, value.tvodAvailability)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is exactly the length of "GeneratedJsonAdapter(ProductUserData)".
        val sb = StringBuilder(37)
        sb.append("GeneratedJsonAdapter(").append("ProductUserData").append(')')
        return sb.toString()
    }
}
