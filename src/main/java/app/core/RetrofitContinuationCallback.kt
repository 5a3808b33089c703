/*
 * Adapts a Retrofit callback to a suspended coroutine by resuming the continuation with the
 * outcome of the call. A Kotlin continuation may be resumed only once, so each instance serves a
 * single call.
 */
package app.core

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class RetrofitContinuationCallback(
    continuation: CancellableContinuation<Any?>
) : Callback<Any> {

    val continuation: Continuation<Any?> = continuation

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // A 2xx status resumes with the body, which may be null. Any other status resumes with an
        // HttpException built from the response, and transport failures resume with the original
        // throwable.
        if (response.isSuccessful) {
            continuation.resume(response.body())
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }
}
