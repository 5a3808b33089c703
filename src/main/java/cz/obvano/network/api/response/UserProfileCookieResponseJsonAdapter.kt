/*
 * Converts the cookie consent part of a profile between JSON and UserProfileCookieResponse. It
 * reads the tcString and consents keys in any order and writes them back in a fixed order. Both
 * fields are optional, so a missing key and a JSON null both end up as null.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserProfileCookieResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserProfileCookieResponse>() {
  /**
   * The position of each name in this list is the index selectName returns, so the list must stay
   * aligned with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tcString", "consents")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "tcString")

  public override fun fromJson(reader: JsonReader): UserProfileCookieResponse {
    var tcString: String? = null
    var consents: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key gives -1 and is skipped together with its value. A repeated key overwrites
      // the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> tcString = stringAdapter.fromJson(reader)
        1 -> consents = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserProfileCookieResponse(
        tcString = tcString,
        consents = consents
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserProfileCookieResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tcString")
    stringAdapter.toJson(writer, value_.tcString)
    writer.name("consents")
    stringAdapter.toJson(writer, value_.consents)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UserProfileCookieResponse").append(')') }
}
