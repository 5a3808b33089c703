/*
 * Reads and writes EtneteraCustomError as a JSON object with three nullable string properties,
 * using Moshi's streaming reader and writer. fromJson matches names against a fixed options table
 * and records in a bitmask which properties appeared. If all three appeared it calls the plain
 * constructor; otherwise it uses a cached reflective constructor that fills in declared defaults.
 * toJson writes the three names in a fixed order.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EtneteraCustomErrorJsonAdapter(moshi: Moshi) : JsonAdapter<EtneteraCustomError>() {

    /**
     * Each name's position is the index selectName returns, so this order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "userMessage", "occurrenceId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "errorCode")

    /**
     * Cached after the first lookup and volatile, so a constructor found by one thread is seen by
     * the others.
     */
    @Volatile
    private var constructorRef: Constructor<EtneteraCustomError>? = null

    override fun fromJson(reader: JsonReader): EtneteraCustomError {
        var errorCode: String? = null
        var userMessage: String? = null
        var occurrenceId: String? = null
        // One bit per property; a cleared bit means the property was present in the JSON
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->  {
                    errorCode = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    userMessage = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    occurrenceId = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1, 2 and 4 from -1 gives -8, so this branch runs only when all three names
        // appeared; with only errorCode present, mask is -2. A name given as JSON null still
        // clears its bit, so that property stays null.
        return if (mask == -8) {
            EtneteraCustomError(
                errorCode = errorCode,
                userMessage = userMessage,
                occurrenceId = occurrenceId,
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor
            val constructor = constructorRef ?: EtneteraCustomError::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Each set bit in mask tells the Kotlin default-arguments constructor to replace that
            // parameter with its declared default; the trailing null fills the marker parameter.
            constructor.newInstance(errorCode, userMessage, occurrenceId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: EtneteraCustomError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorCode")
        stringAdapter.toJson(writer, value_.errorCode)
        writer.name("userMessage")
        stringAdapter.toJson(writer, value_.userMessage)
        writer.name("occurrenceId")
        stringAdapter.toJson(writer, value_.occurrenceId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EtneteraCustomError)"
}
