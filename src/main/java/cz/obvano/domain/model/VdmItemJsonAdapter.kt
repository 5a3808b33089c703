package cz.obvano.domain.model

import java.lang.reflect.Constructor
import app.core.br3
import app.core.ds3
import app.core.i02
import app.core.us3
import app.core.uu4
import app.core.z78

/**
 * JSON adapter for [VdmItem].
 */
class VdmItemJsonAdapter(
    moshi: uu4,
) : br3<VdmItem>() {
    @Volatile
    private var constructorRef: Constructor<VdmItem>? = null

    override fun b(reader: ds3): VdmItem {
        var integer: Int? = null
        var string: String? = null
        var type: StripType? = null
        var source: VdmItem.Source? = null
        // Each bit starts set and is cleared when its field is read: bit 0 for id, bit 1 for
        // vdmId.
        var mask0 = -1
        reader.b()
        while (reader.h()) {
            // The branch index is the key's position in options, so that list must keep the order
            // id, vdmId, type, source.
            when (reader.v(options)) {
                -1 -> {
                    reader.z()
                    reader.E()
                }
                0 -> {
                    integer = intAdapter.b(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    string = stringAdapter.b(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    type = stripTypeAdapter.b(reader)
                    // An explicit null for type or source fails right away, while a missing key
                    // fails after the object ends.
                    if (type == null) {
                        throw z78.n(
                            "type",
                            "type",
                            reader,
                        )
                    }
                }
                3 -> {
                    source = sourceAdapter.b(reader)
                    if (source == null) {
                        throw z78.n(
                            "source",
                            "source",
                            reader,
                        )
                    }
                }
            }
        }
        reader.e()
        // 0xfffffffc means both optional fields were read, so the plain constructor is used; for
        // example, reading only id leaves 0xfffffffe and takes the other path.
        if (mask0 == 0xfffffffc.toInt()) {
            return VdmItem(
                integer,
                string,
                type ?: throw z78.h(
                    "type",
                    "type",
                    reader,
                ),
                source ?: throw z78.h(
                    "source",
                    "source",
                    reader,
                ),
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<VdmItem>? = constructorRef
            // The defaults-aware constructor takes the mask as its int argument so unread fields
            // get their declared defaults. It is looked up once and cached, and with @Volatile
            // other threads see the cached value.
            val constructor = localConstructor ?: VdmItem::class.java.getDeclaredConstructor(
                Integer::class.java,
                String::class.java,
                StripType::class.java,
                VdmItem.Source::class.java,
                Integer.TYPE,
                z78.c,
            ).also { constructorRef = it }
            return constructor.newInstance(
                integer,
                string,
                type ?: throw z78.h(
                    "type",
                    "type",
                    reader,
                ),
                source ?: throw z78.h(
                    "source",
                    "source",
                    reader,
                ),
                mask0,
                null,
            )
        }
    }

    override fun f(writer: us3, value: VdmItem?) {
        // A null value is rejected here instead of being written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        // Keys are written in the same order as options.
        writer.i("id")
        intAdapter.f(writer, value.id)
        writer.i("vdmId")
        stringAdapter.f(writer, value.vdmId)
        writer.i("type")
        stripTypeAdapter.f(writer, value.type)
        writer.i("source")
        sourceAdapter.f(writer, value.source)
        writer.g()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VdmItem)"

    private val options: ds3.b =
        ds3.b.a(
            "id",
            "vdmId",
            "type",
            "source",
        )

    private val intAdapter: br3<Int?> = moshi.c(
        Int::class.javaObjectType,
        i02.c,
        "id",
    )

    private val stringAdapter: br3<String?> = moshi.c(
        String::class.java,
        i02.c,
        "vdmId",
    )

    private val stripTypeAdapter: br3<StripType> = moshi.c(
        StripType::class.java,
        i02.c,
        "type",
    )

    private val sourceAdapter: br3<VdmItem.Source> = moshi.c(
        VdmItem.Source::class.java,
        i02.c,
        "source",
    )
}
