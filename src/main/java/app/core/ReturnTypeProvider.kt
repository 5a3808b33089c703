/*
 * Finds a callable's effective return type, unwrapping suspend functions through their
 * continuation parameter.
 */
package app.core

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.coroutines.Continuation

internal class ReturnTypeProvider(private val callable: ReflectionCallable<Any?>) : () -> Type {
    override fun invoke(): Type {
        // A suspend function's real return type is the lower bound of its trailing Continuation parameter
        return (if (callable.isSuspend) {
            // Example: a suspend function declared to return String ends with a Continuation<?
            // super String> parameter, and the lower bound String is returned.
            val nextDecl = callable.caller.parameterTypes.lastOrNull()
            // Only a parameterized Continuation qualifies; a raw or different last parameter leads
            // to the fallback.
            if (nextDecl is ParameterizedType && nextDecl.rawType == Continuation::class.java) {
                val bound = nextDecl.actualTypeArguments.single()
                if (bound is WildcardType) {
                    bound.lowerBounds?.first()
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            // Non-suspend callables, and suspend ones that fail any check above, use the caller's
            // declared return type.
            null
        }) ?: callable.caller.returnType
    }
}
