/*
 * Converts SendBadRatingItem values to and from a flat JSON object with twenty snake_case keys,
 * using Moshi's streaming reader and writer. Four delegate adapters do the per-value work: one for
 * Long, one for non-null String, one for nullable String and one for Boolean. They are looked up
 * once from the Moshi instance when the adapter is built, and each is shared by every field of its
 * type. fromJson collects each key into a local variable and builds the item only after the whole
 * object is read, so missing keys are reported after endObject. toJson writes all twenty keys in
 * one fixed order.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendBadRatingItemJsonAdapter(moshi: Moshi) : JsonAdapter<SendBadRatingItem>() {
  /**
   * The index of each name is the branch number in fromJson's when, so event_timestamp is 0 and
   * consent is 19. Reordering or inserting a name without renumbering the branches sends values
   * into the wrong variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event_timestamp", "event_name",
      "client_id", "ga_session_id", "logged_in", "prima_user_id", "prima_profile_id",
      "account_type", "device_id", "screen_name", "screen_path", "screen_type", "screen_layout",
      "overlay_id", "overlay_name", "overlay_type", "feedback_id", "feedback_text",
      "feedback_tags", "consent")

  /**
   * Primitive long adapter shared by event_timestamp, overlay_id and feedback_id.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "eventTimestamp")

  /**
   * Non-null String adapter reused by every required string key, not just event_name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "eventName")

  /**
   * Same String type as stringAdapter, but its result is stored without a null check, so client_id
   * and ga_session_id are the only keys that may be JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "clientId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "loggedIn")

  override fun toString(): String = "GeneratedJsonAdapter(SendBadRatingItem)"

  /**
   * Each local stays null until its key is seen, which is how a missing key is told apart once the
   * loop ends. A key that appears twice keeps its later value.
   */
  override fun fromJson(reader: JsonReader): SendBadRatingItem {
    var eventTimestamp: Long? = null
    var eventName: String? = null
    var clientId: String? = null
    var gaSessionId: String? = null
    var loggedIn: Boolean? = null
    var primaUserId: String? = null
    var primaProfileId: String? = null
    var accountType: String? = null
    var deviceId: String? = null
    var screenName: String? = null
    var screenPath: String? = null
    var screenType: String? = null
    var screenLayout: String? = null
    var overlayId: Long? = null
    var overlayName: String? = null
    var overlayType: String? = null
    var feedbackId: Long? = null
    var feedbackText: String? = null
    var feedbackTags: String? = null
    var consent: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName returned -1 because the key is not in options. Both the name and its whole
          // value, nested or not, are discarded, so extra fields in a payload do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required key ends in a JsonDataException that names both the property
        // and the JSON key, at the reader's current path.
        0 -> eventTimestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventTimestamp",
            "event_timestamp", reader)
        1 -> eventName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventName", "event_name",
            reader)
        // There is no null check here, so a JSON null and an absent key both leave clientId null
        // in the result.
        2 -> clientId = nullableStringAdapter.fromJson(reader)
        3 -> gaSessionId = nullableStringAdapter.fromJson(reader)
        4 -> loggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loggedIn", "logged_in",
            reader)
        5 -> primaUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primaUserId",
            "prima_user_id", reader)
        6 -> primaProfileId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primaProfileId",
            "prima_profile_id", reader)
        7 -> accountType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountType",
            "account_type", reader)
        8 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "device_id", reader)
        9 -> screenName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screeName", "screen_name",
            reader)
        10 -> screenPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screenPath", "screen_path",
            reader)
        11 -> screenType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screenType", "screen_type",
            reader)
        12 -> screenLayout = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screenLayout",
            "screen_layout", reader)
        // overlay_id is read through the long adapter, so it must be a whole number in long range;
        // a value such as 1.5 makes that adapter fail.
        13 -> overlayId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overlayId", "overlay_id", reader)
        14 -> overlayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overlayName",
            "overlay_name", reader)
        15 -> overlayType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overlayType", "overlay_type",
            reader)
        16 -> feedbackId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedbackId", "feedback_id",
            reader)
        17 -> feedbackText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedbackText",
            "feedback_text", reader)
        18 -> feedbackTags = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedbackTags",
            "feedback_tags", reader)
        19 -> consent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consent", "consent", reader)
      }
    }
    // This consumes the closing brace. Only after it are required keys checked, so a payload
    // missing consent fails after the whole object has been read.
    reader.endObject()
    // Eighteen of the twenty keys are required and throw a JsonDataException from missingProperty
    // when absent. Only clientId and gaSessionId may pass through as null.
    return SendBadRatingItem(
        eventTimestamp = eventTimestamp ?: throw Util.missingProperty("eventTimestamp", "event_timestamp",
            reader),
        eventName = eventName ?: throw Util.missingProperty("eventName", "event_name", reader),
        clientId = clientId,
        gaSessionId = gaSessionId,
        loggedIn = loggedIn ?: throw Util.missingProperty("loggedIn", "logged_in", reader),
        primaUserId = primaUserId ?: throw Util.missingProperty("primaUserId", "prima_user_id", reader),
        primaProfileId = primaProfileId ?: throw Util.missingProperty("primaProfileId", "prima_profile_id",
            reader),
        accountType = accountType ?: throw Util.missingProperty("accountType", "account_type", reader),
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
        screeName = screenName ?: throw Util.missingProperty("screeName", "screen_name", reader),
        screenPath = screenPath ?: throw Util.missingProperty("screenPath", "screen_path", reader),
        screenType = screenType ?: throw Util.missingProperty("screenType", "screen_type", reader),
        screenLayout = screenLayout ?: throw Util.missingProperty("screenLayout", "screen_layout", reader),
        overlayId = overlayId ?: throw Util.missingProperty("overlayId", "overlay_id", reader),
        overlayName = overlayName ?: throw Util.missingProperty("overlayName", "overlay_name", reader),
        overlayType = overlayType ?: throw Util.missingProperty("overlayType", "overlay_type", reader),
        feedbackId = feedbackId ?: throw Util.missingProperty("feedbackId", "feedback_id", reader),
        feedbackText = feedbackText ?: throw Util.missingProperty("feedbackText", "feedback_text", reader),
        feedbackTags = feedbackTags ?: throw Util.missingProperty("feedbackTags", "feedback_tags", reader),
        consent = consent ?: throw Util.missingProperty("consent", "consent", reader)
    )
  }

  /**
   * A null item throws instead of being written as JSON null. Wrapping this adapter with
   * nullSafe() lets callers write null.
   */
  override fun toJson(writer: JsonWriter, value: SendBadRatingItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, one per property.
    writer.beginObject()
    writer.name("event_timestamp")
    longAdapter.toJson(writer, value.eventTimestamp)
    writer.name("event_name")
    stringAdapter.toJson(writer, value.eventName)
    writer.name("client_id")
    // A null clientId is written as a JSON null value. Whether the key then appears in the output
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.clientId)
    writer.name("ga_session_id")
    nullableStringAdapter.toJson(writer, value.gaSessionId)
    writer.name("logged_in")
    booleanAdapter.toJson(writer, value.loggedIn)
    writer.name("prima_user_id")
    stringAdapter.toJson(writer, value.primaUserId)
    writer.name("prima_profile_id")
    stringAdapter.toJson(writer, value.primaProfileId)
    writer.name("account_type")
    stringAdapter.toJson(writer, value.accountType)
    writer.name("device_id")
    stringAdapter.toJson(writer, value.deviceId)
    writer.name("screen_name")
    stringAdapter.toJson(writer, value.screeName)
    writer.name("screen_path")
    stringAdapter.toJson(writer, value.screenPath)
    writer.name("screen_type")
    stringAdapter.toJson(writer, value.screenType)
    writer.name("screen_layout")
    stringAdapter.toJson(writer, value.screenLayout)
    writer.name("overlay_id")
    longAdapter.toJson(writer, value.overlayId)
    writer.name("overlay_name")
    stringAdapter.toJson(writer, value.overlayName)
    writer.name("overlay_type")
    stringAdapter.toJson(writer, value.overlayType)
    writer.name("feedback_id")
    longAdapter.toJson(writer, value.feedbackId)
    writer.name("feedback_text")
    stringAdapter.toJson(writer, value.feedbackText)
    writer.name("feedback_tags")
    stringAdapter.toJson(writer, value.feedbackTags)
    writer.name("consent")
    stringAdapter.toJson(writer, value.consent)
    writer.endObject()
  }
}
