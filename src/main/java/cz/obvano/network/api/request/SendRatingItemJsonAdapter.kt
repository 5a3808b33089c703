/*
 * Converts SendRatingItem to and from JSON by matching keys by their position in a fixed name
 * table. fromJson parses each value with one of five shared type adapters into a local, then
 * checks the required fields and builds the item once the object is closed. toJson writes all
 * nineteen keys in one fixed order. Each adapter is built once from a Moshi instance and keeps no
 * per-call state.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * Moshi is used only here, to look up the adapters for Long, String, nullable String, Boolean and
 * Int.
 */
class SendRatingItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendRatingItem>() {
  /**
   * The order of these names is the contract with fromJson: selectName returns a name's index, so
   * 0 is event_timestamp and 18 is consent. Reordering or inserting a name shifts every branch
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event_timestamp", "event_name",
      "client_id", "ga_session_id", "logged_in", "prima_user_id", "prima_profile_id",
      "account_type", "device_id", "screen_name", "screen_path", "screen_type", "screen_layout",
      "overlay_id", "overlay_name", "overlay_type", "feedback_id", "feedback_stars", "consent")

  /**
   * Shared by eventTimestamp, overlayId and feedbackId. The string argument only labels the field
   * in Moshi's error messages.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "eventTimestamp")

  /**
   * Shared by all twelve non-null String properties, not only eventName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "eventName")

  /**
   * Used for clientId and gaSessionId, the two fields where a JSON null is accepted and kept.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "clientId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "loggedIn")

  /**
   * Reads feedbackStars with no range check, so any Int value passes.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "feedbackStars")

  override fun toString(): String = "GeneratedJsonAdapter(SendRatingItem)"

  override fun fromJson(reader: JsonReader): SendRatingItem {
    // Every local starts as null to mean "not yet seen", which lets the final check tell absent
    // keys apart. A key repeated in the input overwrites its earlier value.
    var eventTimestamp: Long? = null
    var eventName: String? = null
    var clientId: String? = null
    var gaSessionId: String? = null
    var loggedIn: Boolean? = null
    var primaUserId: String? = null
    var primaProfileId: String? = null
    var accountType: String? = null
    var deviceId: String? = null
    var screeName: String? = null
    var screenPath: String? = null
    var screenType: String? = null
    var screenLayout: String? = null
    var overlayId: Long? = null
    var overlayName: String? = null
    var overlayType: String? = null
    var feedbackId: Long? = null
    var feedbackStars: Int? = null
    var consent: String? = null
    // Fails unless the next token opens an object.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes the name when it matches. It returns -1 on no match, and the name is
      // then still pending.
      when (reader.selectName(options)) {
        // A literal null for a required key throws at once with the reader's path, before the
        // final check is reached.
        0 -> eventTimestamp = longAdapter.fromJson(reader) ?: throw unexpectedNull("eventTimestamp",
             "event_timestamp", reader)
        1 -> eventName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("eventName",
             "event_name", reader)
        // A JSON null and an absent key both leave clientId null, so the two cases cannot be told
        // apart afterwards.
        2 -> clientId = nullableStringAdapter.fromJson(reader)
        3 -> gaSessionId = nullableStringAdapter.fromJson(reader)
        4 -> loggedIn = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("loggedIn",
             "logged_in", reader)
        5 -> primaUserId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("primaUserId",
             "prima_user_id", reader)
        6 -> primaProfileId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("primaProfileId",
             "prima_profile_id", reader)
        7 -> accountType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("accountType",
             "account_type", reader)
        8 -> deviceId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("deviceId",
             "device_id", reader)
        9 -> screeName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("screeName",
             "screen_name", reader)
        10 -> screenPath = stringAdapter.fromJson(reader) ?: throw unexpectedNull("screenPath",
             "screen_path", reader)
        11 -> screenType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("screenType",
             "screen_type", reader)
        12 -> screenLayout = stringAdapter.fromJson(reader) ?: throw unexpectedNull("screenLayout",
             "screen_layout", reader)
        13 -> overlayId = longAdapter.fromJson(reader) ?: throw unexpectedNull("overlayId",
             "overlay_id", reader)
        14 -> overlayName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("overlayName",
             "overlay_name", reader)
        15 -> overlayType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("overlayType",
             "overlay_type", reader)
        16 -> feedbackId = longAdapter.fromJson(reader) ?: throw unexpectedNull("feedbackId",
             "feedback_id", reader)
        17 -> feedbackStars = intAdapter.fromJson(reader) ?: throw unexpectedNull("feedbackStars",
             "feedback_stars", reader)
        18 -> consent = stringAdapter.fromJson(reader) ?: throw unexpectedNull("consent", "consent",
             reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // For example, with {"extra": [1, 2]} selectName gives -1, skipName drops the name and
          // skipValue drops the whole array. Unknown keys are therefore ignored.
          reader.skipValue()
        }
      }
    }
    // Required-field checks run only after the closing brace is consumed.
    reader.endObject()
    // A required local that is still null here means its key never appeared. Arguments are
    // evaluated in order, so the first missing field in this list is the one reported, naming both
    // the property and the JSON key.
    return SendRatingItem(
        eventTimestamp = eventTimestamp ?: throw missingProperty("eventTimestamp",
            "event_timestamp", reader),
        eventName = eventName ?: throw missingProperty("eventName", "event_name", reader),
        clientId = clientId,
        gaSessionId = gaSessionId,
        loggedIn = loggedIn ?: throw missingProperty("loggedIn", "logged_in", reader),
        primaUserId = primaUserId ?: throw missingProperty("primaUserId", "prima_user_id", reader),
        primaProfileId = primaProfileId ?: throw missingProperty("primaProfileId",
            "prima_profile_id", reader),
        accountType = accountType ?: throw missingProperty("accountType", "account_type", reader),
        deviceId = deviceId ?: throw missingProperty("deviceId", "device_id", reader),
        screeName = screeName ?: throw missingProperty("screeName", "screen_name", reader),
        screenPath = screenPath ?: throw missingProperty("screenPath", "screen_path", reader),
        screenType = screenType ?: throw missingProperty("screenType", "screen_type", reader),
        screenLayout = screenLayout ?: throw missingProperty("screenLayout", "screen_layout", reader),
        overlayId = overlayId ?: throw missingProperty("overlayId", "overlay_id", reader),
        overlayName = overlayName ?: throw missingProperty("overlayName", "overlay_name", reader),
        overlayType = overlayType ?: throw missingProperty("overlayType", "overlay_type", reader),
        feedbackId = feedbackId ?: throw missingProperty("feedbackId", "feedback_id", reader),
        feedbackStars = feedbackStars ?: throw missingProperty("feedbackStars", "feedback_stars",
            reader),
        consent = consent ?: throw missingProperty("consent", "consent", reader)
    )
  }

  /**
   * Output key order always matches this sequence, whatever order the keys had when read.
   */
  override fun toJson(writer: JsonWriter, value_: SendRatingItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event_timestamp")
    longAdapter.toJson(writer, value_.eventTimestamp)
    writer.name("event_name")
    stringAdapter.toJson(writer, value_.eventName)
    writer.name("client_id")
    // A null clientId is either written as a JSON null or dropped together with its name,
    // depending on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.clientId)
    writer.name("ga_session_id")
    nullableStringAdapter.toJson(writer, value_.gaSessionId)
    writer.name("logged_in")
    booleanAdapter.toJson(writer, value_.loggedIn)
    writer.name("prima_user_id")
    stringAdapter.toJson(writer, value_.primaUserId)
    writer.name("prima_profile_id")
    stringAdapter.toJson(writer, value_.primaProfileId)
    writer.name("account_type")
    stringAdapter.toJson(writer, value_.accountType)
    writer.name("device_id")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("screen_name")
    stringAdapter.toJson(writer, value_.screeName)
    writer.name("screen_path")
    stringAdapter.toJson(writer, value_.screenPath)
    writer.name("screen_type")
    stringAdapter.toJson(writer, value_.screenType)
    writer.name("screen_layout")
    stringAdapter.toJson(writer, value_.screenLayout)
    writer.name("overlay_id")
    longAdapter.toJson(writer, value_.overlayId)
    writer.name("overlay_name")
    stringAdapter.toJson(writer, value_.overlayName)
    writer.name("overlay_type")
    stringAdapter.toJson(writer, value_.overlayType)
    writer.name("feedback_id")
    longAdapter.toJson(writer, value_.feedbackId)
    writer.name("feedback_stars")
    intAdapter.toJson(writer, value_.feedbackStars)
    writer.name("consent")
    stringAdapter.toJson(writer, value_.consent)
    writer.endObject()
  }
}
