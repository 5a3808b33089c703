/*
 * Converts LoginResponse to and from the snake_case JSON object of a token reply using Moshi.
 * fromJson reads keys in any order into nullable locals, fails immediately on a JSON null for any
 * field except refresh_token, and after the object closes fails if a required key never appeared,
 * then builds the response. toJson writes the seven keys back under their snake_case names in a
 * fixed order. The value adapters are obtained once from the Moshi instance in the constructor and
 * reused.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class LoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginResponse>() {
    /**
     * These are the JSON key names, not the Kotlin property names; selectName's result indexes
     * this list and fromJson's branches 0 to 6 depend on the order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "access_token", "refresh_token", "token_type", "expires_in",
            "insecure", "scope", "user_uuid"
        )

    /**
     * Shared by the four required String fields accessToken, tokenType, scope and userUUID; each
     * read is followed by a null check.
     */
    private val nonNullStringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "accessToken"
        )

    /**
     * Used only for refresh_token, the one field that may be JSON null or absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "refreshToken"
        )

    /**
     * Primitive long adapter for expires_in, so a number outside the long range or with a fraction
     * makes Moshi's reader throw.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType!!,
            emptySet(), "expiresIn"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(), "insecure"
        )

    /**
     * Errors pass both the Kotlin property name and the JSON key, so a null access_token reports
     * as accessToken/access_token. A repeated key overwrites the earlier value, and refreshToken
     * stays null if its key is absent.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LoginResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        var tokenType: String? = null
        var expiresIn: Long? = null
        var insecure: Boolean? = null
        var scope: String? = null
        var userUUID: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accessToken = nonNullStringAdapter.fromJson(reader)
                    if (accessToken == null) {
                        throw Util.unexpectedNull(
                            "accessToken",
                            "access_token", reader
                        )
                    }
                }
                1 -> {
                    refreshToken = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    tokenType = nonNullStringAdapter.fromJson(reader)
                    if (tokenType == null) {
                        throw Util.unexpectedNull(
                            "tokenType", "token_type",
                            reader
                        )
                    }
                }
                3 -> {
                    expiresIn = longAdapter.fromJson(reader)
                    if (expiresIn == null) {
                        throw Util.unexpectedNull(
                            "expiresIn", "expires_in",
                            reader
                        )
                    }
                }
                4 -> {
                    insecure = booleanAdapter.fromJson(reader)
                    if (insecure == null) {
                        throw Util.unexpectedNull(
                            "insecure", "insecure",
                            reader
                        )
                    }
                }
                5 -> {
                    scope = nonNullStringAdapter.fromJson(reader)
                    if (scope == null) {
                        throw Util.unexpectedNull(
                            "scope", "scope",
                            reader
                        )
                    }
                }
                6 -> {
                    userUUID = nonNullStringAdapter.fromJson(reader)
                    if (userUUID == null) {
                        throw Util.unexpectedNull(
                            "userUUID", "user_uuid",
                            reader
                        )
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the six required fields are checked, in this order, so the first missing one in the
        // sequence is the one reported; for example a body with only refresh_token fails on
        // accessToken.
        if (accessToken == null) {
            throw Util.missingProperty(
                "accessToken", "access_token",
                reader
            )
        }
        if (tokenType == null) {
            throw Util.missingProperty(
                "tokenType", "token_type",
                reader
            )
        }
        if (expiresIn == null) {
            throw Util.missingProperty(
                "expiresIn", "expires_in",
                reader
            )
        }
        if (insecure == null) {
            throw Util.missingProperty(
                "insecure", "insecure",
                reader
            )
        }
        if (scope == null) {
            throw Util.missingProperty("scope", "scope", reader)
        }
        if (userUUID == null) {
            throw Util.missingProperty(
                "userUUID", "user_uuid",
                reader
            )
        }
        return LoginResponse(
            accessToken = accessToken,
            refreshToken = refreshToken,
            tokenType = tokenType,
            expiresIn = expiresIn,
            insecure = insecure,
            scope = scope,
            userUUID = userUUID
        )
    }

    /**
     * A null LoginResponse throws instead of producing JSON null; wrap the adapter with nullSafe()
     * when null must be written.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: LoginResponse?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("access_token")
        nonNullStringAdapter.toJson(writer, value.accessToken)
        // A null refreshToken is passed to the nullable adapter; whether the key then appears
        // depends on the writer's serializeNulls setting.
        writer.name("refresh_token")
        nullableStringAdapter.toJson(writer, value.refreshToken)
        writer.name("token_type")
        nonNullStringAdapter.toJson(writer, value.tokenType)
        writer.name("expires_in")
        longAdapter.toJson(writer, value.expiresIn)
        writer.name("insecure")
        booleanAdapter.toJson(writer, value.insecure)
        writer.name("scope")
        nonNullStringAdapter.toJson(writer, value.scope)
        writer.name("user_uuid")
        nonNullStringAdapter.toJson(writer, value.userUUID)
        writer.endObject()
    }

    /**
     * Names the adapter when Moshi or a debugger prints it.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(LoginResponse)"
    }
}
