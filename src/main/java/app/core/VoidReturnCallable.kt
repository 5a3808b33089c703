package app.core

import java.lang.reflect.Member
import java.lang.reflect.Type

/**
 * Caller for declarations that cannot be invoked; its return type is void.
 */
object VoidReturnCallable : MemberCaller {
    override val parameterTypes: List<Type>
        get() = emptyList()
    override val returnType: Type
        get() = Void.TYPE
    override val member: Member?
        get() = null

    /**
     * Always throws; there are no parameters and no backing member to invoke.
     */
    override fun call(args: Array<Any?>): Any? {
        throw UnsupportedOperationException("call/callBy are not supported for this declaration.")
    }
}
