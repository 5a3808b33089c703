package cz.obvano.network.api.response

import java.lang.reflect.Constructor
import app.core.br3
import app.core.ds3
import app.core.us3
import app.core.uu4
import app.core.z78

/**
 * JsonAdapter for [NotificationReportResponse].
 */
public class NotificationReportResponseJsonAdapter(
    moshi: uu4,
) : br3<NotificationReportResponse>() {
    private val options: ds3.b = ds3.b.a("message", "status")

    /**
     * Nullable adapter: an explicit null for either field is kept, not rejected.
     */
    private val stringAdapter: br3<String?> = moshi.c(
        String::class.java,
        emptySet(), "message"
    )

    @Volatile
    private var constructorRef: Constructor<NotificationReportResponse>? = null

    override fun b(reader: ds3): NotificationReportResponse {
        var _reader = reader
        @Suppress("LocalVariableName")
        var message: String? = null
        @Suppress("LocalVariableName")
        var status: String? = null
        // Bit 0 tracks message, bit 1 status; a set bit means that key never appeared.
        var mask0 = -1
        _reader.b()
        while (_reader.h()) {
            when (_reader.v(options)) {
                0 -> {
                    message = stringAdapter.b(_reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    status = stringAdapter.b(_reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader.z()
                    _reader.E()
                }
            }
        }
        _reader.e()

        @Suppress("USELESS_CAST") // unwrap non-null types and copy platform types
        return if (mask0 == 0xfffffffc.toInt()) {
            NotificationReportResponse(
                message = message,
                status = status
            ) as NotificationReportResponse
        } else {
            // Otherwise the defaults constructor fills absent fields; with only status read, mask0
            // is -3, so message takes its default. Cached lazily; a race only repeats the lookup.
            val constructorRef = this.constructorRef ?: NotificationReportResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, z78.c).also {
                this.constructorRef = it
            }
            constructorRef.newInstance(message, status, mask0, null)
        }
    }

    override fun f(writer: us3, value_: NotificationReportResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.b()
        writer.i("message")
        stringAdapter.f(writer, value_.message)
        writer.i("status")
        stringAdapter.f(writer, value_.status)
        writer.g()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NotificationReportResponse)"
}
