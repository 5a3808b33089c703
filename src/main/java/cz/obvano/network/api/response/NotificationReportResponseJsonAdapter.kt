/*
 * Converts NotificationReportResponse to and from JSON; both fields are optional and default to
 * null. While reading, a bit mask records which keys appeared. If both keys appeared, the primary
 * constructor is called directly. Otherwise the synthetic defaults constructor is found by
 * reflection, cached, and given the mask so that absent fields take their declared defaults.
 */
package cz.obvano.network.api.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [NotificationReportResponse].
 */
public class NotificationReportResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationReportResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message", "status")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "message"
    )

    @Volatile
    private var constructorRef: Constructor<NotificationReportResponse>? = null

    override fun fromJson(reader: JsonReader): NotificationReportResponse {
        var _reader = reader
        @Suppress("LocalVariableName")
        var message: String? = null
        @Suppress("LocalVariableName")
        var status: String? = null
        // All bits start set; a cleared bit marks a key that was present, with bit 0 for message
        // and bit 1 for status.
        var mask0 = -1
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    message = stringAdapter.fromJson(_reader)
                    // The bit is cleared even for a JSON null, recording that message was given so
                    // the null is kept rather than replaced by the default.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    status = stringAdapter.fromJson(_reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()

        @Suppress("USELESS_CAST") // unwrap non-null types and copy platform types
        return if (mask0 == 0xfffffffc.toInt()) {
            NotificationReportResponse(
                message = message,
                status = status
            ) as NotificationReportResponse
        } else {
            // The parameter types are the two strings, the int mask and the marker type, matching
            // the defaults constructor Kotlin generates for this class.
            val constructorRef = this.constructorRef ?: NotificationReportResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Set bits in mask0 tell that constructor which parameters to replace with their
            // defaults; the trailing null fills the marker slot.
            constructorRef.newInstance(message, status, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NotificationReportResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NotificationReportResponse)"
}
