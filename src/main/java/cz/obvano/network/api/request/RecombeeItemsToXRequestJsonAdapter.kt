/*
 * Converts RecombeeItemsToXRequest objects to and from JSON objects with seven keys, using
 * adapters obtained from the given Moshi instance. fromJson reads the keys in any order into local
 * variables and skips unknown keys. It also records in a bit mask which of the four defaulted
 * parameters appeared. If all four appeared, it calls the constructor directly; otherwise it calls
 * a reflectively found constructor that fills in defaults, cached in constructorRef. toJson writes
 * all seven keys in a fixed order.
 */
package cz.obvano.network.api.request

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import app.core.JsonUtils
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecombeeItemsToXRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecombeeItemsToXRequest>() {

    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * these strings changes which branch handles which key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "count",
        "scenario",
        "cascadeCreate",
        "returnProperties",
        "includedProperties",
        "expertSettings",
        "filter",
    )

    private val countAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "count")
    private val scenarioAdapter = moshi.adapter<String>(String::class.java, emptySet(), "scenario")
    /**
     * Shared by cascadeCreate and returnProperties; the last argument is only the field name
     * passed to the adapter lookup.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "cascadeCreate")
    /**
     * Reused for includedProperties, expertSettings and filter.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "includedProperties")

    @Volatile
    private var constructorRef: Constructor<RecombeeItemsToXRequest>? = null

    override fun fromJson(reader: JsonReader): RecombeeItemsToXRequest {
        var count: Int? = null
        var scenario: String? = null
        var cascadeCreate: Boolean? = false
        var returnProperties: Boolean? = false
        var includedProperties: String? = null
        var expertSettings: String? = null
        var filter: String? = null
        // Starts with every bit set; branches 2 to 5 clear bits 2 to 5 (values 4, 8, 16 and 32).
        // Example: if only cascadeCreate is read, -1 and 4.inv() gives 0xfffffffb.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The key is not in options, so both the name and its value are consumed to
                    // leave the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for count fails here at once, while an absent count is only
                    // detected after the loop.
                    count = countAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "count",
                        "count",
                        reader,
                    )
                }

                // scenario accepts null and clears no mask bit.
                1 -> scenario = scenarioAdapter.fromJson(reader)

                2 -> {
                    cascadeCreate = booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "cascadeCreate",
                        "cascadeCreate",
                        reader,
                    )
                    mask = mask and 4.inv()
                }

                3 -> {
                    returnProperties = booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "returnProperties",
                        "returnProperties",
                        reader,
                    )
                    mask = mask and 8.inv()
                }

                4 -> {
                    includedProperties = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "includedProperties",
                        "includedProperties",
                        reader,
                    )
                    mask = mask and 16.inv()
                }

                5 -> {
                    expertSettings = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "expertSettings",
                        "expertSettings",
                        reader,
                    )
                    mask = mask and 32.inv()
                }

                // filter rejects null but clears no bit, so if it is absent it is reported as a
                // missing property rather than given a default.
                6 -> filter = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                    "filter",
                    "filter",
                    reader,
                )
            }
        }
        reader.endObject()
        // 0xffffffc3 is -1 with bits 2 to 5 cleared, so equality means all four defaulted
        // parameters were read.
        return if (mask == 0xffffffc3.toInt()) {
            // All parameters with defaults are provided, so invoke the constructor directly
            RecombeeItemsToXRequest(
                count = count ?: throw JsonUtils.missingProperty("count", "count", reader),
                scenario = scenario,
                cascadeCreate = cascadeCreate!!,
                returnProperties = returnProperties!!,
                includedProperties = includedProperties as String,
                expertSettings = expertSettings as String,
                filter = filter ?: throw JsonUtils.missingProperty("filter", "filter", reader),
            )
        } else {
            // The parameters are the seven properties, then the mask Int and the marker type.
            // Kotlin's synthetic default constructor gives parameter i its declared default when
            // bit i is set. For example, 0xfffffffb defaults returnProperties, includedProperties
            // and expertSettings.
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?: RecombeeItemsToXRequest::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter; count and filter are still checked for
            // absence on this path.
            constructor.newInstance(
                count ?: throw JsonUtils.missingProperty("count", "count", reader),
                scenario,
                cascadeCreate,
                returnProperties,
                includedProperties,
                expertSettings,
                filter ?: throw JsonUtils.missingProperty("filter", "filter", reader),
                mask,
                null,
            )
        }
    }

    /**
     * A null value is refused outright; writing null requires the nullSafe() wrapper named in the
     * message.
     */
    override fun toJson(writer: JsonWriter, value: RecombeeItemsToXRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("count")
        countAdapter.toJson(writer, value.count)
        writer.name("scenario")
        scenarioAdapter.toJson(writer, value.scenario)
        writer.name("cascadeCreate")
        booleanAdapter.toJson(writer, value.cascadeCreate)
        writer.name("returnProperties")
        booleanAdapter.toJson(writer, value.returnProperties)
        writer.name("includedProperties")
        stringAdapter.toJson(writer, value.includedProperties)
        writer.name("expertSettings")
        stringAdapter.toJson(writer, value.expertSettings)
        writer.name("filter")
        stringAdapter.toJson(writer, value.filter)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"RecombeeItemsToXRequest"})"
}
