package com.evnorix.ottplayer.cra.model

import java.lang.reflect.Constructor
import java.util.Date
import app.core.br3
import app.core.ds3
import app.core.us3
import app.core.uu4
import app.core.z78

class TokenJsonAdapter(moshi: uu4) : br3<Token>() {
  private val options: ds3.b = ds3.b.a("access_token", "refresh_token",
      "expires_in", "createTime")

  private val stringAdapter: br3<String> = moshi.c(String::class.java, emptySet(),
      "accessToken")

  private val nullableStringAdapter: br3<String?> = moshi.c(String::class.java,
      emptySet(), "refreshToken")

  private val longAdapter: br3<Long> = moshi.c(Long::class.java, emptySet(),
      "expiresIn")

  private val dateAdapter: br3<Date> = moshi.c(Date::class.java, emptySet(),
      "createTime")

  @Volatile
  private var constructorRef: Constructor<Token>? = null

  override fun b(reader: ds3): Token {
    var accessToken: String? = null
    var refreshToken: String? = null
    // The 0L placeholder is passed only while bit 2 is set, so the constructor default of 3600
    // takes its place.
    var expiresIn: Long? = 0L
    var createTime: Date? = null
    // Parameters 2 (expiresIn) and 3 (createTime) have defaults. Reading them clears 0x4 and 0x8,
    // giving 0xfffffffb and 0xfffffff7.
    var mask: Int = 0xffffffff.toInt()
    reader.b()
    while (reader.h()) {
      when (reader.v(options)) {
        0 -> {
          accessToken = stringAdapter.b(reader) ?: throw
              z78.n("accessToken", "access_token", reader)
        }
        1 -> {
          refreshToken = nullableStringAdapter.b(reader)
        }
        2 -> {
          expiresIn = longAdapter.b(reader) ?: throw z78.n("expiresIn",
              "expires_in", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          createTime = dateAdapter.b(reader) ?: throw
              z78.n("createTime", "createTime", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip.
          reader.z()
          reader.E()
        }
      }
    }
    reader.e()
    // The constructor is called directly only when both defaulted keys were present (0xfffffff3).
    // For example, JSON without createTime leaves mask 0xfffffffb, and createTime becomes Date()
    // at parse time.
    return if (mask == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Token(
          accessToken = accessToken ?: throw z78.h("accessToken",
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
              z78.c).also { constructorRef = it }
      // A null createTime is passed only with bit 3 set, so the defaults constructor substitutes
      // the default.
      localConstructor.newInstance(accessToken ?: throw
              z78.h("accessToken", "access_token", reader),
          refreshToken,
          expiresIn,
          createTime,
          mask,
          null)
    }
  }

  override fun f(writer: us3, value_: Token?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.i("access_token")
    stringAdapter.f(writer, value_.accessToken)
    writer.i("refresh_token")
    nullableStringAdapter.f(writer, value_.refreshToken)
    writer.i("expires_in")
    longAdapter.f(writer, value_.expiresIn)
    // createTime is written out, so a stored token parsed later keeps its original creation time.
    writer.i("createTime")
    dateAdapter.f(writer, value_.createTime)
    writer.g()
  }

  override fun toString(): String = buildString(28 + 5) {
      append("GeneratedJsonAdapter(").append("Token").append(')') }
}
