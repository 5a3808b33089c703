/*
 * Reads a verification-email reply into an empty SendVerificationEmailResponse, ignoring the body,
 * and serializes any instance as {}.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Reads any object (its members are skipped) and writes an empty one.
 */
class SendVerificationEmailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SendVerificationEmailResponse>() {
    override fun fromJson(reader: JsonReader): SendVerificationEmailResponse {
        // Skipping the whole value, nested or not, leaves the reader just past it, so no content
        // reaches the returned object.
        reader.skipValue()
        return SendVerificationEmailResponse()
    }

    override fun toJson(writer: JsonWriter, value_: SendVerificationEmailResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SendVerificationEmailResponse)"
}
