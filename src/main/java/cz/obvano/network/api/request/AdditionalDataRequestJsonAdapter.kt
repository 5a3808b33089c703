/*
 * Reads and writes AdditionalDataRequest with the same scheme as the purchase adapter: known keys
 * go into locals, unknown keys are skipped, and a bitmask bit records whether "type" appeared.
 * With type present the plain constructor runs; otherwise the cached default-arguments constructor
 * fills in the default for type.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class AdditionalDataRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AdditionalDataRequest>() {
    /**
     * The order here sets the indexes matched in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("platform", "type")

    private val platformAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "platform")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<AdditionalDataRequest>? = null

    override fun fromJson(reader: JsonReader): AdditionalDataRequest {
        var result: AdditionalDataRequest
        // Only bit 1, for type, is ever cleared, and 0xfffffffd below is the value after that.
        var mask0 = 0xffffffff.toInt()
        reader.beginObject()
        var platform: String? = null
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for platform throws here; a missing platform throws
                    // missingProperty after the object ends.
                    platform = platformAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("platform", "platform", reader)
                }
                1 -> {
                    type = typeAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffffd.toInt())
                }
            }
        }
        reader.endObject()
        // For example, {"platform":"android"} leaves mask0 at all ones, so the reflective path
        // runs and type gets its null default.
        if (mask0 == (0xfffffffd.toInt())) {
            if (platform == null) throw Util.missingProperty("platform", "platform", reader)
            // All parameters with defaults are set, invoke the constructor directly
            result = AdditionalDataRequest(platform, type)
        } else {
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // In the common case this lookup happens once per adapter, and the result is kept
                // in constructorRef.
                localConstructor = AdditionalDataRequest::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            if (platform == null) throw Util.missingProperty("platform", "platform", reader)
            // The trailing null fills the marker parameter.
            result = localConstructor.newInstance(platform,
                    type, mask0, null)
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value_: AdditionalDataRequest?) {
        value_ ?: throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("platform")
        platformAdapter.toJson(writer, value_.platform)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AdditionalDataRequest)"
    }
}
