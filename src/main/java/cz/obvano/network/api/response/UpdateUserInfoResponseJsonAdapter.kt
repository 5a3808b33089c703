/*
 * Reads and writes UpdateUserInfoResponse, whose uuid has a default. fromJson tracks in a bit mask
 * which defaulted properties arrived. It then picks either the plain constructor or Kotlin's
 * default-argument constructor.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class UpdateUserInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateUserInfoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uuid")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "uuid")

    @Volatile
    private var constructorRef: Constructor<UpdateUserInfoResponse>? = null

    override fun fromJson(reader: JsonReader): UpdateUserInfoResponse {
        var uuid: String? = null
        // All bits set means every default still applies; clearing bit 0 records that "uuid" was
        // read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uuid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"uuid":"x"} leaves the mask at -2 (0xfffffffe) and calls the constructor
        // directly. {} keeps -1, so the reflective path runs and bit 0 tells Kotlin to apply the
        // default.
        return if (mask0 == 0xfffffffe.toInt()) {
            return UpdateUserInfoResponse(uuid)
        } else {
            val localConstructorRef = this.constructorRef
                    ?: UpdateUserInfoResponse::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructorRef.newInstance(uuid, mask0, /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, `value`: UpdateUserInfoResponse?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, `value`.uuid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateUserInfoResponse)"
}
