package app.core

/**
 * What a compiled function reference records about its target: arity, bound receiver (null when
 * unbound), owner class, name and JVM signature. It takes no part in the call, so the subclass's
 * own function type decides the result type; Kotlin's FunctionReferenceImpl fixes it to Any?,
 * which clashes with a typed Function1.
 */
open class FunctionReferenceData(
    val arity: Int,
    val receiver: Any?,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
) {
    constructor(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
        this(arity, null, owner, name, signature, flags)
}
