/*
 * Hand-written continuation for EngineInterceptor.decode; the file-level suppression lets it
 * subclass the internal ContinuationImpl. The saved fields keep decode's working values across a
 * suspension. invokeSuspend stores the resumed value, flags label and calls decode again with null
 * arguments, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DecodeContinuation(
    val owner: EngineInterceptor,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedInterceptor: EngineInterceptor? = null
    var savedFetchResult: SourceFetchResult? = null
    var savedRegistry: DecoderRegistry? = null
    var savedRequest: ImageRequestData? = null
    var savedData: Any? = null
    var savedOptions: DecodeOptions? = null
    var savedListener: DecodeEventListener? = null
    var savedCandidate: DecoderCandidate? = null
    var savedIndex: Int = 0
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit and keeps the lower bits; e.g. label 2 becomes Int.MIN_VALUE or 2.
        this.label = label or Int.MIN_VALUE
        return owner.decode(null, null, null, null, null, null, this)
    }
}
