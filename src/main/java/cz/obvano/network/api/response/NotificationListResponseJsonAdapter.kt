package cz.obvano.network.api.response

import app.core.br3
import app.core.ds3
import app.core.k18
import app.core.us3
import app.core.uu4
import app.core.z78

/**
 * JsonAdapter for [NotificationListResponse].
 */
public class NotificationListResponseJsonAdapter(
    moshi: uu4,
) : br3<NotificationListResponse>() {
    /**
     * Index order here is the contract for the when branches below: 0 upsell, 1 released, 2
     * recommended.
     */
    private val options: ds3.b = ds3.b.a("upsell", "released", "recommended")

    /**
     * Shared by upsell and released, which have the same element type.
     */
    private val itemListAdapter: br3<List<NotificationItemResponse>> = moshi.c(
        k18.d(List::class.java, NotificationItemResponse::class.java),
        emptySet(),
        "upsell"
    )

    private val nestedListAdapter: br3<List<List<NotificationItemResponse>>> = moshi.c(
        k18.d(List::class.java, k18.d(List::class.java, NotificationItemResponse::class.java)),
        emptySet(),
        "recommended"
    )

    @Suppress("UNCHECKED_CAST")
    override fun b(reader: ds3): NotificationListResponse {
        var _reader = reader
        // Locals start null so a key absent from the input can be told apart after the loop; a
        // repeated key keeps its last value.
        var upsell: List<NotificationItemResponse>? = null
        var released: List<NotificationItemResponse>? = null
        var recommended: List<List<NotificationItemResponse>>? = null
        _reader.b()
        while (_reader.h()) {
            when (_reader.v(options)) {
                // An explicit null value throws here, before the object ends, not at construction.
                0 -> upsell = itemListAdapter.b(_reader) ?: throw z78.n("upsell", "upsell", _reader)
                1 -> released = itemListAdapter.b(_reader) ?: throw z78.n("released", "released", _reader)
                2 -> recommended = nestedListAdapter.b(_reader)
                    ?: throw z78.n("recommended", "recommended", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.z()
                    _reader.E()
                }
            }
        }
        _reader.e()
        @Suppress("USELESS_CAST") // unwrap non-null types and copy platform types
        return NotificationListResponse(
            upsell = upsell ?: throw z78.h("upsell", "upsell", _reader),
            released = released ?: throw z78.h("released", "released", _reader),
            recommended = recommended ?: throw z78.h("recommended", "recommended", _reader),
        ) as NotificationListResponse
    }

    /**
     * Writes all three keys in a fixed order; a null value throws instead of writing anything.
     */
    override fun f(writer: us3, value_: NotificationListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.i("upsell")
        itemListAdapter.f(writer, value_.upsell)
        writer.i("released")
        itemListAdapter.f(writer, value_.released)
        writer.i("recommended")
        nestedListAdapter.f(writer, value_.recommended)
        writer.g()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NotificationListResponse)"
}
