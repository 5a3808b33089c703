package app.core

/**
 * A function reference's description as Kotlin's reference classes carry it: arity, the bound receiver (if any),
 * the owner class, the function's name and JVM signature, and the flags. The binders' objects extend it and are
 * the function themselves.
 */
open class FunctionReferenceBase2(
    val arity: Int,
    val receiver: Any?,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int
) {
    constructor(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
        this(arity, null, owner, name, signature, flags)
}
