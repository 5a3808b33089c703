package app.core

import java.lang.reflect.Member
import java.lang.reflect.Type

/**
 * Calls a reflected member with an array of arguments.
 */
interface MemberCaller {
    val member: Member?
    val returnType: Type
    val parameterTypes: List<Type>
    fun call(args: Array<Any?>): Any?
}
