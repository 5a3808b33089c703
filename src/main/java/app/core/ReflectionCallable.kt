package app.core

/**
 * A callable as kotlin-reflect's implementation holds it: whether it is a suspend function, and the
 * caller that invokes its member (whose parameter and return types ReturnTypeProvider reads).
 */
interface ReflectionCallable<out R> {
    val isSuspend: Boolean
    val caller: MemberCaller
}
