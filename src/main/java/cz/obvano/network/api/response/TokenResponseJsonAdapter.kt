/*
 * Maps TokenResponse to and from JSON with four keys. fromJson requires token_type, access_token
 * and type to be present and non-null. refresh_token goes through a nullable adapter, so null and
 * absence both leave it null. toJson hands refresh_token to that nullable adapter, so a null value
 * is written or dropped according to the writer's serializeNulls setting.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class TokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TokenResponse>() {
    /**
     * Indices 0 to 3 follow this order and must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token_type", "access_token",
            "refresh_token", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "tokenType")

    /**
     * Same String type as stringAdapter but typed nullable, so a JSON null yields null instead of
     * an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "refreshToken")

    override fun fromJson(reader: JsonReader): TokenResponse {
        var tokenType: String? = null
        var accessToken: String? = null
        var refreshToken: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tokenType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("tokenType",
                        "token_type", reader)
                1 -> accessToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "accessToken", "access_token", reader)
                // There is no null check here. An explicit null and a missing key both give null,
                // and a repeated key lets a later null overwrite an earlier token.
                2 -> refreshToken = nullableStringAdapter.fromJson(reader)
                3 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // refreshToken is passed through unchecked; the other three throw, naming the JSON key, if
        // they were never seen.
        return TokenResponse(
                tokenType = tokenType ?: throw missingProperty("tokenType", "token_type", reader),
                accessToken = accessToken ?: throw missingProperty("accessToken", "access_token",
                        reader),
                refreshToken = refreshToken,
                type = type ?: throw missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: TokenResponse?) {
        if (`value` == null) {
            // Only a non-null response can be written; nullSafe() handles a null one.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token_type")
        stringAdapter.toJson(writer, `value`.tokenType)
        writer.name("access_token")
        stringAdapter.toJson(writer, `value`.accessToken)
        writer.name("refresh_token")
        nullableStringAdapter.toJson(writer, `value`.refreshToken)
        writer.name("type")
        stringAdapter.toJson(writer, `value`.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TokenResponse)"
}
