package cz.obvano.network.api.response

import app.core.br3
import app.core.ds3
import app.core.us3
import app.core.uu4
import app.core.z78

/**
 * JsonAdapter for [NotificationUserVideoItemResponse].
 */
public class NotificationUserVideoItemResponseJsonAdapter(
    moshi: uu4,
) : br3<NotificationUserVideoItemResponse>() {
    /**
     * Name order sets the indices matched below: 0 vdmId, 1 drupalId.
     */
    private val options: ds3.b = ds3.b.a("vdmId", "drupalId")

    private val stringAdapter: br3<String> = moshi.c(
        String::class.java,
        emptySet(), "vdmId"
    )

    private val intAdapter: br3<Int> = moshi.c(
        Int::class.javaPrimitiveType,
        emptySet(), "drupalId"
    )

    override fun b(reader: ds3): NotificationUserVideoItemResponse {
        var _reader = reader
        // Both start null so an absent key is caught after the loop; a repeated key keeps its last
        // value.
        var vdmId: String? = null
        var drupalId: Int? = null
        _reader.b()
        while (_reader.h()) {
            when (_reader.v(options)) {
                0 -> vdmId = stringAdapter.b(_reader) ?: throw z78.n("vdmId", "vdmId", _reader)
                // A null drupalId throws rather than becoming 0.
                1 -> drupalId = intAdapter.b(_reader)
                    ?: throw z78.n("drupalId", "drupalId", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.z()
                    _reader.E()
                }
            }
        }
        _reader.e()
        @Suppress("USELESS_CAST") // unwrap non-null types and copy platform types
        return NotificationUserVideoItemResponse(
            vdmId = vdmId ?: throw z78.h("vdmId", "vdmId", _reader),
            drupalId = drupalId ?: throw z78.h("drupalId", "drupalId", _reader)
        ) as NotificationUserVideoItemResponse
    }

    /**
     * A null value throws; otherwise both keys are written, vdmId first.
     */
    override fun f(writer: us3, value_: NotificationUserVideoItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.b()
        writer.i("vdmId")
        stringAdapter.f(writer, value_.vdmId)
        writer.i("drupalId")
        intAdapter.f(writer, value_.drupalId)
        writer.g()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NotificationUserVideoItemResponse)"
}
