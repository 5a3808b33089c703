/*
 * Converts between JSON objects and NotificationItemResponse, a model with twenty-five properties
 * of which six must be present and non-null. fromJson reads keys in any order into local
 * variables, matching each by its position in options and skipping keys it does not know. It
 * rejects a null value for a required key as soon as that value is read. Only after the closing
 * brace does it build the model, raising missingProperty for any required key that never appeared.
 * toJson writes all twenty-five keys in declaration order, using four adapters obtained once from
 * the Moshi instance passed in.
 */
package cz.obvano.network.api.response

import app.core.BooleanWriteHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationItemResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationItemResponse>() {
    /**
     * Each name's position is the number of its when branch in fromJson, from 0 for id to 24 for
     * groupType. Adding or reordering a name here must be mirrored there.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "type",
        "perex",
        "text",
        "markdownText",
        "imageUrl",
        "iconUrl",
        "groupId",
        "link",
        "note",
        "showToast",
        "createdAt",
        "displayedAt",
        "viewedAt",
        "readAt",
        "publicationDate",
        "expirationDate",
        "buttonText",
        "buttonType",
        "vdmId",
        "drupalId",
        "deepLinkType",
        "playId",
        "groupType"
    )

    /**
     * Serves the five required string properties. Their null checks happen in fromJson, not in
     * this adapter.
     */
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Requested with the same String type as stringAdapter. The difference is that fromJson stores
     * this adapter's null results for the eighteen nullable string properties instead of throwing.
     */
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "perex")

    /**
     * Only showToast uses this adapter, and fromJson turns a null result into unexpectedNull.
     */
    val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "showToast")

    /**
     * The boxed Integer type lets a JSON null for drupalId read as null instead of failing. For
     * "drupalId":5 the result is 5, and for "drupalId":null it is null.
     */
    val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "drupalId")

    override fun fromJson(reader: JsonReader): NotificationItemResponse {
        reader.beginObject()
        // Every slot starts null. For the six required properties null means not yet seen, while
        // for the nullable ones an absent key and an explicit null end the same way.
        var id: String? = null
        var title: String? = null
        var type: String? = null
        var perex: String? = null
        var text: String? = null
        var markdownText: String? = null
        var imageUrl: String? = null
        var iconUrl: String? = null
        var groupId: String? = null
        var link: String? = null
        var note: String? = null
        var showToast: Boolean? = null
        var createdAt: String? = null
        var displayedAt: String? = null
        var viewedAt: String? = null
        var readAt: String? = null
        var publicationDate: String? = null
        var expirationDate: String? = null
        var buttonText: String? = null
        var buttonType: String? = null
        var vdmId: String? = null
        var drupalId: Int? = null
        var deepLinkType: String? = null
        var playId: String? = null
        var groupType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped here
                    // along with its whole value, even when that value is a nested object or
                    // array.
                    reader.skipName()
                    reader.skipValue()
                }

                // Required strings throw unexpectedNull immediately on a JSON null, reporting the
                // property name and reader path. A repeated key overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)

                2 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                // Nullable properties keep whatever the adapter returns, including null, so
                // {"perex":null} and a missing perex both leave it null.
                3 -> perex = nullableStringAdapter.fromJson(reader)
                4 -> text = nullableStringAdapter.fromJson(reader)
                5 -> markdownText = nullableStringAdapter.fromJson(reader)
                6 -> imageUrl = nullableStringAdapter.fromJson(reader)
                7 -> iconUrl = nullableStringAdapter.fromJson(reader)
                8 -> groupId = nullableStringAdapter.fromJson(reader)
                9 -> link = nullableStringAdapter.fromJson(reader)
                10 -> note = nullableStringAdapter.fromJson(reader)
                // No default of false is applied to showToast, so a missing key fails in the
                // constructor call below and a null fails here.
                11 -> showToast = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showToast", "showToast", reader)

                12 -> createdAt = nullableStringAdapter.fromJson(reader)
                13 -> displayedAt = nullableStringAdapter.fromJson(reader)
                14 -> viewedAt = nullableStringAdapter.fromJson(reader)
                15 -> readAt = nullableStringAdapter.fromJson(reader)
                // publicationDate and expirationDate are required strings, and their content is
                // not checked against any date format.
                16 -> publicationDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "publicationDate",
                        "publicationDate",
                        reader
                    )

                17 -> expirationDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "expirationDate",
                        "expirationDate",
                        reader
                    )

                18 -> buttonText = nullableStringAdapter.fromJson(reader)
                19 -> buttonType = nullableStringAdapter.fromJson(reader)
                20 -> vdmId = nullableStringAdapter.fromJson(reader)
                // drupalId is the only numeric property and the only one read through the boxed
                // adapter, so null is kept rather than rejected.
                21 -> drupalId = nullableIntAdapter.fromJson(reader)
                22 -> deepLinkType = nullableStringAdapter.fromJson(reader)
                23 -> playId = nullableStringAdapter.fromJson(reader)
                24 -> groupType = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required values are checked in constructor order, so the first absent one names the
        // error. For an object holding only id and title, the exception names type.
        return NotificationItemResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            perex = perex,
            text = text,
            markdownText = markdownText,
            imageUrl = imageUrl,
            iconUrl = iconUrl,
            groupId = groupId,
            link = link,
            note = note,
            showToast = showToast
                ?: throw Util.missingProperty("showToast", "showToast", reader),
            createdAt = createdAt,
            displayedAt = displayedAt,
            viewedAt = viewedAt,
            readAt = readAt,
            publicationDate = publicationDate
                ?: throw Util.missingProperty(
                    "publicationDate",
                    "publicationDate",
                    reader
                ),
            expirationDate = expirationDate
                ?: throw Util.missingProperty(
                    "expirationDate",
                    "expirationDate",
                    reader
                ),
            buttonText = buttonText,
            buttonType = buttonType,
            vdmId = vdmId,
            drupalId = drupalId,
            deepLinkType = deepLinkType,
            playId = playId,
            groupType = groupType
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationItemResponse?) {
        if (value == null) {
            // A null value has no object form here. Wrapping the adapter with nullSafe() emits a
            // JSON null instead.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        // Nullable values are passed to the adapter after their key is named. Whether a null entry
        // appears in the output depends on the writer's serializeNulls setting.
        writer.name("perex")
        nullableStringAdapter.toJson(writer, value.perex)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("markdownText")
        nullableStringAdapter.toJson(writer, value.markdownText)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value.iconUrl)
        writer.name("groupId")
        nullableStringAdapter.toJson(writer, value.groupId)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.name("note")
        nullableStringAdapter.toJson(writer, value.note)
        writer.name("showToast")
        // Unlike every other key, createdAt is not written with writer.name. It is only passed to
        // BooleanWriteHelper after the showToast value, and the createdAt value on the next line
        // follows that call.
        BooleanWriteHelper.writeValueThenName(value.showToast, booleanAdapter, writer, "createdAt")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("displayedAt")
        nullableStringAdapter.toJson(writer, value.displayedAt)
        writer.name("viewedAt")
        nullableStringAdapter.toJson(writer, value.viewedAt)
        writer.name("readAt")
        nullableStringAdapter.toJson(writer, value.readAt)
        writer.name("publicationDate")
        stringAdapter.toJson(writer, value.publicationDate)
        writer.name("expirationDate")
        stringAdapter.toJson(writer, value.expirationDate)
        writer.name("buttonText")
        nullableStringAdapter.toJson(writer, value.buttonText)
        writer.name("buttonType")
        nullableStringAdapter.toJson(writer, value.buttonType)
        writer.name("vdmId")
        nullableStringAdapter.toJson(writer, value.vdmId)
        writer.name("drupalId")
        // The boxed adapter handles a null drupalId without throwing.
        nullableIntAdapter.toJson(writer, value.drupalId)
        writer.name("deepLinkType")
        nullableStringAdapter.toJson(writer, value.deepLinkType)
        writer.name("playId")
        nullableStringAdapter.toJson(writer, value.playId)
        writer.name("groupType")
        nullableStringAdapter.toJson(writer, value.groupType)
        writer.endObject()
    }

    /**
     * Gives a fixed description naming the handled type, and carries no field data.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(NotificationItemResponse)"
    }
}
