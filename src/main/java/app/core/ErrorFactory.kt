package app.core

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.error.ErrorType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

/** kotlin-reflect's error types and error class (ErrorUtils) under the name the copies use. */
object ErrorFactory {
    /** An error type of [kind], its message filled from [formatParams]. */
    @JvmStatic
    fun create(kind: ErrorTypeKind, vararg formatParams: String): ErrorType =
        ErrorUtils.createErrorType(kind, *formatParams)

    @JvmStatic
    fun createErrorType(kind: ErrorTypeKind, vararg formatParams: String): ErrorType =
        ErrorUtils.createErrorType(kind, *formatParams)

    /** The class every error type is of. */
    val errorClass: ErrorClassDescriptor
        get() = ErrorUtils.INSTANCE.errorClass

    /** The type of an erroneous property. */
    val errorPropertyType: KotlinType
        get() = ErrorUtils.INSTANCE.errorPropertyType
}
