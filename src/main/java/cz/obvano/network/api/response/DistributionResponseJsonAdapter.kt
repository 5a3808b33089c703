package cz.obvano.network.api.response

import app.core.br3
import app.core.ds3
import app.core.i02
import app.core.us3
import app.core.uu4

internal class DistributionResponseJsonAdapter(
    moshi: uu4
) : br3<DistributionResponse>() {

    /**
     * Order matters here. Each name's position is its branch number in the when below; for
     * example, "geoLock" is 4.
     */
    val options: ds3.b = ds3.b.a(
        "showLock",
        "userLevel",
        "upsell",
        "downloadToOffline",
        "geoLock",
        "error",
        "distributionType",
    )

    /**
     * Shared by showLock and downloadToOffline. The name passed is only that of the first field.
     */
    val booleanAdapter: br3<Boolean?> =
        moshi.c(java.lang.Boolean::class.javaObjectType, i02.c, "showLock")

    /**
     * One String? adapter reads userLevel, geoLock, error and distributionType.
     */
    val stringAdapter: br3<String?> =
        moshi.c(String::class.java, i02.c, "userLevel")

    val upsellAdapter: br3<DistributionUpsellResponse?> =
        moshi.c(DistributionUpsellResponse::class.java, i02.c, "upsell")

    /**
     * Fields start as null and stay null when their key never appears, so the result cannot tell a
     * missing key from a null one.
     */
    override fun b(reader: ds3): DistributionResponse {
        reader.b()
        var showLock: Boolean? = null
        var userLevel: String? = null
        var upsell: DistributionUpsellResponse? = null
        var downloadToOffline: Boolean? = null
        var geoLock: String? = null
        var error: String? = null
        var distributionType: String? = null

        // A key seen twice keeps the last value read.
        while (reader.h()) {
            when (reader.v(options)) {
                -1 -> {
                    reader.z()
                    reader.E()
                }
                0 -> showLock = booleanAdapter.b(reader)
                1 -> userLevel = stringAdapter.b(reader)
                2 -> upsell = upsellAdapter.b(reader)
                3 -> downloadToOffline = booleanAdapter.b(reader)
                4 -> geoLock = stringAdapter.b(reader)
                5 -> error = stringAdapter.b(reader)
                6 -> distributionType = stringAdapter.b(reader)
            }
        }
        reader.e()
        return DistributionResponse(showLock, userLevel, upsell, downloadToOffline, geoLock, error, distributionType)
    }

    /**
     * A null object throws rather than being written as null. Otherwise every property is passed
     * on in declaration order, nulls included.
     */
    override fun f(writer: us3, value: DistributionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.i("showLock")
        booleanAdapter.f(writer, value.showLock)
        writer.i("userLevel")
        stringAdapter.f(writer, value.userLevel)
        writer.i("upsell")
        upsellAdapter.f(writer, value.upsell)
        writer.i("downloadToOffline")
        booleanAdapter.f(writer, value.downloadToOffline)
        writer.i("geoLock")
        stringAdapter.f(writer, value.geoLock)
        writer.i("error")
        stringAdapter.f(writer, value.error)
        writer.i("distributionType")
        stringAdapter.f(writer, value.distributionType)
        writer.g()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DistributionResponse)"
    }
}
