/*
 * Converts DistributionResponse to and from JSON with Moshi's streaming reader and writer.
 * fromJson walks the object's keys once and matches each against options by position. It passes
 * each value to one of three shared child adapters, skips unknown keys and lets a repeated key
 * overwrite the earlier value. No property is required, so {} yields a response with every field
 * null, and toJson writes the seven names back in declaration order.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DistributionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DistributionResponse>() {

    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * must keep this order; a new key needs both a name here and a branch there.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "showLock",
        "userLevel",
        "upsell",
        "downloadToOffline",
        "geoLock",
        "error",
        "distributionType",
    )

    /**
     * One nullable Boolean adapter serves both showLock and downloadToOffline, and the String
     * adapter below likewise reads all four string properties; the name passed to each lookup does
     * not tie the adapter to that key.
     */
    val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(java.lang.Boolean::class.javaObjectType, emptySet(), "showLock")

    val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userLevel")

    val upsellAdapter: JsonAdapter<DistributionUpsellResponse?> =
        moshi.adapter(DistributionUpsellResponse::class.java, emptySet(), "upsell")

    override fun fromJson(reader: JsonReader): DistributionResponse {
        reader.beginObject()
        var showLock: Boolean? = null
        var userLevel: String? = null
        var upsell: DistributionUpsellResponse? = null
        var downloadToOffline: Boolean? = null
        var geoLock: String? = null
        var error: String? = null
        var distributionType: String? = null

        while (reader.hasNext()) {
            // A key outside options returns -1 and both its name and value are skipped. Example:
            // {"geoLock":"x","extra":1,"showLock":true} gives 4, -1, 0, setting geoLock and
            // showLock and discarding extra.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> showLock = booleanAdapter.fromJson(reader)
                1 -> userLevel = stringAdapter.fromJson(reader)
                2 -> upsell = upsellAdapter.fromJson(reader)
                3 -> downloadToOffline = booleanAdapter.fromJson(reader)
                4 -> geoLock = stringAdapter.fromJson(reader)
                5 -> error = stringAdapter.fromJson(reader)
                6 -> distributionType = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DistributionResponse(showLock, userLevel, upsell, downloadToOffline, geoLock, error, distributionType)
    }

    /**
     * A null value throws, so callers that may hold null must wrap the adapter with nullSafe();
     * null properties are still handed to the child adapters.
     */
    override fun toJson(writer: JsonWriter, value: DistributionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("showLock")
        booleanAdapter.toJson(writer, value.showLock)
        writer.name("userLevel")
        stringAdapter.toJson(writer, value.userLevel)
        writer.name("upsell")
        upsellAdapter.toJson(writer, value.upsell)
        writer.name("downloadToOffline")
        booleanAdapter.toJson(writer, value.downloadToOffline)
        writer.name("geoLock")
        stringAdapter.toJson(writer, value.geoLock)
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.name("distributionType")
        stringAdapter.toJson(writer, value.distributionType)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DistributionResponse)"
    }
}
