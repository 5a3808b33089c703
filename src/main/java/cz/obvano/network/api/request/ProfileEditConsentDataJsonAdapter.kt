package cz.obvano.network.api.request

import app.core.br3
import app.core.ds3
import app.core.us3
import app.core.uu4
import app.core.z78

class ProfileEditConsentDataJsonAdapter(moshi: uu4) : br3<ProfileEditConsentData>() {
  private val options: ds3.b = ds3.b.a("tcString", "consents", "lastUpdate")

  /**
   * This is the same String type as stringAdapter but typed nullable, so tcString and consents
   * keep an explicit null instead of throwing.
   */
  private val nullableStringAdapter: br3<String?> = moshi.c(String::class.java,
      emptySet(), "tcString")

  private val stringAdapter: br3<String> = moshi.c(String::class.java, emptySet(),
      "lastUpdate")

  override fun b(reader: ds3): ProfileEditConsentData {
    var tcString: String? = null
    var consents: String? = null
    var lastUpdate: String? = null
    reader.b()
    while (reader.h()) {
      when (reader.v(options)) {
        0 -> tcString = nullableStringAdapter.b(reader)
        1 -> consents = nullableStringAdapter.b(reader)
        // lastUpdate alone rejects null. If it is absent, the check after the loop catches it.
        2 -> lastUpdate = stringAdapter.b(reader) ?: throw z78.n("lastUpdate", "lastUpdate",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.z()
          reader.E()
        }
      }
    }
    reader.e()
    // A missing tcString or consents stays null, because those constructor parameters have no
    // default.
    return ProfileEditConsentData(
        tcString = tcString,
        consents = consents,
        lastUpdate = lastUpdate ?: throw z78.h("lastUpdate", "lastUpdate", reader)
    )
  }

  override fun f(writer: us3, value_: ProfileEditConsentData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.i("tcString")
    nullableStringAdapter.f(writer, value_.tcString)
    writer.i("consents")
    nullableStringAdapter.f(writer, value_.consents)
    writer.i("lastUpdate")
    stringAdapter.f(writer, value_.lastUpdate)
    writer.g()
  }

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("ProfileEditConsentData").append(')')
  }
}
