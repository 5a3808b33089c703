/*
 * Converts NielsenConfig to and from JSON, handing each field to a String, Map or Live adapter
 * taken from the supplied Moshi. fromJson collects the fields in nullable locals while it scans
 * the object. It records in a bit mask whether the defaulted segB was seen, then calls either the
 * primary constructor or a reflectively cached defaults constructor. toJson writes all nine keys
 * in a fixed order. The keys in options map to the numbered branches in fromJson by position, so
 * the two lists must change together.
 */
package com.evnorix.ottplayer.cra.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NielsenConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NielsenConfig>() {
    /**
     * A key's position in this list is the value selectName returns; for example "apid" gives 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "hasAds", "TVODsegC",
        "nol_c1", "nol_c1_default", "live", "adloadtype", "apid", "segB")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "type")

    /**
     * Asks for a parameterized Map type so that Moshi supplies an adapter from string keys to
     * string values.
     */
    private val mapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(MutableMap::class.java, String::class.java,
            String::class.java), emptySet(), "nolC1")

    private val liveAdapter: JsonAdapter<NielsenConfig.Live> = moshi.adapter(
        NielsenConfig.Live::class.java, emptySet(), "live")

    @Volatile
    private var constructorRef: Constructor<NielsenConfig>? = null
    override fun toString(): String = "GeneratedJsonAdapter(NielsenConfig)"

    override fun fromJson(reader: JsonReader): NielsenConfig {
        var type: String? = null
        var hasAds: String? = null
        var tvodSegC: String? = null
        var nolC1: Map<String, String>? = null
        var nolC1Default: String? = null
        var live: NielsenConfig.Live? = null
        var adLoadType: String? = null
        var appId: String? = null
        var segB: String? = null
        // Bit cleared for each defaulted parameter that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped. A repeated key overwrites the earlier value,
            // and an explicit JSON null for any field throws unexpectedNull instead of being
            // accepted.
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                }
                1 -> {
                    hasAds = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasAds",
                        "hasAds", reader)
                }
                2 -> {
                    tvodSegC = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tvodSegC",
                        "TVODsegC", reader)
                }
                3 -> {
                    nolC1 = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nolC1",
                        "nol_c1", reader)
                }
                4 -> {
                    nolC1Default = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nolC1Default",
                        "nol_c1_default", reader)
                }
                5 -> {
                    live = liveAdapter.fromJson(reader) ?: throw Util.unexpectedNull("live",
                        "live", reader)
                }
                6 -> {
                    adLoadType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adLoadType",
                        "adloadtype", reader)
                }
                7 -> {
                    appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId",
                        "apid", reader)
                }
                8 -> {
                    segB = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("segB",
                        "segB", reader)
                    // Clears bit 8, segB's parameter index: -1 and 0x100.inv() gives 0xFFFFFEFF.
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The mask equals 0xFFFFFEFF only when segB was read, so no default is needed and the
        // primary constructor is used. The cast of segB to String cannot fail on this path.
        // Required fields that are still absent throw missingProperty.
        val result = if (mask0 == 0xfffffeff.toInt()) {
            NielsenConfig(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                hasAds = hasAds ?: throw Util.missingProperty("hasAds", "hasAds", reader),
                tvodSegC = tvodSegC ?: throw Util.missingProperty("tvodSegC",
                    "TVODsegC", reader),
                nolC1 = nolC1 ?: throw Util.missingProperty("nolC1", "nol_c1", reader),
                nolC1Default = nolC1Default ?: throw Util.missingProperty("nolC1Default",
                    "nol_c1_default", reader),
                live = live ?: throw Util.missingProperty("live", "live", reader),
                adLoadType = adLoadType ?: throw Util.missingProperty("adLoadType",
                    "adloadtype", reader),
                appId = appId ?: throw Util.missingProperty("appId", "apid", reader),
                segB = segB as String
            )
        } else {
            // Here segB was absent. Kotlin's defaults constructor takes the nine values plus an
            // Int mask and a marker, and a set bit tells it to use that parameter's default,
            // giving segB = "".
            val localConstructor = constructorRef ?: NielsenConfig::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, Map::class.java,
                String::class.java, NielsenConfig.Live::class.java, String::class.java,
                String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
            // segB is passed as null here, and the set bit 8 in mask0 makes the constructor ignore
            // it. The trailing null fills the marker slot.
            localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                hasAds ?: throw Util.missingProperty("hasAds", "hasAds", reader),
                tvodSegC ?: throw Util.missingProperty("tvodSegC", "TVODsegC", reader),
                nolC1 ?: throw Util.missingProperty("nolC1", "nol_c1", reader),
                nolC1Default ?: throw Util.missingProperty("nolC1Default", "nol_c1_default", reader),
                live ?: throw Util.missingProperty("live", "live", reader),
                adLoadType ?: throw Util.missingProperty("adLoadType", "adloadtype", reader),
                appId ?: throw Util.missingProperty("appId", "apid", reader),
                segB, mask0, null
            )
        }
        return result
    }

    /**
     * A null value throws, so callers that need null support must wrap the adapter with
     * nullSafe(). Keys use the same JSON names that fromJson reads, so the output reads back.
     */
    override fun toJson(writer: JsonWriter, value_: NielsenConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("hasAds")
        stringAdapter.toJson(writer, value_.hasAds)
        writer.name("TVODsegC")
        stringAdapter.toJson(writer, value_.tvodSegC)
        writer.name("nol_c1")
        mapAdapter.toJson(writer, value_.nolC1)
        writer.name("nol_c1_default")
        stringAdapter.toJson(writer, value_.nolC1Default)
        writer.name("live")
        liveAdapter.toJson(writer, value_.live)
        writer.name("adloadtype")
        stringAdapter.toJson(writer, value_.adLoadType)
        writer.name("apid")
        stringAdapter.toJson(writer, value_.appId)
        writer.name("segB")
        stringAdapter.toJson(writer, value_.segB)
        writer.endObject()
    }
}
