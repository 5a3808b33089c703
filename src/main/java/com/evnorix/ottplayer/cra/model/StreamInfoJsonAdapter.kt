/*
 * Converts StreamInfo to and from JSON objects, handing each field to a Moshi adapter looked up
 * once in the constructor. fromJson collects fields into locals in any order and skips unknown
 * names. It also tracks in a bit mask which defaulted constructor parameters were seen. It then
 * calls the plain constructor when all of them were present, or a cached reflective defaults
 * constructor otherwise. toJson writes the seven names in declaration order.
 */
package com.evnorix.ottplayer.cra.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class StreamInfoJsonAdapter(moshi: Moshi) : JsonAdapter<StreamInfo>() {
  /**
   * The order of these names fixes the indexes that selectName() returns in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("drmInfo", "profiles",
      "timeshiftUrl", "type", "lang", "url", "uhd")

  private val nullableDrmInfoAdapter: JsonAdapter<DrmInfo?> = moshi.adapter(DrmInfo::class.java,
      emptySet(), "drmInfo")

  private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> = moshi.adapter(Types.arrayOf(
      String::class.java), emptySet(), "profiles")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "timeshiftUrl")

  private val streamingProtocolAdapter: JsonAdapter<StreamingProtocol> =
      moshi.adapter(StreamingProtocol::class.java, emptySet(), "type")

  private val nullableEnumeratedStringAdapter: JsonAdapter<EnumeratedString?> =
      moshi.adapter(EnumeratedString::class.java, emptySet(), "lang")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "uhd")

  /**
   * Defaults constructor, looked up on first need and then reused; volatile so other threads see
   * the stored reference, and a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<StreamInfo>? = null

  override fun fromJson(reader: JsonReader): StreamInfo {
    var drmInfo: DrmInfo? = null
    var profiles: Array<String>? = null
    var timeshiftUrl: String? = null
    var type: StreamingProtocol? = null
    var lang: EnumeratedString? = null
    var url: String? = null
    // Placeholder only: when the uhd key is absent its mask bit stays set, and the defaults
    // constructor supplies false instead.
    var uhd: Boolean? = false
    // One bit per constructor parameter, all set at the start; a set bit asks the defaults
    // constructor to use that parameter's default. Only uhd, parameter 6, has a default, so only
    // bit 6 (0x40) is ever cleared.
    var mask: Int = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          drmInfo = nullableDrmInfoAdapter.fromJson(reader)
        }
        1 -> {
          profiles = nullableArrayOfStringAdapter.fromJson(reader)
        }
        2 -> {
          timeshiftUrl = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          // An explicit JSON null for a non-null property throws a JsonDataException naming the
          // field at once, rather than waiting for the missing-property check after the loop.
          type = streamingProtocolAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("type", "type", reader)
        }
        4 -> {
          lang = nullableEnumeratedStringAdapter.fromJson(reader)
        }
        5 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        }
        6 -> {
          uhd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uhd", "uhd",
              reader)
          // Clears bit 6: 0xffffffff and 0xffffffbf gives 0xffffffbf, the value the return
          // statement checks for.
          mask = mask and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"type":"HLS","url":"u"} leaves mask at 0xffffffff, so the reflective branch runs
    // and uhd becomes false; adding "uhd":true clears bit 6 and the direct call is taken. A
    // missing type or url throws in either branch.
    return if (mask == 0xffffffbf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      StreamInfo(
          drmInfo = drmInfo,
          profiles = profiles,
          timeshiftUrl = timeshiftUrl,
          type = type ?: throw Util.missingProperty("type", "type", reader),
          lang = lang,
          url = url ?: throw Util.missingProperty("url", "url", reader),
          uhd = uhd!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<StreamInfo> =
          constructorRef ?: StreamInfo::class.java.getDeclaredConstructor(DrmInfo::class.java,
              Array<String>::class.java, String::class.java, StreamingProtocol::class.java,
              EnumeratedString::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // Arguments follow the synthetic constructor's signature: the seven properties, then the
      // mask, then null for the marker parameter.
      localConstructor.newInstance(drmInfo,
          profiles,
          timeshiftUrl,
          type ?: throw Util.missingProperty("type", "type", reader),
          lang,
          url ?: throw Util.missingProperty("url", "url", reader),
          uhd,
          mask,
          null)
    }
  }

  /**
   * A null value throws instead of writing JSON null, so callers that need nulls wrap the adapter
   * with nullSafe(). Null drmInfo, profiles, timeshiftUrl or lang go through nullable adapters, so
   * whether their names appear follows the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: StreamInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("drmInfo")
    nullableDrmInfoAdapter.toJson(writer, value_.drmInfo)
    writer.name("profiles")
    nullableArrayOfStringAdapter.toJson(writer, value_.profiles)
    writer.name("timeshiftUrl")
    nullableStringAdapter.toJson(writer, value_.timeshiftUrl)
    writer.name("type")
    streamingProtocolAdapter.toJson(writer, value_.type)
    writer.name("lang")
    nullableEnumeratedStringAdapter.toJson(writer, value_.lang)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("uhd")
    booleanAdapter.toJson(writer, value_.uhd)
    writer.endObject()
  }

  /**
   * The number passed to buildString is only an initial capacity hint; the resulting text does not
   * depend on it.
   */
  override fun toString(): String = buildString(28 + 9) {
      append("GeneratedJsonAdapter(").append("StreamInfo").append(')') }
}
