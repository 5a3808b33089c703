package app.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

/**
 * Writes a value under the key already named, then names the key of the value that follows.
 */
object JsonWriteHelper {
    @JvmStatic
    fun <T> writeValueThenName(value: T?, adapter: JsonAdapter<T>, writer: JsonWriter, nextName: String) {
        adapter.toJson(writer, value)
        writer.name(nextName)
    }
}
