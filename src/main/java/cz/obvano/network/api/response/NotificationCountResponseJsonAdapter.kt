/*
 * Converts between JSON objects and NotificationCountResponse, whose four counters are all
 * required integers read and written through one shared Moshi int adapter. fromJson collects
 * values by key in any order and skips unknown keys. It checks that every counter arrived only
 * after the whole object has been consumed. toJson writes the counters back in a fixed order,
 * passing three of them to JsonWriteHelper together with the key that follows.
 */
package cz.obvano.network.api.response

import app.core.JsonWriteHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationCountResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationCountResponse>() {
    /**
     * Each name's position is the number of its when branch in fromJson, from 0 for
     * unviewedNotificationCount to 3 for totalCount. Reordering or inserting a name shifts every
     * branch.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "unviewedNotificationCount",
        "undisplayedNotificationCount",
        "unreadNotificationCount",
        "totalCount"
    )

    val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "unviewedNotificationCount")

    override fun fromJson(reader: JsonReader): NotificationCountResponse {
        reader.beginObject()
        var unviewedNotificationCount: Int? = null
        var undisplayedNotificationCount: Int? = null
        var unreadNotificationCount: Int? = null
        var totalCount: Int? = null
        while (reader.hasNext()) {
            // For
            // {"unviewedNotificationCount":3,"undisplayedNotificationCount":1,"unreadNotificationCount":2,"totalCount":7,"extra":true}
            // the branches hit are 0, 1, 2, 3 and then -1 for extra, giving counts 3, 1, 2 and 7.
            // A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so it must be skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null fails here with unexpectedNull. An absent key is only
                // caught after the loop.
                0 -> unviewedNotificationCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "unviewedNotificationCount",
                        "unviewedNotificationCount",
                        reader
                    )

                1 -> undisplayedNotificationCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "undisplayedNotificationCount",
                        "undisplayedNotificationCount",
                        reader
                    )

                2 -> unreadNotificationCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "unreadNotificationCount",
                        "unreadNotificationCount",
                        reader
                    )

                3 -> totalCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalCount", "totalCount", reader)
            }
        }
        reader.endObject()
        // A counter still null means its key never appeared. The first one missing, in constructor
        // order, raises missingProperty.
        return NotificationCountResponse(
            unviewedNotificationCount = unviewedNotificationCount
                ?: throw Util.missingProperty(
                    "unviewedNotificationCount",
                    "unviewedNotificationCount",
                    reader
                ),
            undisplayedNotificationCount = undisplayedNotificationCount
                ?: throw Util.missingProperty(
                    "undisplayedNotificationCount",
                    "undisplayedNotificationCount",
                    reader
                ),
            unreadNotificationCount = unreadNotificationCount
                ?: throw Util.missingProperty(
                    "unreadNotificationCount",
                    "unreadNotificationCount",
                    reader
                ),
            totalCount = totalCount
                ?: throw Util.missingProperty("totalCount", "totalCount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationCountResponse?) {
        if (value == null) {
            // A null value has no object form here. Callers wanting a JSON null must use this
            // adapter's nullSafe() wrapper.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("unviewedNotificationCount")
        // The key undisplayedNotificationCount is written nowhere else in this method; it is only
        // passed to the helper after the unviewed value. The same pattern repeats for the next two
        // keys.
        JsonWriteHelper.writeValueThenName(
            value.unviewedNotificationCount,
            intAdapter,
            writer,
            "undisplayedNotificationCount"
        )
        JsonWriteHelper.writeValueThenName(
            value.undisplayedNotificationCount,
            intAdapter,
            writer,
            "unreadNotificationCount"
        )
        JsonWriteHelper.writeValueThenName(
            value.unreadNotificationCount,
            intAdapter,
            writer,
            "totalCount"
        )
        intAdapter.toJson(writer, value.totalCount)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NotificationCountResponse)"
    }
}
