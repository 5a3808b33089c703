package cz.obvano.network.api.response

import app.core.br3
import app.core.ds3
import app.core.i02
import app.core.us3
import app.core.uu4
import app.core.z78
import java.lang.reflect.Constructor

internal class AppStatusResponseJsonAdapter(moshi: uu4) : br3<AppStatusResponse>() {
    private val options: ds3.b = ds3.b.a("version")

    private val stringAdapter: br3<String> = moshi.c<String>(String::class.java, i02.c, "version")

    /**
     * This caches the defaults constructor. It is volatile so a lookup on one thread is seen by
     * others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AppStatusResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AppStatusResponse)"

    override fun b(reader: ds3): AppStatusResponse? {
        var versionConstructor: String? = null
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
                    versionConstructor = this.stringAdapter.b(reader)
                    // Clearing bit 0 marks version as given, even when its value is null.
                    mask = mask and 1.inv()
                }
            }
        }
        reader.e()
        var result: AppStatusResponse
        // -1 with bit 0 cleared is -2, meaning version was present, so the plain constructor
        // applies.
        if (mask == -2) {
            result = AppStatusResponse(
                version = versionConstructor
            )
        } else {
            var localConstructor: Constructor<AppStatusResponse>? = this.constructorRef
            if (localConstructor == null) {
                // Kotlin's defaults constructor takes the parameters, then the int mask, then one
                // trailing parameter, which is passed as null.
                localConstructor = AppStatusResponse::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE, z78.c)
                this.constructorRef = localConstructor
            }
            // With bit 0 still set, the constructor uses version's default of null.
            result = localConstructor.newInstance(versionConstructor, mask, null)
        }
        return result
    }

    override fun f(writer: us3, value_: AppStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.b()
            writer.i("version")
            this.stringAdapter.f(writer, value_.version)
            writer.g()
        }
    }
}
