package cz.obvano.network.api.response

import app.core.br3
import app.core.ds3
import app.core.i02
import app.core.us3
import app.core.uu4
import app.core.z78

internal class AvatarResponseJsonAdapter(moshi: uu4) : br3<AvatarResponse>() {
    private val options: ds3.b =
        ds3.b.a("avatarId", "imgSize25", "imgDefault")

    /**
     * One adapter reads all three keys, and each branch below rejects a null result.
     */
    private val stringAdapter: br3<String> = moshi.c<String>(String::class.java, i02.c, "avatarId")

    override fun toString(): String = "GeneratedJsonAdapter(AvatarResponse)"

    override fun b(reader: ds3): AvatarResponse? {
        reader.b()
        var avatarId: String? = null
        var imgSize25: String? = null
        var imgDefault: String? = null
        while (reader.h()) {
            when (reader.v(this.options)) {
                -1 -> {
                    reader.z()
                    reader.E()
                }
                0 -> {
                    avatarId = this.stringAdapter.b(reader)
                    // An explicit JSON null fails at once. The error gives the property name first
                    // and the JSON key second.
                    if (avatarId == null) {
                        throw z78.n(
                            "avatarId",
                            "avatarId", reader
                        )
                    }
                }
                1 -> {
                    imgSize25 = this.stringAdapter.b(reader)
                    // Property size25 is read from the key imgSize25.
                    if (imgSize25 == null) {
                        throw z78.n(
                            "size25",
                            "imgSize25", reader
                        )
                    }
                }
                2 -> {
                    imgDefault = this.stringAdapter.b(reader)
                    // Property default is read from the key imgDefault.
                    if (imgDefault == null) {
                        throw z78.n(
                            "default",
                            "imgDefault", reader
                        )
                    }
                }
            }
        }
        reader.e()
        // Absent keys are checked in declaration order, so only the first missing one is reported.
        if (avatarId == null) {
            throw z78.h("avatarId", "avatarId", reader)
        } else if (imgSize25 == null) {
            throw z78.h("size25", "imgSize25", reader)
        } else if (imgDefault == null) {
            throw z78.h("default", "imgDefault", reader)
        } else {
            // All three values are non-null here, so the constructor gets every required property.
            return AvatarResponse(
                avatarId = avatarId,
                size25 = imgSize25,
                default = imgDefault
            )
        }
    }

    override fun f(writer: us3, value_: AvatarResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.b()
            writer.i("avatarId")
            this.stringAdapter.f(writer, value_.avatarId)
            writer.i("imgSize25")
            this.stringAdapter.f(writer, value_.size25)
            writer.i("imgDefault")
            this.stringAdapter.f(writer, value_.default)
            writer.g()
        }
    }
}
