package com.evnorix.ottplayer.cra.model

import java.lang.reflect.Constructor
import app.core.br3
import app.core.ds3
import app.core.us3
import app.core.uu4
import app.core.z78

class StreamInfoJsonAdapter(moshi: uu4) : br3<StreamInfo>() {
  /**
   * The order of these names fixes the indexes that v() returns in the when below.
   */
  private val options: ds3.b = ds3.b.a("drmInfo", "profiles",
      "timeshiftUrl", "type", "lang", "url", "uhd")

  private val nullableDrmInfoAdapter: br3<DrmInfo?> = moshi.c(DrmInfo::class.java,
      emptySet(), "drmInfo")

  private val nullableArrayOfStringAdapter: br3<Array<String>?> = moshi.c(z78.a(
      String::class.java), emptySet(), "profiles")

  private val nullableStringAdapter: br3<String?> = moshi.c(String::class.java,
      emptySet(), "timeshiftUrl")

  private val streamingProtocolAdapter: br3<StreamingProtocol> =
      moshi.c(StreamingProtocol::class.java, emptySet(), "type")

  private val nullableEnumeratedStringAdapter: br3<EnumeratedString?> =
      moshi.c(EnumeratedString::class.java, emptySet(), "lang")

  private val stringAdapter: br3<String> = moshi.c(String::class.java, emptySet(),
      "url")

  private val booleanAdapter: br3<Boolean> = moshi.c(Boolean::class.java, emptySet(),
      "uhd")

  @Volatile
  private var constructorRef: Constructor<StreamInfo>? = null

  override fun b(reader: ds3): StreamInfo {
    var drmInfo: DrmInfo? = null
    var profiles: Array<String>? = null
    var timeshiftUrl: String? = null
    var type: StreamingProtocol? = null
    var lang: EnumeratedString? = null
    var url: String? = null
    var uhd: Boolean? = false
    // Bit i stays set while constructor parameter i still needs its default. Only uhd (parameter
    // 6, bit 0x40) has one.
    var mask: Int = 0xffffffff.toInt()
    reader.b()
    while (reader.h()) {
      when (reader.v(options)) {
        0 -> {
          drmInfo = nullableDrmInfoAdapter.b(reader)
        }
        1 -> {
          profiles = nullableArrayOfStringAdapter.b(reader)
        }
        2 -> {
          timeshiftUrl = nullableStringAdapter.b(reader)
        }
        3 -> {
          // An explicit JSON null for a required field fails here, naming both the property and
          // the key. A key that is absent fails later, after the object ends.
          type = streamingProtocolAdapter.b(reader) ?: throw
              z78.n("type", "type", reader)
        }
        4 -> {
          lang = nullableEnumeratedStringAdapter.b(reader)
        }
        5 -> {
          url = stringAdapter.b(reader) ?: throw z78.n("url", "url", reader)
        }
        6 -> {
          uhd = booleanAdapter.b(reader) ?: throw z78.n("uhd", "uhd",
              reader)
          // This clears bit 6, so 0xffffffff becomes 0xffffffbf.
          mask = mask and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip.
          reader.z()
          reader.E()
        }
      }
    }
    reader.e()
    // The mask equals 0xffffffbf only when uhd appeared in the JSON. Otherwise the synthetic
    // constructor sees bit 6 set and uses the default false.
    return if (mask == 0xffffffbf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      StreamInfo(
          drmInfo = drmInfo,
          profiles = profiles,
          timeshiftUrl = timeshiftUrl,
          type = type ?: throw z78.h("type", "type", reader),
          lang = lang,
          url = url ?: throw z78.h("url", "url", reader),
          uhd = uhd!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<StreamInfo> =
          constructorRef ?: StreamInfo::class.java.getDeclaredConstructor(DrmInfo::class.java,
              Array<String>::class.java, String::class.java, StreamingProtocol::class.java,
              EnumeratedString::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              z78.c).also { constructorRef = it }
      // The mask fills the Int slot after the seven property arguments.
      localConstructor.newInstance(drmInfo,
          profiles,
          timeshiftUrl,
          type ?: throw z78.h("type", "type", reader),
          lang,
          url ?: throw z78.h("url", "url", reader),
          uhd,
          mask,
          null)
    }
  }

  override fun f(writer: us3, value_: StreamInfo?) {
    // Null values are rejected; nullable positions need the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.i("drmInfo")
    nullableDrmInfoAdapter.f(writer, value_.drmInfo)
    writer.i("profiles")
    nullableArrayOfStringAdapter.f(writer, value_.profiles)
    writer.i("timeshiftUrl")
    nullableStringAdapter.f(writer, value_.timeshiftUrl)
    writer.i("type")
    streamingProtocolAdapter.f(writer, value_.type)
    writer.i("lang")
    nullableEnumeratedStringAdapter.f(writer, value_.lang)
    writer.i("url")
    stringAdapter.f(writer, value_.url)
    writer.i("uhd")
    booleanAdapter.f(writer, value_.uhd)
    writer.g()
  }

  override fun toString(): String = buildString(28 + 9) {
      append("GeneratedJsonAdapter(").append("StreamInfo").append(')') }
}
