/*
 * Converts VdmItem to and from JSON with Moshi. fromJson matches each key by its index in options
 * and hands the value to a per-type adapter built once from the Moshi instance. It records in a
 * bit mask which of the defaulted fields id and vdmId it read. If both were read, it calls the
 * primary constructor. Otherwise it finds Kotlin's synthetic defaults constructor by reflection,
 * caches it, and passes the mask so the missing fields take their defaults. toJson writes all four
 * fields in a fixed order.
 */
package cz.obvano.domain.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [VdmItem].
 */
class VdmItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VdmItem>() {
    /**
     * The constructor is looked up once and reused. Volatile makes a value set on one thread
     * visible to others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VdmItem>? = null

    override fun fromJson(reader: JsonReader): VdmItem {
        var integer: Int? = null
        var string: String? = null
        var type: StripType? = null
        var source: VdmItem.Source? = null
        // Every bit starts set, meaning "use default". Bit 0 stands for id and bit 1 for vdmId,
        // and reading a field clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra JSON fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    integer = intAdapter.fromJson(reader)
                    // Example: -1 (0xffffffff) becomes 0xfffffffe. An explicit JSON null still
                    // counts as present and clears the bit.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    string = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    type = stripTypeAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null field throws here, while a key that is
                    // absent only throws after the object ends.
                    if (type == null) {
                        throw Util.unexpectedNull(
                            "type",
                            "type",
                            reader,
                        )
                    }
                }
                3 -> {
                    source = sourceAdapter.fromJson(reader)
                    if (source == null) {
                        throw Util.unexpectedNull(
                            "source",
                            "source",
                            reader,
                        )
                    }
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both cleared, so id and vdmId both appeared and no
        // defaults are needed.
        if (mask0 == 0xfffffffc.toInt()) {
            return VdmItem(
                integer,
                string,
                type ?: throw Util.missingProperty(
                    "type",
                    "type",
                    reader,
                ),
                source ?: throw Util.missingProperty(
                    "source",
                    "source",
                    reader,
                ),
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<VdmItem>? = constructorRef
            // The parameters are the four fields, then the int mask, then the marker, which
            // matches the shape of Kotlin's synthetic defaults constructor.
            val constructor = localConstructor ?: VdmItem::class.java.getDeclaredConstructor(
                Integer::class.java,
                String::class.java,
                StripType::class.java,
                VdmItem.Source::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // Example: JSON with only type and source keeps mask -1, so both ids are defaulted.
            // With id also present, the mask is 0xfffffffe and only vdmId is defaulted. The
            // trailing null fills the marker slot.
            return constructor.newInstance(
                integer,
                string,
                type ?: throw Util.missingProperty(
                    "type",
                    "type",
                    reader,
                ),
                source ?: throw Util.missingProperty(
                    "source",
                    "source",
                    reader,
                ),
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: VdmItem?) {
        // Only non-null values are accepted, so callers needing null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("vdmId")
        stringAdapter.toJson(writer, value.vdmId)
        writer.name("type")
        stripTypeAdapter.toJson(writer, value.type)
        writer.name("source")
        sourceAdapter.toJson(writer, value.source)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VdmItem)"

    /**
     * The order of these names sets the indices 0–3 used by the branches in fromJson, so
     * reordering it changes which branch handles each key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "vdmId",
            "type",
            "source",
        )

    /**
     * The boxed Integer type lets id be null. The last argument names the field for Moshi's error
     * messages.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "id",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "vdmId",
    )

    private val stripTypeAdapter: JsonAdapter<StripType> = moshi.adapter(
        StripType::class.java,
        emptySet(),
        "type",
    )

    private val sourceAdapter: JsonAdapter<VdmItem.Source> = moshi.adapter(
        VdmItem.Source::class.java,
        emptySet(),
        "source",
    )
}
