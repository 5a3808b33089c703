/*
 * Reads and writes AppConfig as a JSON object with the keys mux, graphqlAdsUrl, adProxyUrl and
 * nielsen. Every field is nullable and no key is required, so a missing key and an explicit null
 * both leave that field null and never throw. For example, {"mux":null,"extra":1} gives an
 * AppConfig whose four fields are all null.
 */
package com.evnorix.ottplayer.cra.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppConfigJsonAdapter(moshi: Moshi) : JsonAdapter<AppConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mux", "graphqlAdsUrl", "adProxyUrl", "nielsen")
    private val muxAdapter: JsonAdapter<MuxConfig?> = moshi.adapter(MuxConfig::class.java, emptySet(), "mux")
    /**
     * One nullable String adapter serves both graphqlAdsUrl and adProxyUrl, for reading and for
     * writing.
     */
    private val stringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter(kotlin.String::class.java, emptySet(), "graphQLAdsUrl")
    private val nielsenAdapter: JsonAdapter<NielsenConfig?> = moshi.adapter(NielsenConfig::class.java, emptySet(), "nielsen")

    override fun toString(): String = "GeneratedJsonAdapter(AppConfig)"

    override fun fromJson(reader: JsonReader): AppConfig {
        var mux: MuxConfig? = null
        var graphQlAdsUrl: kotlin.String? = null
        var adProxyUrl: String? = null
        var nielsen: NielsenConfig? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the order of names in options, so reordering either list alone
            // would store values in the wrong fields.
            when (reader.selectName(options)) {
                0 -> mux = muxAdapter.fromJson(reader)
                1 -> graphQlAdsUrl = stringAdapter.fromJson(reader)
                2 -> adProxyUrl = stringAdapter.fromJson(reader)
                3 -> nielsen = nielsenAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppConfig(
            mux = mux,
            graphqlAdsUrl = graphQlAdsUrl,
            adProxyUrl = adProxyUrl,
            nielsen = nielsen,
        )
    }

    override fun toJson(writer: JsonWriter, value: AppConfig?) {
        // A null AppConfig is refused outright; otherwise all four keys are written, in the same
        // order as options.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("mux")
        muxAdapter.toJson(writer, value.mux)
        writer.name("graphqlAdsUrl")
        stringAdapter.toJson(writer, value.graphqlAdsUrl)
        writer.name("adProxyUrl")
        stringAdapter.toJson(writer, value.adProxyUrl)
        writer.name("nielsen")
        nielsenAdapter.toJson(writer, value.nielsen)
        writer.endObject()
    }
}
