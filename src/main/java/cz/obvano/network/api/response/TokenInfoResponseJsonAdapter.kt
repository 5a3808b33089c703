/*
 * Reads and writes TokenInfoResponse as a flat JSON object of eight keys. fromJson keeps one
 * nullable local per property and fills them as keys arrive in any order. After endObject it
 * builds the response, throwing if any property never appeared. toJson writes all eight keys in a
 * fixed order through the same three shared adapters.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class TokenInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TokenInfoResponse>() {
    /**
     * Each key's position here is the number the when in fromJson matches on: client_id is 0 and
     * user_uuid is 7, so adding or reordering keys means updating both lists.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client_id", "expires",
            "scope", "token_type", "insecure", "refresh_token", "user_id", "user_uuid")

    /**
     * One String adapter serves all six string properties, not only clientId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "clientId")

    /**
     * Parses "expires" with Moshi's Long adapter; no unit or time conversion happens in this
     * class.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "expires")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "insecure")

    override fun fromJson(reader: JsonReader): TokenInfoResponse {
        // Locals start null so that, after the loop, null means the key was never seen, which is
        // how missing keys are detected.
        var clientId: String? = null
        var expires: Long? = null
        var scope: String? = null
        var tokenType: String? = null
        var insecure: Boolean? = null
        var refreshToken: String? = null
        var userId: String? = null
        var userUuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, before the object is finished, while a missing
                // key fails only after endObject.
                0 -> clientId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("clientId",
                        "client_id", reader)
                1 -> expires = longAdapter.fromJson(reader) ?: throw unexpectedNull("expires",
                        "expires", reader)
                2 -> scope = stringAdapter.fromJson(reader) ?: throw unexpectedNull("scope", "scope",
                        reader)
                3 -> tokenType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("tokenType",
                        "token_type", reader)
                4 -> insecure = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("insecure",
                        "insecure", reader)
                5 -> refreshToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "refreshToken", "refresh_token", reader)
                6 -> userId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userId",
                        "user_id", reader)
                7 -> userUuid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userUuid",
                        "user_uuid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed name and value together, so the next selectName
                    // starts on a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in constructor-argument order, so with several keys absent the error names
        // the first one. For example, a body lacking both scope and user_id reports scope.
        return TokenInfoResponse(
                clientId = clientId ?: throw missingProperty("clientId", "client_id", reader),
                expires = expires ?: throw missingProperty("expires", "expires", reader),
                scope = scope ?: throw missingProperty("scope", "scope", reader),
                tokenType = tokenType ?: throw missingProperty("tokenType", "token_type", reader),
                insecure = insecure ?: throw missingProperty("insecure", "insecure", reader),
                refreshToken = refreshToken ?: throw missingProperty("refreshToken", "refresh_token",
                        reader),
                userId = userId ?: throw missingProperty("userId", "user_id", reader),
                userUuid = userUuid ?: throw missingProperty("userUuid", "user_uuid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: TokenInfoResponse?) {
        if (`value` == null) {
            // Null is refused; wrap the adapter with nullSafe() to handle a null value instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_id")
        stringAdapter.toJson(writer, `value`.clientId)
        writer.name("expires")
        longAdapter.toJson(writer, `value`.expires)
        writer.name("scope")
        stringAdapter.toJson(writer, `value`.scope)
        writer.name("token_type")
        stringAdapter.toJson(writer, `value`.tokenType)
        writer.name("insecure")
        booleanAdapter.toJson(writer, `value`.insecure)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, `value`.refreshToken)
        writer.name("user_id")
        stringAdapter.toJson(writer, `value`.userId)
        writer.name("user_uuid")
        stringAdapter.toJson(writer, `value`.userUuid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TokenInfoResponse)"
}
