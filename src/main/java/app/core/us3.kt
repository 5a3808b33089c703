package app.core

/**
 * A Moshi JsonWriter under its short name, with the members the generated adapters call.
 */
class us3(val writer: JsonWriter) {
    /** beginObject */
    fun b(): us3 = apply { writer.beginObject() }

    /** endObject */
    fun g(): us3 = apply { writer.endObject() }

    /** name */
    fun i(name: String): us3 = apply { writer.name(name) }
}
