/*
 * Retrofit call adapter factory that returns a ResponseAdapter for every return type, passing
 * along the type, the Retrofit instance and the annotations.
 */
package app.core

import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

class ResponseCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *> {
        return ResponseAdapter(type, retrofit, annotations)
    }

    companion object {
        @JvmField
        val INSTANCE = ResponseCallAdapterFactory()
    }
}
