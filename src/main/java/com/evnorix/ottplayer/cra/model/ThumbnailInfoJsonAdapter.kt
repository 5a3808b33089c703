package com.evnorix.ottplayer.cra.model

import app.core.br3
import app.core.ds3
import app.core.us3
import app.core.uu4

class ThumbnailInfoJsonAdapter(moshi: uu4) : br3<ThumbnailInfo>() {
  private val options: ds3.b = ds3.b.a("url")

  private val nullableStringAdapter: br3<String?> = moshi.c(String::class.java,
      emptySet(), "url")

  /**
   * The only property is nullable, so a missing key and an explicit null both produce url = null,
   * and this never throws for absent data.
   */
  override fun b(reader: ds3): ThumbnailInfo {
    var url: String? = null
    reader.b()
    while (reader.h()) {
      when (reader.v(options)) {
        0 -> url = nullableStringAdapter.b(reader)
        -1 -> {
          // Unknown name, skip.
          reader.z()
          reader.E()
        }
      }
    }
    reader.e()
    return ThumbnailInfo(
        url = url
    )
  }

  override fun f(writer: us3, value_: ThumbnailInfo?) {
    // Null values are refused; nullable positions need nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.i("url")
    nullableStringAdapter.f(writer, value_.url)
    writer.g()
  }

  override fun toString(): String = buildString(28 + 13) {
      append("GeneratedJsonAdapter(").append("ThumbnailInfo").append(')') }
}
