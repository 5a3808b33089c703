package com.evnorix.ottplayer.cra.model

import app.core.br3
import app.core.ds3
import app.core.us3
import app.core.uu4
import java.time.Duration
import app.core.z78

class VideoTimeFlagDataJsonAdapter(moshi: uu4) : br3<VideoTimeFlagData>() {
  private val options: ds3.b = ds3.b.a("time", "text")

  private val timeAdapter: br3<Duration> = moshi.c(Duration::class.java,
      emptySet(), "time")

  private val textAdapter: br3<String> = moshi.c(String::class.java,
      emptySet(), "text")

  override fun b(reader: ds3): VideoTimeFlagData {
    var time: Duration? = null
    var text: String? = null
    reader.b()
    while (reader.h()) {
      when (reader.v(options)) {
        -1 -> {
          reader.z()
          reader.E()
        }
        0 -> {
          // An explicit null for time fails here through z78.n.
          time = timeAdapter.b(reader) ?: throw z78.n("time", "time",
              reader)
        }
        1 -> text = textAdapter.b(reader)
      }
    }
    reader.e()
    return VideoTimeFlagData(
        time = time ?: throw z78.h("time", "time", reader),
        text = text
    )
  }

  override fun f(writer: us3, value_: VideoTimeFlagData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.i("time")
    timeAdapter.f(writer, value_.time)
    writer.i("text")
    textAdapter.f(writer, value_.text)
    writer.g()
  }

  override fun toString(): String = "GeneratedJsonAdapter(VideoTimeFlagData)"
}
