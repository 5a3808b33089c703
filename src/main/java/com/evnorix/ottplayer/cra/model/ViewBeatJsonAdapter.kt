package com.evnorix.ottplayer.cra.model

import app.core.br3
import app.core.ds3
import app.core.us3
import app.core.uu4
import java.time.Duration
import app.core.z78

class ViewBeatJsonAdapter(moshi: uu4) : br3<ViewBeat>() {
  /**
   * Indices 0 to 3 follow this order and must match the when branches in b.
   */
  private val options: ds3.b = ds3.b.a("position", "viewed", "product",
      "from")

  private val positionAdapter: br3<Duration> = moshi.c(Duration::class.java,
      emptySet(), "position")

  private val viewedAdapter: br3<Long> =
      moshi.c(Long::class.javaPrimitiveType!!, emptySet(), "viewed")

  private val productAdapter: br3<String> = moshi.c(String::class.java,
      emptySet(), "product")

  private val fromAdapter: br3<SomeBeat.FromType?> = moshi.c(SomeBeat.FromType::class.java,
      emptySet(), "from")

  override fun b(reader: ds3): ViewBeat {
    var position: Duration? = null
    // viewed starts as null so that a missing key can be told apart from 0.
    var viewed: Long? = null
    var product: String? = null
    var from: SomeBeat.FromType? = null
    reader.b()
    while (reader.h()) {
      when (reader.v(options)) {
        -1 -> {
          reader.z()
          reader.E()
        }
        0 -> {
          // position, viewed and product reject an explicit null through z78.n. from may be null.
          position = positionAdapter.b(reader) ?: throw z78.n("position",
              "position", reader)
        }
        1 -> {
          viewed = viewedAdapter.b(reader) ?: throw z78.n("viewed",
              "viewed", reader)
        }
        2 -> {
          product = productAdapter.b(reader) ?: throw z78.n("product",
              "product", reader)
        }
        3 -> from = fromAdapter.b(reader)
      }
    }
    reader.e()
    return ViewBeat(
        position = position ?: throw z78.h("position", "position", reader),
        viewed = viewed ?: throw z78.h("viewed", "viewed", reader),
        product = product ?: throw z78.h("product", "product", reader),
        from = from
    )
  }

  override fun f(writer: us3, value_: ViewBeat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // event is not written. Reading the JSON back rebuilds it as VIEW.
    writer.b()
    writer.i("position")
    positionAdapter.f(writer, value_.position)
    writer.i("viewed")
    viewedAdapter.f(writer, value_.viewed)
    writer.i("product")
    productAdapter.f(writer, value_.product)
    writer.i("from")
    fromAdapter.f(writer, value_.from)
    writer.g()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ViewBeat)"
}
