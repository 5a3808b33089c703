/*
 * Converts AddSlotRequest to and from a JSON object with the keys slotType, title and deviceUID,
 * using one nested Moshi adapter per field. fromJson collects the values in locals and builds the
 * object only after endObject, so key order does not matter. slotType and title must be present
 * and non-null, while deviceUID may be absent or null.
 */
package com.evnorix.ottplayer.cra.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddSlotRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddSlotRequest>() {
    /**
     * The position of each name here is the index that selectName returns, matching the 0, 1 and 2
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slotType", "title", "deviceUID")
    private val slotTypeAdapter: JsonAdapter<DeviceType> = moshi.adapter(DeviceType::class.java, emptySet(), "slotType")
    private val titleAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java, emptySet(), "title")
    private val deviceUidAdapter: JsonAdapter<kotlin.String?> = moshi.adapter(kotlin.String::class.java, emptySet(), "deviceUID")

    override fun toString(): String = "GeneratedJsonAdapter(AddSlotRequest)"

    override fun fromJson(reader: JsonReader): AddSlotRequest? {
        var slotType: DeviceType? = null
        var title: kotlin.String? = null
        var deviceUid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> slotType = slotTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slotType", "slotType", reader)
                1 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> deviceUid = deviceUidAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys, and their values of any shape, are skipped rather than
                    // rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing required key throws here; for example {"title":"TV"} fails with
        // missingProperty for slotType, while an explicit null fails earlier with unexpectedNull.
        return AddSlotRequest(
            slotType = slotType ?: throw Util.missingProperty("slotType", "slotType", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            deviceUID = deviceUid,
        )
    }

    override fun toJson(writer: JsonWriter, value: AddSlotRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("slotType")
        slotTypeAdapter.toJson(writer, value.slotType)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("deviceUID")
        deviceUidAdapter.toJson(writer, value.deviceUID)
        writer.endObject()
    }
}
