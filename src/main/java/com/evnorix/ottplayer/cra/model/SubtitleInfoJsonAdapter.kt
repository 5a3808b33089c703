package com.evnorix.ottplayer.cra.model

import app.core.br3
import app.core.ds3
import app.core.us3
import app.core.uu4
import app.core.z78

class SubtitleInfoJsonAdapter(moshi: uu4) : br3<SubtitleInfo>() {
  private val options: ds3.b = ds3.b.a("lang", "url")

  private val enumeratedStringAdapter: br3<EnumeratedString> =
      moshi.c(EnumeratedString::class.java, emptySet(), "lang")

  private val stringAdapter: br3<String> = moshi.c(String::class.java, emptySet(),
      "url")

  /**
   * Both properties are required and neither has a default, so no mask is needed and the
   * constructor is called directly.
   */
  override fun b(reader: ds3): SubtitleInfo {
    var lang: EnumeratedString? = null
    var url: String? = null
    reader.b()
    while (reader.h()) {
      when (reader.v(options)) {
        // A null value throws immediately. A key that never appeared throws only after the whole
        // object has been consumed.
        0 -> lang = enumeratedStringAdapter.b(reader) ?: throw
            z78.n("lang", "lang", reader)
        1 -> url = stringAdapter.b(reader) ?: throw z78.n("url", "url",
            reader)
        -1 -> {
          // Unknown name, skip.
          reader.z()
          reader.E()
        }
      }
    }
    reader.e()
    return SubtitleInfo(
        lang = lang ?: throw z78.h("lang", "lang", reader),
        url = url ?: throw z78.h("url", "url", reader)
    )
  }

  override fun f(writer: us3, value_: SubtitleInfo?) {
    // Writing null is refused; wrap the adapter in nullSafe for nullable positions.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.i("lang")
    enumeratedStringAdapter.f(writer, value_.lang)
    writer.i("url")
    stringAdapter.f(writer, value_.url)
    writer.g()
  }

  override fun toString(): String = buildString(28 + 12) {
      append("GeneratedJsonAdapter(").append("SubtitleInfo").append(')') }
}
