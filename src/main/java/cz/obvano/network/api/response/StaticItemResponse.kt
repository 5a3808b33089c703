/*
 * Holds one static item decoded from JSON, with each key mapped by @Json to the property of the
 * same name. id, name, images and both Boolean flags are required, and the rest accept null.
 * images is a nested StripImageResponse object.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true,
)
public data class StaticItemResponse(
  @Json(name = "id")
  val id: String,
  @Json(name = "target")
  val target: String?,
  @Json(name = "name")
  val name: String,
  @Json(name = "title")
  val title: String?,
  @Json(name = "perex")
  val perex: String?,
  @Json(name = "images")
  val images: StripImageResponse,
  @Json(name = "buttonText")
  val buttonText: String?,
  @Json(name = "buttonColor")
  val buttonColor: String?,
  @Json(name = "backgroundColorStart")
  val backgroundColorStart: String?,
  @Json(name = "backgroundColorEnd")
  val backgroundColorEnd: String?,
  @Json(name = "logo")
  val logo: String?,
  @Json(name = "logoColor")
  val logoColor: String?,
  @Json(name = "isButtonUpsell")
  val isButtonUpsell: Boolean,
  @Json(name = "isExternalLink")
  val isExternalLink: Boolean,
)
