/*
 * Decodes and encodes the registration response, an object made of four required strings and one
 * required boolean. Keys are matched through an option table whose order fixes the when branches.
 * Values go through a shared string adapter or a boolean adapter, unknown keys are skipped, and a
 * null result for a known key throws at once. After the object closes, a chain of checks reports
 * the first absent key in declaration order, and the instance is built only when all five are
 * present. Writing emits the five keys in that same order.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegistrationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegistrationResponse>() {
    /**
     * Indices 0 to 4 map to the when branches in fromJson; inserting a name shifts every later
     * index, so the branches must change with it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            /* strings = */ "accessToken",
            /* strings = */ "refreshToken",
            /* strings = */ "tokenType",
            /* strings = */ "accessTokenExpiresAt",
            /* strings = */ "insecure"
        )

    /**
     * This single adapter serves all four string properties; "accessToken" only names the field
     * for the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "accessToken")

    /**
     * Boolean::class.java asks Moshi for the primitive boolean adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "insecure")

    override fun fromJson(reader: JsonReader): RegistrationResponse {
        reader.beginObject()
        var accessToken: String? = null
        var refreshToken: String? = null
        var tokenType: String? = null
        var accessTokenExpiresAt: String? = null
        var insecure: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch throws at once on a null result and names the key. A repeated key
                // with a non-null value overwrites the earlier value.
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "accessToken", reader)
                1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
                2 -> tokenType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenType", "tokenType", reader)
                3 -> accessTokenExpiresAt = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accessTokenExpiresAt", "accessTokenExpiresAt", reader)
                4 -> insecure = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("insecure", "insecure", reader)
                -1 -> {
                    // Unknown keys are skipped, name and value together, so additions to the
                    // server payload do not break decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result: RegistrationResponse? = null
        // The nested checks run in the order accessToken, refreshToken, tokenType,
        // accessTokenExpiresAt, insecure. For example, {"accessToken":"a","tokenType":"b"} fails
        // on refreshToken, the first one missing.
        if (accessToken != null) {
            if (refreshToken != null) {
                if (tokenType != null) {
                    if (accessTokenExpiresAt != null) {
                        if (insecure != null) {
                            result =
                                RegistrationResponse(accessToken, refreshToken, tokenType, accessTokenExpiresAt, insecure)
                        } else {
                            throw Util.missingProperty("insecure", "insecure", reader)
                        }
                    } else {
                        throw Util.missingProperty("accessTokenExpiresAt", "accessTokenExpiresAt", reader)
                    }
                } else {
                    throw Util.missingProperty("tokenType", "tokenType", reader)
                }
            } else {
                throw Util.missingProperty("refreshToken", "refreshToken", reader)
            }
        } else {
            throw Util.missingProperty("accessToken", "accessToken", reader)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: RegistrationResponse?) {
        // A null instance throws; wrap the adapter with nullSafe() when null must be written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("tokenType")
        stringAdapter.toJson(writer, value.tokenType)
        writer.name("accessTokenExpiresAt")
        stringAdapter.toJson(writer, value.accessTokenExpiresAt)
        writer.name("insecure")
        booleanAdapter.toJson(writer, value.insecure)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegistrationResponse)"
}
