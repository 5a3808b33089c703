package cz.obvano.network.api.response

import app.core.br3
import app.core.ds3
import app.core.i02
import app.core.us3
import app.core.uu4

class AddressResponseJsonAdapter(
    moshi: uu4
) : br3<AddressResponse>() {
    /**
     * The branch numbers in the read loop follow this name order, so reordering names here means
     * renumbering them.
     */
    private val options: ds3.b = ds3.b.a("streetAddress", "locality", "postalCode")

    /**
     * One String adapter serves all three fields; the name passed is only the first of them.
     */
    private val stringAdapter: br3<String?> = moshi.c(String::class.java, i02.c, "streetAddress")

    override fun toString(): String = "GeneratedJsonAdapter(AddressResponse)"

    override fun b(reader: ds3): AddressResponse {
        var streetAddress: String? = null
        var locality: String? = null
        var postalCode: String? = null
        reader.b()
        while (reader.h()) {
            when (reader.v(options)) {
                -1 -> {
                    reader.z()
                    reader.E()
                }
                0 -> {
                    streetAddress = stringAdapter.b(reader)
                }
                1 -> {
                    locality = stringAdapter.b(reader)
                }
                2 -> {
                    postalCode = stringAdapter.b(reader)
                }
            }
        }
        reader.e()
        // No field is required, so an empty object yields all nulls.
        return AddressResponse(
            streetAddress = streetAddress,
            locality = locality,
            postalCode = postalCode
        )
    }

    override fun f(writer: us3, value: AddressResponse?) {
        // A null instance is refused rather than written out as a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.i("streetAddress")
        stringAdapter.f(writer, value.streetAddress)
        writer.i("locality")
        stringAdapter.f(writer, value.locality)
        writer.i("postalCode")
        stringAdapter.f(writer, value.postalCode)
        writer.g()
    }
}
