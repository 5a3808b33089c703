package cz.obvano.network.api.response

import java.lang.reflect.Constructor

import app.core.br3
import app.core.ds3
import app.core.i02
import app.core.us3
import app.core.uu4
import app.core.z78

class AppParamsCustomErrorJsonAdapter(
    moshi: uu4
) : br3<AppParamsCustomError>() {
    /**
     * Volatile, so a constructor cached by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<AppParamsCustomError>? = null

    private val options: ds3.b = ds3.b.a("err_id", "err_msg")

    private val stringAdapter: br3<String?> = moshi.c(String::class.java, i02.c, "errId")

    override fun toString(): String = "GeneratedJsonAdapter(AppParamsCustomError)"

    override fun b(reader: ds3): AppParamsCustomError {
        var errId: String? = null
        var errMsg: String? = null
        // A set bit marks a property absent from the JSON, so its default value is used
        var mask = -1
        reader.b()
        while (reader.h()) {
            when (reader.v(options)) {
                -1 -> {
                    reader.z()
                    reader.E()
                }
                0 -> {
                    errId = stringAdapter.b(reader)
                    // Clears bit 0 to mark errId present; bit 1 stands for errMsg.
                    mask = mask and 1.inv()
                }
                1 -> {
                    errMsg = stringAdapter.b(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.e()
        // With both bits cleared, -1 and ~1 and ~2 gives -4, so every property was present and the
        // plain constructor applies.
        if (mask == -4) {
            return AppParamsCustomError(
                errId = errId,
                errMsg = errMsg
            )
        }
        // Otherwise the defaulting constructor is found by reflection once and reused on later
        // calls.
        var constructor = constructorRef
        if (constructor == null) {
            constructor = AppParamsCustomError::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                z78.c
            )
            constructorRef = constructor
        }
        // mask tells this constructor which arguments to replace with their defaults.
        return constructor!!.newInstance(errId, errMsg, mask, null)
    }

    override fun f(writer: us3, value: AppParamsCustomError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.i("err_id")
        stringAdapter.f(writer, value.errId)
        writer.i("err_msg")
        stringAdapter.f(writer, value.errMsg)
        writer.g()
    }
}
