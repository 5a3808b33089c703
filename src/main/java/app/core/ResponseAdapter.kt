package app.core

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * The adapter ResponseCallAdapterFactory hands out: runs the call and returns the whole [Response] when the
 * service method declares Response<T>, else the body of a successful response (an HttpException otherwise).
 */
class ResponseAdapter(
    private val type: Type,
    @Suppress("unused") private val retrofit: Retrofit,
    @Suppress("unused") private val annotations: Array<out Annotation>,
) : CallAdapter<Any?, Any?> {

    private val wantsResponse = type is ParameterizedType && type.rawType == Response::class.java

    override fun responseType(): Type {
        if (!wantsResponse) return type
        val argument = (type as ParameterizedType).actualTypeArguments[0]
        // Response<out T> reflects as a wildcard: its upper bound is the body type
        return if (argument is WildcardType) argument.upperBounds[0] else argument
    }

    override fun adapt(call: Call<Any?>): Any? {
        val response = call.execute()
        if (wantsResponse) return response
        if (!response.isSuccessful) throw HttpException(response)
        return response.body()
    }
}
