/*
 * Turns any JSON reply into a new SendForgottenPasswordResponse without looking at its content,
 * and writes that type back as {}.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Reads any object (its members are skipped) and writes an empty one.
 */
class SendForgottenPasswordResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SendForgottenPasswordResponse>() {
    override fun fromJson(reader: JsonReader): SendForgottenPasswordResponse {
        // skipValue consumes the whole value, whatever its type, so the reader stays positioned
        // right after it.
        reader.skipValue()
        return SendForgottenPasswordResponse()
    }

    override fun toJson(writer: JsonWriter, value_: SendForgottenPasswordResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SendForgottenPasswordResponse)"
}
