package cz.obvano.network.api.response

import app.core.br3
import app.core.ds3
import app.core.i02
import app.core.us3
import app.core.uu4
import app.core.z78
import java.lang.reflect.Constructor

internal class AuthErrorJsonAdapter(moshi: uu4) : br3<AuthError>() {
    private val options: ds3.b =
        ds3.b.a("result", "error", "error_message")

    /**
     * The boxed Boolean type lets a JSON null result stay null.
     */
    private val booleanAdapter: br3<Boolean?> = moshi.c<Boolean?>(Boolean::class.javaObjectType, i02.c, "result")

    /**
     * This adapter is shared by error and error_message.
     */
    private val stringAdapter: br3<String?> = moshi.c<String?>(String::class.java, i02.c, "error")

    @Volatile
    private var constructorRef: Constructor<AuthError>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AuthError)"

    override fun b(reader: ds3): AuthError? {
        var resultConstructor: Boolean? = null
        var errorConstructor: String? = null
        var errorMessageConstructor: String? = null
        reader.b()
        // Bits still set mark parameters the defaults constructor has to fill in
        var mask = -1
        while (reader.h()) {
            when (reader.v(this.options)) {
                -1 -> {
                    reader.z()
                    reader.E()
                }
                0 -> {
                    resultConstructor = this.booleanAdapter.b(reader)
                    // Bits 1, 2 and 4 stand for result, error and errorMessage. A key is marked
                    // given even when its value is null.
                    mask = mask and 1.inv()
                }
                1 -> {
                    errorConstructor = this.stringAdapter.b(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    errorMessageConstructor = this.stringAdapter.b(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.e()
        var result: AuthError
        // All three bits cleared gives -1 & ~7 = -8. Any absent key leaves a bit set and takes the
        // reflective path.
        if (mask == -8) {
            result = AuthError(
                result = resultConstructor,
                error = errorConstructor,
                errorMessage = errorMessageConstructor
            )
        } else {
            var localConstructor: Constructor<AuthError>? = this.constructorRef
            if (localConstructor == null) {
                // Parameter types must match the defaults constructor exactly: the three fields,
                // the int mask, then the trailing parameter.
                localConstructor = AuthError::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType, String::class.java,
                    String::class.java, Integer.TYPE,
                    z78.c
                )
                this.constructorRef = localConstructor
            }
            // If only result and error are sent, the mask is -4, so bit 4 stays set and
            // errorMessage takes its null default.
            result = localConstructor.newInstance(resultConstructor,
                errorConstructor, errorMessageConstructor, mask, null)
        }
        return result
    }

    override fun f(writer: us3, value_: AuthError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.b()
            writer.i("result")
            this.booleanAdapter.f(writer, value_.result)
            writer.i("error")
            this.stringAdapter.f(writer, value_.error)
            writer.i("error_message")
            this.stringAdapter.f(writer, value_.errorMessage)
            writer.g()
        }
    }
}
