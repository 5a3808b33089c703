/*
 * Reads and writes AddressResponse JSON, using one shared string adapter for all three fields.
 * fromJson fills local variables as names arrive, in any order, and constructs the class after the
 * closing brace. Every field is optional, so absent keys and nulls both end up as null. toJson
 * emits the three names in declaration order.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressResponse>() {
    /**
     * Indexes 0 to 2 from selectName follow this order and pick the branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("streetAddress", "locality", "postalCode")

    /**
     * One adapter serves every field because all three share the String type and carry no
     * qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "streetAddress")

    override fun toString(): String = "GeneratedJsonAdapter(AddressResponse)"

    override fun fromJson(reader: JsonReader): AddressResponse {
        var streetAddress: String? = null
        var locality: String? = null
        var postalCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 marks a name outside the options. Both the name and the value are skipped, so the
            // reader stays aligned with the next entry.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    streetAddress = stringAdapter.fromJson(reader)
                }
                1 -> {
                    locality = stringAdapter.fromJson(reader)
                }
                2 -> {
                    postalCode = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // No field is required, so {} yields an address with all three values null.
        return AddressResponse(
            streetAddress = streetAddress,
            locality = locality,
            postalCode = postalCode
        )
    }

    override fun toJson(writer: JsonWriter, value: AddressResponse?) {
        // Null objects are refused; wrap with nullSafe() to write them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("streetAddress")
        stringAdapter.toJson(writer, value.streetAddress)
        writer.name("locality")
        stringAdapter.toJson(writer, value.locality)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value.postalCode)
        writer.endObject()
    }
}
