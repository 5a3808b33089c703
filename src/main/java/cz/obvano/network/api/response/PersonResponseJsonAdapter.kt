package cz.obvano.network.api.response

import app.core.br3
import app.core.ds3
import app.core.us3
import app.core.uu4
import app.core.z78

internal class PersonResponseJsonAdapter(
    moshi: uu4
) : br3<PersonResponse>() {
  /**
   * The index of each name is the branch number in b(), so reordering names means renumbering the
   * branches.
   */
  private val options: ds3.b = ds3.b.a("id", "fullName", "type")

  private val stringAdapter: br3<String> =
      moshi.c<String>(kotlin.String::class.java, emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(PersonResponse)"

  // Reads the object from JSON.
  override fun b(reader: ds3): PersonResponse {
    var id: String? = null
    var name: String? = null
    var type: String? = null
    reader.b()
    while (reader.h()) {
      when (reader.v(options)) {
        0 -> id = stringAdapter.b(reader) ?: throw z78.n("id", "id", reader)
        // The error names both the property name and the JSON key fullName, because the two
        // differ.
        1 -> name = stringAdapter.b(reader) ?: throw z78.n("name", "fullName", reader)
        2 -> type = stringAdapter.b(reader) ?: throw z78.n("type", "type", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.z()
          reader.E()
        }
      }
    }
    reader.e()
    return PersonResponse(
        id = id ?: throw z78.h("id", "id", reader),
        name = name ?: throw z78.h("name", "fullName", reader),
        type = type ?: throw z78.h("type", "type", reader)
    )
  }

  // Writes the object as JSON.
  override fun f(writer: us3, value_: PersonResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.i("id")
    stringAdapter.f(writer, value_.id)
    // Writing uses fullName again, so a read-then-write round trip keeps the same JSON key.
    writer.i("fullName")
    stringAdapter.f(writer, value_.name)
    writer.i("type")
    stringAdapter.f(writer, value_.type)
    writer.g()
  }
}
