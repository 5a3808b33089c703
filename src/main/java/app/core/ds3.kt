package app.core

/**
 * A Moshi JsonReader under its short name, with the members the generated adapters call.
 */
class ds3(val reader: JsonReader) {
    /** beginObject */
    fun b() = reader.beginObject()

    /** endObject */
    fun e() = reader.endObject()

    /** hasNext */
    fun h(): Boolean = reader.hasNext()

    /** selectName */
    fun v(options: b): Int = reader.selectName(options.options)

    /** skipName */
    fun z() = reader.skipName()

    /** skipValue */
    fun E() = reader.skipValue()

    /** JsonReader.Options: a is Options.of. */
    class b(val options: com.squareup.moshi.JsonReader.Options) {
        companion object {
            @JvmStatic
            fun a(vararg strings: String): b = b(com.squareup.moshi.JsonReader.Options.of(*strings))
        }
    }
}
