/*
 * Reads and writes AuthError, whose three fields all have defaults. fromJson clears one bit of
 * mask for each key it sees, so the mask tells which constructor parameters came from JSON. If all
 * three keys were present, it calls the constructor directly. Otherwise it calls the Kotlin
 * defaults constructor by reflection, which is looked up once and cached in constructorRef; that
 * constructor fills every parameter whose bit is still set. toJson always writes all three keys.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AuthErrorJsonAdapter(moshi: Moshi) : JsonAdapter<AuthError>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("result", "error", "error_message")

    /**
     * javaObjectType requests the boxed Boolean, so a JSON null can be held in the nullable result
     * field.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "result")

    /**
     * Shared by error and error_message; the "error" name only labels error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "error")

    @Volatile
    private var constructorRef: Constructor<AuthError>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AuthError)"

    override fun fromJson(reader: JsonReader): AuthError? {
        var resultConstructor: Boolean? = null
        var errorConstructor: String? = null
        var errorMessageConstructor: String? = null
        reader.beginObject()
        // Bits still set mark parameters the defaults constructor has to fill in
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    resultConstructor = this.booleanAdapter.fromJson(reader)
                    // Bit values follow parameter order: 1 for result, 2 for error and 4 for
                    // error_message.
                    mask = mask and 1.inv()
                }
                1 -> {
                    errorConstructor = this.stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    errorMessageConstructor = this.stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        var result: AuthError
        // -1 with bits 1, 2 and 4 cleared is -8. For example, if only "error" is present the mask
        // is -3, which goes to the reflective branch.
        if (mask == -8) {
            result = AuthError(
                result = resultConstructor,
                error = errorConstructor,
                errorMessage = errorMessageConstructor
            )
        } else {
            var localConstructor: Constructor<AuthError>? = this.constructorRef
            if (localConstructor == null) {
                // The parameter types must match the declared order, followed by the int mask and
                // the marker type, or the lookup throws.
                localConstructor = AuthError::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType, String::class.java,
                    String::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // With mask -3, bits 0 and 2 are still set, so result and errorMessage take their
            // defaults while error takes the parsed value.
            result = localConstructor.newInstance(resultConstructor,
                errorConstructor, errorMessageConstructor, mask, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: AuthError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("result")
            this.booleanAdapter.toJson(writer, value_.result)
            writer.name("error")
            this.stringAdapter.toJson(writer, value_.error)
            writer.name("error_message")
            this.stringAdapter.toJson(writer, value_.errorMessage)
            writer.endObject()
        }
    }
}
