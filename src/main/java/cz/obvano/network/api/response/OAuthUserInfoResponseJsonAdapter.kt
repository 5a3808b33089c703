/*
 * Converts OAuthUserInfoResponse to and from a JSON object, choosing fields by key through one
 * Options table. Each field type gets its own adapter, looked up once from Moshi at construction,
 * and every field of that type shares it. fromJson gathers values into nullable locals in a single
 * pass over the keys. After the object is closed, it rejects any missing required field and builds
 * the response. toJson writes all twenty-two keys in a fixed order, with names that match the
 * Options table.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class OAuthUserInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OAuthUserInfoResponse>() {
    /**
     * selectName returns the position of the matched key in this list, and the branches in
     * fromJson depend on that position, for example "education" is 15 and "profilesSettings" is
     * 18. Inserting or reordering a name means renumbering those branches.
     */
    private val options: Options = Options.of(
        "emailVerified",
        "email",
        "sub",
        "uuid",
        "enabled",
        "deleted",
        "phoneNumber",
        "name",
        "firstName",
        "lastName",
        "familyName",
        "givenName",
        "gender",
        "birthYear",
        "professionalStatus",
        "education",
        "primaPlay",
        "cookieConsentData",
        "profilesSettings",
        "address",
        "subscription",
        "partnerId"
    )

    /**
     * The three required booleans (emailVerified, enabled, deleted) share this one adapter. The
     * trailing string only labels Moshi's diagnostics and plays no part in matching keys.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "emailVerified"
    )

    /**
     * The three required strings (email, sub, uuid) share this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "email"
    )

    /**
     * This adapter serves all ten optional string fields, partnerId included.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "phoneNumber"
    )

    /**
     * javaObjectType selects java.lang.Integer rather than primitive int, so the adapter Moshi
     * supplies can return null for a JSON null instead of failing.
     */
    private val nullableIntegerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "education"
    )

    private val primaPlayResponseAdapter: JsonAdapter<PrimaPlayResponse?> = moshi.adapter(
        PrimaPlayResponse::class.java,
        emptySet(), "primaPlay"
    )

    private val cookieConsentDataResponseAdapter: JsonAdapter<CookieConsentDataResponse?> = moshi.adapter(
        CookieConsentDataResponse::class.java,
        emptySet(), "cookieConsentData"
    )

    /**
     * The label "profileSettings" names the Kotlin property, while the key it is read from is
     * "profilesSettings" in the Options table.
     */
    private val profileSettingsResponseAdapter: JsonAdapter<ProfileSettingsResponse?> = moshi.adapter(
        ProfileSettingsResponse::class.java,
        emptySet(), "profileSettings"
    )

    private val addressResponseAdapter: JsonAdapter<AddressResponse?> = moshi.adapter(
        AddressResponse::class.java,
        emptySet(), "address"
    )

    private val subscriptionResponseAdapter: JsonAdapter<SubscriptionResponse?> = moshi.adapter(
        SubscriptionResponse::class.java,
        emptySet(), "subscription"
    )

    /**
     * A failure on a required field can come from two places. A JSON null throws inside the loop,
     * and an absent key throws after endObject. Named arguments are checked in order, so an object
     * that lacks both "emailVerified" and "email" reports emailVerified.
     */
    override fun fromJson(reader: JsonReader): OAuthUserInfoResponse {
        reader.beginObject()

        // Null here means the key has not been seen yet. For a required field, null after the loop
        // can only mean the key was absent, because a JSON null for it has already thrown.
        var emailVerified: Boolean? = null
        var email: String? = null
        var sub: String? = null
        var uuid: String? = null
        var enabled: Boolean? = null
        var deleted: Boolean? = null
        var phoneNumber: String? = null
        var name: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var familyName: String? = null
        var givenName: String? = null
        var gender: String? = null
        var birthYear: String? = null
        var professionalStatus: String? = null
        var education: Int? = null
        var primaPlay: PrimaPlayResponse? = null

        // The locals with the Response suffix feed the constructor parameters cookieConsentData,
        // address and subscription.
        var cookieConsentDataResponse: CookieConsentDataResponse? = null
        var profileSettings: ProfileSettingsResponse? = null
        var addressResponse: AddressResponse? = null
        var subscriptionResponse: SubscriptionResponse? = null
        var partnerId: String? = null

        // Keys may arrive in any order. A repeated key overwrites its earlier value, so the last
        // occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field ends in an exception here rather than leaving
                // the field null.
                0 -> emailVerified = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("emailVerified", "emailVerified", reader)
                1 -> email = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("email", "email", reader)
                2 -> sub = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("sub", "sub", reader)
                3 -> uuid = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("uuid", "uuid", reader)
                4 -> enabled = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("enabled", "enabled", reader)
                5 -> deleted = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("deleted", "deleted", reader)
                // For optional fields, an explicit JSON null and an absent key both give null,
                // without error.
                6 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                7 -> name = nullableStringAdapter.fromJson(reader)
                8 -> firstName = nullableStringAdapter.fromJson(reader)
                9 -> lastName = nullableStringAdapter.fromJson(reader)
                10 -> familyName = nullableStringAdapter.fromJson(reader)
                11 -> givenName = nullableStringAdapter.fromJson(reader)
                12 -> gender = nullableStringAdapter.fromJson(reader)
                13 -> birthYear = nullableStringAdapter.fromJson(reader)
                14 -> professionalStatus = nullableStringAdapter.fromJson(reader)
                15 -> education = nullableIntegerAdapter.fromJson(reader)
                16 -> primaPlay = primaPlayResponseAdapter.fromJson(reader)
                17 -> cookieConsentDataResponse = cookieConsentDataResponseAdapter.fromJson(reader)
                18 -> profileSettings = profileSettingsResponseAdapter.fromJson(reader)
                19 -> addressResponse = addressResponseAdapter.fromJson(reader)
                20 -> subscriptionResponse = subscriptionResponseAdapter.fromJson(reader)
                21 -> partnerId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the next iteration starts at the following key.
                    reader.skipValue()
                }
            }
        }
        // The closing brace must be consumed before the required-field checks. Otherwise the
        // reader would stay inside this object for whoever reads next.
        reader.endObject()
        return OAuthUserInfoResponse(
            emailVerified = emailVerified ?: throw missingProperty("emailVerified", "emailVerified", reader),
            email = email ?: throw missingProperty("email", "email", reader),
            sub = sub ?: throw missingProperty("sub", "sub", reader),
            uuid = uuid ?: throw missingProperty("uuid", "uuid", reader),
            enabled = enabled ?: throw missingProperty("enabled", "enabled", reader),
            deleted = deleted ?: throw missingProperty("deleted", "deleted", reader),
            phoneNumber = phoneNumber,
            name = name,
            firstName = firstName,
            lastName = lastName,
            familyName = familyName,
            givenName = givenName,
            gender = gender,
            birthYear = birthYear,
            professionalStatus = professionalStatus,
            education = education,
            primaPlay = primaPlay,
            cookieConsentData = cookieConsentDataResponse,
            profileSettings = profileSettings,
            address = addressResponse,
            subscription = subscriptionResponse,
            partnerId = partnerId,
        )
    }

    /**
     * Optional fields that are null are still passed to their adapters. Whether they appear in the
     * output as an explicit null depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: OAuthUserInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the Options table, although fromJson does not
        // require any order.
        writer.beginObject()
        writer.name("emailVerified")
        booleanAdapter.toJson(writer, value_.emailVerified)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("sub")
        stringAdapter.toJson(writer, value_.sub)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("deleted")
        booleanAdapter.toJson(writer, value_.deleted)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("familyName")
        nullableStringAdapter.toJson(writer, value_.familyName)
        writer.name("givenName")
        nullableStringAdapter.toJson(writer, value_.givenName)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("birthYear")
        nullableStringAdapter.toJson(writer, value_.birthYear)
        writer.name("professionalStatus")
        nullableStringAdapter.toJson(writer, value_.professionalStatus)
        writer.name("education")
        nullableIntegerAdapter.toJson(writer, value_.education)
        writer.name("primaPlay")
        primaPlayResponseAdapter.toJson(writer, value_.primaPlay)

        writer.name("cookieConsentData")
        cookieConsentDataResponseAdapter.toJson(writer, value_.cookieConsentData)

        // The key is written as "profilesSettings" so the output matches index 18 when it is read
        // back.
        writer.name("profilesSettings")
        profileSettingsResponseAdapter.toJson(writer, value_.profileSettings)

        writer.name("address")
        addressResponseAdapter.toJson(writer, value_.address)

        writer.name("subscription")
        subscriptionResponseAdapter.toJson(writer, value_.subscription)

        writer.name("partnerId")
        nullableStringAdapter.toJson(writer, value_.partnerId)


        // This call closes the object opened by beginObject above, and nothing else is written
        // after it.
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OAuthUserInfoResponse)"
}
