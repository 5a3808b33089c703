package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

@er3(
  generateAdapter = true,
)
/**
 * id, name, images, isButtonUpsell and isExternalLink are non-nullable and have no defaults, so
 * they must always be supplied. Every other property accepts null.
 */
public data class StaticItemResponse(
  @xq3(name = "id")
  val id: String,
  @xq3(name = "target")
  val target: String?,
  @xq3(name = "name")
  val name: String,
  @xq3(name = "title")
  val title: String?,
  @xq3(name = "perex")
  val perex: String?,
  @xq3(name = "images")
  val images: StripImageResponse,
  @xq3(name = "buttonText")
  val buttonText: String?,
  @xq3(name = "buttonColor")
  val buttonColor: String?,
  @xq3(name = "backgroundColorStart")
  val backgroundColorStart: String?,
  @xq3(name = "backgroundColorEnd")
  val backgroundColorEnd: String?,
  @xq3(name = "logo")
  val logo: String?,
  @xq3(name = "logoColor")
  val logoColor: String?,
  @xq3(name = "isButtonUpsell")
  val isButtonUpsell: Boolean,
  @xq3(name = "isExternalLink")
  val isExternalLink: Boolean,
)
