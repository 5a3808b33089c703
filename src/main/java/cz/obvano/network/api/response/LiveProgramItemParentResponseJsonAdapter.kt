package cz.obvano.network.api.response

import app.core.br3
import app.core.ds3
import app.core.us3
import app.core.uu4

@Suppress("unused")
internal class LiveProgramItemParentResponseJsonAdapter(
    moshi: uu4
) : br3<LiveProgramItemParentResponse>() {
    public override fun toString(): String {
        return buildString(60) {
            append("GeneratedJsonAdapter(").append("LiveProgramItemParentResponse").append(')')
        }
    }

    private val options: ds3.b = ds3.b.a("vdmId", "playId", "drupalId",
            "title", "slug", "images")

    /**
     * Typed String? so a null value is stored rather than rejected; the same adapter serves vdmId,
     * playId, title and slug.
     */
    private val stringAdapter: br3<String?> = moshi.c(String::class.java,
            emptySet(), "vdmId")

    /**
     * javaObjectType gives java.lang.Integer, which can hold null; Int::class.java would be
     * primitive int.
     */
    private val intAdapter: br3<Int?> = moshi.c(Int::class.javaObjectType,
            emptySet(), "drupalId")

    private val imageAdapter: br3<StripImageResponse?> =
            moshi.c(StripImageResponse::class.java, emptySet(), "images")

    override fun b(reader: ds3): LiveProgramItemParentResponse {
        reader.b()

        var vdmId: String? = null
        var playId: String? = null
        var drupalId: Int? = null
        var title: String? = null
        var slug: String? = null
        var images: StripImageResponse? = null
        // No field is required: an absent key and an explicit null both leave the value null.
        while (reader.h()) {
            when (reader.v(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.z()
                    reader.E()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, even with null.
                    vdmId = stringAdapter.b(reader)
                }
                1 -> {
                    playId = stringAdapter.b(reader)
                }
                2 -> {
                    drupalId = intAdapter.b(reader)
                }
                3 -> {
                    title = stringAdapter.b(reader)
                }
                4 -> {
                    slug = stringAdapter.b(reader)
                }
                5 -> {
                    images = imageAdapter.b(reader)
                }
            }
        }
        reader.e()
        // Built without checks, so an empty object yields a response with every field null.
        return LiveProgramItemParentResponse(
            vdmId = vdmId,
            playId = playId,
            drupalId = drupalId,
            title = title,
            slug = slug,
            images = images
        )
    }

    override fun f(writer: us3, value_: LiveProgramItemParentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.i("vdmId")
        stringAdapter.f(writer, value_.vdmId)
        writer.i("playId")
        stringAdapter.f(writer, value_.playId)
        writer.i("drupalId")
        intAdapter.f(writer, value_.drupalId)
        writer.i("title")
        stringAdapter.f(writer, value_.title)
        writer.i("slug")
        stringAdapter.f(writer, value_.slug)
        writer.i("images")
        imageAdapter.f(writer, value_.images)
        writer.g()
    }
}
