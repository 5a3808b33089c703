package cz.obvano.network.api.request

import app.core.br3
import app.core.ds3
import app.core.us3
import app.core.uu4
import app.core.z78

class ProfileEditConsentDataBodyJsonAdapter(moshi: uu4) : br3<ProfileEditConsentDataBody>() {
  private val options: ds3.b = ds3.b.a("cookie_consent_data")

  /**
   * The nested object is read and written by the adapter registered for ProfileEditConsentData.
   */
  private val dataAdapter: br3<ProfileEditConsentData> =
      moshi.c(ProfileEditConsentData::class.java, emptySet(), "data")

  override fun b(reader: ds3): ProfileEditConsentDataBody {
    var data_: ProfileEditConsentData? = null
    reader.b()
    while (reader.h()) {
      when (reader.v(options)) {
        // Errors name the property as "data_" and the JSON key as "cookie_consent_data". An
        // explicit null throws here.
        0 -> data_ = dataAdapter.b(reader) ?: throw z78.n("data_",
            "cookie_consent_data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.z()
          reader.E()
        }
      }
    }
    reader.e()
    // A missing "cookie_consent_data" key throws only after the closing brace has been consumed.
    return ProfileEditConsentDataBody(
        data = data_ ?: throw z78.h("data_", "cookie_consent_data", reader)
    )
  }

  override fun f(writer: us3, value_: ProfileEditConsentDataBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.i("cookie_consent_data")
    dataAdapter.f(writer, value_.data)
    writer.g()
  }

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("ProfileEditConsentDataBody").append(')')
  }
}
