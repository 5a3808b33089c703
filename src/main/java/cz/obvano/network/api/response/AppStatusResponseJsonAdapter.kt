/*
 * Reads and writes AppStatusResponse, whose only field, version, has a default value. fromJson
 * records in a bit mask whether "version" was seen and uses the ordinary constructor when it was.
 * Otherwise it calls the Kotlin defaults constructor by reflection, so the declared default
 * applies. That reflective constructor is looked up once and cached in constructorRef.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AppStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AppStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("version")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "version")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; if two threads both
     * look it up, they only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AppStatusResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AppStatusResponse)"

    override fun fromJson(reader: JsonReader): AppStatusResponse? {
        var versionConstructor: String? = null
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
                    versionConstructor = this.stringAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into -2, marking version as supplied even when its
                    // value was null.
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        var result: AppStatusResponse
        // A mask of -2 means every parameter came from JSON, so no default is needed.
        if (mask == -2) {
            result = AppStatusResponse(
                version = versionConstructor
            )
        } else {
            var localConstructor: Constructor<AppStatusResponse>? = this.constructorRef
            if (localConstructor == null) {
                // The defaults constructor takes the parameters, then the int mask, then a marker
                // that is passed as null.
                localConstructor = AppStatusResponse::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // With mask -1, bit 0 is still set, so version gets its default rather than the null
            // passed here.
            result = localConstructor.newInstance(versionConstructor, mask, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: AppStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("version")
            this.stringAdapter.toJson(writer, value_.version)
            writer.endObject()
        }
    }
}
