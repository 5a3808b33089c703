/*
 * Converts AppParamsCustomError to and from JSON while respecting the Kotlin default values of its
 * two properties. fromJson records in a bit mask which keys were present. When both keys were
 * present, it calls the normal constructor. Otherwise it calls Kotlin's synthetic defaults
 * constructor by reflection, so the missing properties take their defaults. That constructor is
 * looked up once and cached in a volatile field shared by all calls. toJson writes both keys
 * unconditionally.
 */
package cz.obvano.network.api.response

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppParamsCustomErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppParamsCustomError>() {
    /**
     * Caches the reflective constructor. It is volatile so a lookup stored by one thread is seen
     * by others; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AppParamsCustomError>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("err_id", "err_msg")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "errId")

    override fun toString(): String = "GeneratedJsonAdapter(AppParamsCustomError)"

    override fun fromJson(reader: JsonReader): AppParamsCustomError {
        var errId: String? = null
        var errMsg: String? = null
        // A set bit marks a property absent from the JSON, so its default value is used
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    errId = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is an explicit null, so a null in
                    // JSON overrides the default rather than triggering it.
                    mask = mask and 1.inv()
                }
                1 -> {
                    errMsg = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, which means both keys appeared, e.g.
        // {"err_id":"x","err_msg":"y"}.
        if (mask == -4) {
            return AppParamsCustomError(
                errId = errId,
                errMsg = errMsg
            )
        }
        var constructor = constructorRef
        if (constructor == null) {
            // This is the signature of Kotlin's synthetic defaults constructor: the declared
            // parameters, then an int mask, then a marker argument.
            constructor = AppParamsCustomError::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
        }
        // With only err_id present the mask is -2, so the set bit 1 tells the constructor to use
        // the default for errMsg. The trailing null fills the marker slot.
        return constructor!!.newInstance(errId, errMsg, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: AppParamsCustomError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("err_id")
        stringAdapter.toJson(writer, value.errId)
        writer.name("err_msg")
        stringAdapter.toJson(writer, value.errMsg)
        writer.endObject()
    }
}
