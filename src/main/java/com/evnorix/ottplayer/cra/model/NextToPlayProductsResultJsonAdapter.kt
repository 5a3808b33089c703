/*
 * Converts NextToPlayProductsResult to and from a JSON object where resultType and result are
 * required and non-null, while offset and totalSize may be absent or null. fromJson scans keys
 * into nullable locals, skipping unknown ones, and checks the required two only after endObject. A
 * JSON null on a required key fails at once with unexpectedNull; a missing one fails afterwards
 * with missingProperty. toJson writes all four names in a fixed order, taking each value through
 * the same adapters fromJson uses.
 */
package com.evnorix.ottplayer.cra.model

import app.core.Annotations
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

internal class NextToPlayProductsResultJsonAdapter(moshi: Moshi): JsonAdapter<NextToPlayProductsResult>() {

    /**
     * selectName returns these positions, which must line up with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("resultType", "result", "offset", "totalSize")

    private val resultTypeAdapter: JsonAdapter<NextToPlayResultType?> = moshi.adapter<NextToPlayResultType>(NextToPlayResultType::class.java, Annotations.NONE, "resultType")

    /**
     * Types.arrayOf builds the array type so Moshi gives an array adapter whose elements use the
     * ProductInfo adapter.
     */
    private val resultAdapter: JsonAdapter<Array<ProductInfo>?> = moshi.adapter<Array<ProductInfo>>(Types.arrayOf(ProductInfo::class.java), Annotations.NONE, "result")

    /**
     * javaObjectType picks the boxed Integer adapter, which allows null; offset and totalSize both
     * use it.
     */
    private val nullableIntAdapter: JsonAdapter<kotlin.Int?> = moshi.adapter<Int>(kotlin.Int::class.javaObjectType, Annotations.NONE, "offset")

    override fun toString(): kotlin.String = buildString(43) {
        append("GeneratedJsonAdapter").append('(').append("NextToPlayProductsResult").append(')') }

    override fun fromJson(reader: JsonReader): NextToPlayProductsResult {
        var resultType: NextToPlayResultType? = null
        var result: Array<ProductInfo>? = null
        var offset: kotlin.Int? = null
        var totalSize: kotlin.Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once instead of waiting for the missing-key check.
                0 -> resultType = resultTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("resultType", "resultType", reader)

                1 -> result = resultAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("result", "result", reader)

                // A null or absent offset simply stays null, and totalSize behaves the same way.
                2 -> offset = nullableIntAdapter.fromJson(reader)

                3 -> totalSize = nullableIntAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"result":[]} passes the loop but fails here, reporting resultType as
        // missing.
        return NextToPlayProductsResult(
            resultType = resultType ?: throw Util.missingProperty("resultType", "resultType", reader),
            result = result ?: throw Util.missingProperty("result", "result", reader),
            offset = offset,
            totalSize = totalSize
        )
    }

    override fun toJson(writer: JsonWriter, value_: NextToPlayProductsResult?) {
        if (value_ == null) {
            // Null objects are rejected; nullSafe() is needed for nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resultType")
        resultTypeAdapter.toJson(writer, value_.resultType)
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.name("offset")
        nullableIntAdapter.toJson(writer, value_.offset)
        writer.name("totalSize")
        nullableIntAdapter.toJson(writer, value_.totalSize)
        writer.endObject()
    }
}
