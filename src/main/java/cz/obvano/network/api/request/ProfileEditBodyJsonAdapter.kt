package cz.obvano.network.api.request

import app.core.br3
import app.core.ds3
import app.core.us3
import app.core.uu4
import app.core.z78

class ProfileEditBodyJsonAdapter(moshi: uu4) : br3<ProfileEditBody>() {
  /**
   * Branch numbers in b() are positions in this list, so reordering or inserting a name must be
   * matched in the when.
   */
  private val options: ds3.b = ds3.b.a("name", "gender", "birthYear", "kids", "avatarId")

  /**
   * One adapter serves name, gender and avatarId, which are all non-null strings.
   */
  private val stringAdapter: br3<String> = moshi.c(String::class.java, emptySet(),
      "name")

  private val intAdapter: br3<Int> = moshi.c(Int::class.javaPrimitiveType,
      emptySet(), "birthYear")

  private val booleanAdapter: br3<Boolean> = moshi.c(Boolean::class.javaPrimitiveType,
      emptySet(), "kids")

  override fun b(reader: ds3): ProfileEditBody {
    var name: String? = null
    var gender: String? = null
    var birthYear: Int? = null
    var kids: Boolean? = null
    var avatarId: String? = null
    reader.b()
    while (reader.h()) {
      // A repeated key overwrites the earlier value. An explicit JSON null for any field throws at
      // once.
      when (reader.v(options)) {
        0 -> name = stringAdapter.b(reader) ?: throw z78.n("name", "name",
            reader)
        1 -> gender = stringAdapter.b(reader) ?: throw z78.n("gender",
            "gender", reader)
        2 -> birthYear = intAdapter.b(reader) ?: throw z78.n("birthYear",
            "birthYear", reader)
        3 -> kids = booleanAdapter.b(reader) ?: throw z78.n("kids", "kids",
            reader)
        4 -> avatarId = stringAdapter.b(reader) ?: throw z78.n("avatarId",
            "avatarId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.z()
          reader.E()
        }
      }
    }
    reader.e()
    // All five fields are required. A key missing from the object throws here, only after the
    // whole object has been read.
    return ProfileEditBody(
        name = name ?: throw z78.h("name", "name", reader),
        gender = gender ?: throw z78.h("gender", "gender", reader),
        birthYear = birthYear ?: throw z78.h("birthYear", "birthYear", reader),
        kids = kids ?: throw z78.h("kids", "kids", reader),
        avatarId = avatarId ?: throw z78.h("avatarId", "avatarId", reader)
    )
  }

  override fun f(writer: us3, value_: ProfileEditBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is always written, in the same order as options.
    writer.b()
    writer.i("name")
    stringAdapter.f(writer, value_.name)
    writer.i("gender")
    stringAdapter.f(writer, value_.gender)
    writer.i("birthYear")
    intAdapter.f(writer, value_.birthYear)
    writer.i("kids")
    booleanAdapter.f(writer, value_.kids)
    writer.i("avatarId")
    stringAdapter.f(writer, value_.avatarId)
    writer.g()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("ProfileEditBody").append(')')
  }
}
