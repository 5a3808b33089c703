/*
 * Converts DeviceSlot to and from a JSON object, handing each property to a per-type Moshi adapter
 * looked up once at construction. Reading collects each known key into a nullable local and skips
 * unknown keys. The DeviceSlot is built only after the object closes, so a missing required key is
 * reported then, while an explicit null on a required key fails at once. Writing emits all twelve
 * keys in a fixed order.
 */
package com.evnorix.ottplayer.cra.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.util.Date

/**
 * This class can be used generate json data structure from [DeviceSlot] object
 * or vice-versa.
 */
class DeviceSlotJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceSlot>() {

    /**
     * Order matters: selectName returns a key's position in this list, and fromJson's branches
     * expect slotId at 0 through deletedByAdmin at 11, so inserting a name shifts every later
     * branch.
     */
    private val options: Options = Options.of(
        "slotId",
        "title",
        "deviceUID",
        "registered",
        "lastUsed",
        "lastChanged",
        "slotType",
        "mobileToken",
        "appVersion",
        "deleted",
        "deviceAgent",
        "deletedByAdmin"
    )

    /**
     * Used only for slotId; fromJson turns its null result into an error because slotId is
     * required.
     */
    private val slotIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "slotId"
    )

    /**
     * Shared by the five nullable string properties: title, deviceUID, mobileToken, appVersion and
     * deviceAgent.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    /**
     * Serves both required dates, registered and lastChanged; it is typed nullable so a JSON null
     * comes back as null and fromJson can throw unexpectedNull. Date has no built-in Moshi
     * adapter, so the Moshi passed in must have one registered.
     */
    private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "registered"
    )

    /**
     * Resolves the same Date type as dateAdapter but serves lastUsed, the one date allowed to be
     * null.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "lastUsed"
    )

    private val deviceTypeAdapter: JsonAdapter<DeviceType?> = moshi.adapter(
        DeviceType::class.java,
        emptySet(),
        "slotType"
    )

    /**
     * Used for both flags, deleted and deletedByAdmin.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "deleted"
    )

    /**
     * For a required property, a null local after the loop can only mean the key never appeared,
     * because an explicit null already threw inside the loop.
     */
    override fun fromJson(reader: JsonReader): DeviceSlot {
        var slotId: String? = null
        var title: String? = null
        var deviceUid: String? = null
        var registered: Date? = null
        var lastUsed: Date? = null
        var lastChanged: Date? = null
        var slotType: DeviceType? = null
        var mobileToken: String? = null
        var appVersion: String? = null
        var deleted: Boolean? = null
        var deviceAgent: String? = null
        var isDeletedByAdmin: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; two title entries leave the second one.
            when (reader.selectName(options)) {
                0 -> {
                    // A required key that is present with a JSON null fails here, before the rest
                    // of the object is read.
                    slotId = slotIdAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "slotId", "slotId",
                        reader
                    )
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                }
                2 -> {
                    deviceUid = stringAdapter.fromJson(reader)
                }
                3 -> {
                    registered = dateAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "registered", "registered", reader
                    )
                }
                4 -> {
                    lastUsed = nullableDateAdapter.fromJson(reader)
                }
                5 -> {
                    lastChanged = dateAdapter.fromJson(reader) ?: throw         unexpectedNull(
                        "lastChanged",
                        "lastChanged", reader
                    )
                }
                6 -> {
                    slotType = deviceTypeAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "slotType",
                        "slotType", reader
                    )
                }
                7 -> {
                    mobileToken = stringAdapter.fromJson(reader)
                }
                8 -> {
                    appVersion = stringAdapter.fromJson(reader)
                }
                9 -> {
                    deleted = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "deleted", "deleted",
                        reader
                    )
                }
                10 -> {
                    deviceAgent = stringAdapter.fromJson(reader)
                }
                11 -> {
                    isDeletedByAdmin = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "deletedByAdmin", "deletedByAdmin", reader
                    )
                }
                -1 -> {
                    // Unknown keys are consumed name and value together so the reader stays
                    // aligned and extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required key never seen throws missingProperty here; JSON that is valid except for
        // lacking slotType fails at that argument.
        return DeviceSlot(
            slotId = slotId ?: throw missingProperty("slotId", "slotId", reader),
            title = title,
            deviceUID = deviceUid,
            registered = registered ?: throw missingProperty(
                "registered",
                "registered", reader
            ),
            lastUsed = lastUsed,
            lastChanged = lastChanged ?: throw missingProperty(
                "lastChanged",
                "lastChanged", reader
            ),
            slotType = slotType ?: throw missingProperty(
                "slotType", "slotType",
                reader
            ),
            mobileToken = mobileToken,
            appVersion = appVersion,
            deleted = deleted ?: throw missingProperty("deleted", "deleted", reader),
            deviceAgent = deviceAgent,
            deletedByAdmin = isDeletedByAdmin ?: throw missingProperty(
                "deletedByAdmin",
                "deletedByAdmin", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: DeviceSlot?) {
        // The adapter does not accept null itself; a caller that must write null wraps it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys follow the same order as options; null optional values are written as JSON null or
        // dropped depending on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("slotId")
        slotIdAdapter.toJson(writer, value.slotId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("deviceUID")
        stringAdapter.toJson(writer, value.deviceUID)
        writer.name("registered")
        dateAdapter.toJson(writer, value.registered)
        writer.name("lastUsed")
        nullableDateAdapter.toJson(writer, value.lastUsed)
        writer.name("lastChanged")
        dateAdapter.toJson(writer, value.lastChanged)
        writer.name("slotType")
        deviceTypeAdapter.toJson(writer, value.slotType)
        writer.name("mobileToken")
        stringAdapter.toJson(writer, value.mobileToken)
        writer.name("appVersion")
        stringAdapter.toJson(writer, value.appVersion)
        writer.name("deleted")
        booleanAdapter.toJson(writer, value.deleted)
        writer.name("deviceAgent")
        stringAdapter.toJson(writer, value.deviceAgent)
        writer.name("deletedByAdmin")
        booleanAdapter.toJson(writer, value.deletedByAdmin)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DeviceSlot)"
    }
}
