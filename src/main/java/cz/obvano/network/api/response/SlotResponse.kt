package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

@er3(
  generateAdapter = true,
)
/**
 * The JSON key lastChanged fills lastUsed, which alone may be null.
 */
public data class SlotResponse(
  @xq3(name = "slotId")
  val slotId: String,
  @xq3(name = "title")
  val title: String,
  @xq3(name = "registered")
  val registered: String,
  @xq3(name = "lastChanged")
  val lastUsed: String?,
  @xq3(name = "slotType")
  val slotType: String,
)
