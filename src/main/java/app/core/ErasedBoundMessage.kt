/*
 * Builds a new CANNOT_COMPUTE_ERASED_BOUND error from the eraser's string form on each invocation,
 * so the text is made only when asked.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind

class ErasedBoundMessage(
    val erasedBound: TypeParameterUpperBoundEraser
) : () -> Any {
    override fun invoke(): Any {
        val message1 = ErrorFactory.create(
            ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND,
            erasedBound.toString())
        return message1
    }
}
