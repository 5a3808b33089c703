/*
 * Converts NotificationListResponse to and from a JSON object with Moshi, reading the three keys
 * in any order and writing them in a fixed order. The constructor resolves two delegate adapters
 * once from the Moshi instance. One flat-list adapter is shared by upsell and released, and a
 * nested-list adapter handles recommended. Decoding fills nullable locals and builds the object
 * only after the closing brace, so an absent or null key fails with an exception instead of giving
 * a partial result.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

/**
 * JsonAdapter for [NotificationListResponse].
 */
public class NotificationListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationListResponse>() {
    /**
     * selectName returns 0, 1 or 2 in this order, so the branches in fromJson must follow the same
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("upsell", "released", "recommended")

    private val itemListAdapter: JsonAdapter<List<NotificationItemResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NotificationItemResponse::class.java),
        emptySet(),
        "upsell"
    )

    /**
     * Decodes recommended as an array of arrays of items; only a null for the whole value is
     * rejected in fromJson.
     */
    private val nestedListAdapter: JsonAdapter<List<List<NotificationItemResponse>>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, NotificationItemResponse::class.java)),
        emptySet(),
        "recommended"
    )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): NotificationListResponse {
        var _reader = reader
        var upsell: List<NotificationItemResponse>? = null
        var released: List<NotificationItemResponse>? = null
        var recommended: List<List<NotificationItemResponse>>? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence in the object
            // wins.
            when (_reader.selectName(options)) {
                // A JSON null for a required list throws at once, naming the key and the reader's
                // current path.
                0 -> upsell = itemListAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("upsell", "upsell", _reader)
                1 -> released = itemListAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("released", "released", _reader)
                2 -> recommended = nestedListAdapter.fromJson(_reader)
                    ?: throw Util.unexpectedNull("recommended", "recommended", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // Name and value are both consumed so the reader is left on the next key or
                    // the closing brace.
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Presence is checked only after endObject; for example, an object holding only upsell and
        // released throws missingProperty for recommended.
        @Suppress("USELESS_CAST") // unwrap non-null types and copy platform types
        return NotificationListResponse(
            upsell = upsell ?: throw Util.missingProperty("upsell", "upsell", _reader),
            released = released ?: throw Util.missingProperty("released", "released", _reader),
            recommended = recommended ?: throw Util.missingProperty("recommended", "recommended", _reader),
        ) as NotificationListResponse
    }

    override fun toJson(writer: JsonWriter, value_: NotificationListResponse?) {
        if (value_ == null) {
            // Null has no JSON form in this adapter, so a null value fails here instead of being
            // written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("upsell")
        itemListAdapter.toJson(writer, value_.upsell)
        writer.name("released")
        itemListAdapter.toJson(writer, value_.released)
        writer.name("recommended")
        nestedListAdapter.toJson(writer, value_.recommended)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NotificationListResponse)"
}
