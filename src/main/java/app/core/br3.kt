package app.core

/**
 * A Moshi JsonAdapter under its short name: b is fromJson and f is toJson, over ds3 and us3.
 */
abstract class br3<T> : JsonAdapter<T>() {
    abstract fun b(reader: ds3): T?

    abstract fun f(writer: us3, value: T?)

    override fun fromJson(reader: JsonReader): T? = b(ds3(reader))

    override fun toJson(writer: JsonWriter, value: T?) = f(us3(writer), value)
}
