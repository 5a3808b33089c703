/*
 * Reads and writes Token as JSON, using snake_case names for the three API fields and the property
 * name createTime. Each type has a Moshi adapter obtained once in the constructor. fromJson
 * gathers fields in any order and skips unknown names. A bit mask records whether the two
 * defaulted parameters, expiresIn and createTime, were seen, which decides between the plain
 * constructor and a cached reflective defaults constructor.
 */
package com.evnorix.ottplayer.cra.model

import java.lang.reflect.Constructor
import java.util.Date
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TokenJsonAdapter(moshi: Moshi) : JsonAdapter<Token>() {
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token",
      "expires_in", "createTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "refreshToken")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "expiresIn")

  /**
   * Looked up when the adapter is built, so the Moshi instance passed in must be able to supply a
   * Date adapter or construction fails.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "createTime")

  @Volatile
  private var constructorRef: Constructor<Token>? = null

  override fun fromJson(reader: JsonReader): Token {
    var accessToken: String? = null
    var refreshToken: String? = null
    // Placeholder: when expires_in is absent bit 2 stays set, and the defaults constructor uses
    // 3600 instead of this 0.
    var expiresIn: Long? = 0L
    var createTime: Date? = null
    var mask: Int = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          accessToken = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("accessToken", "access_token", reader)
        }
        1 -> {
          refreshToken = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          expiresIn = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresIn",
              "expires_in", reader)
          // expiresIn is parameter 2, so its bit is 0x4; 0xfffffffb clears it.
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          createTime = dateAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("createTime", "createTime", reader)
          // createTime is parameter 3, so its bit is 0x8; clearing both bits yields 0xfffffff3.
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"access_token":"a","expires_in":60} leaves mask at 0xfffffff7, so the reflective
    // branch runs with bit 3 set. createTime then becomes a new Date() at parse time, while
    // expiresIn stays 60. Only when both keys are present is the direct call taken.
    return if (mask == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Token(
          accessToken = accessToken ?: throw Util.missingProperty("accessToken",
              "access_token", reader),
          refreshToken = refreshToken,
          expiresIn = expiresIn!!,
          createTime = createTime as Date
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Token> =
          constructorRef ?: Token::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Long::class.javaPrimitiveType, Date::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // Arguments are the four properties, the mask, then null for the marker; a missing
      // access_token throws JsonDataException before the call.
      localConstructor.newInstance(accessToken ?: throw
              Util.missingProperty("accessToken", "access_token", reader),
          refreshToken,
          expiresIn,
          createTime,
          mask,
          null)
    }
  }

  /**
   * Always writes createTime, so a token written here and read back keeps its original creation
   * time instead of getting a new one.
   */
  override fun toJson(writer: JsonWriter, value_: Token?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("refresh_token")
    nullableStringAdapter.toJson(writer, value_.refreshToken)
    writer.name("expires_in")
    longAdapter.toJson(writer, value_.expiresIn)
    writer.name("createTime")
    dateAdapter.toJson(writer, value_.createTime)
    writer.endObject()
  }

  override fun toString(): String = buildString(28 + 5) {
      append("GeneratedJsonAdapter(").append("Token").append(')') }
}
