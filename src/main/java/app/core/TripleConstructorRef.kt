/*
 * A singleton four-argument function that packs its first three arguments into a Triple and
 * ignores the continuation.
 */
package app.core

object TripleConstructorRef : ConstructorReference(Triple::class.java), kotlin.jvm.functions.Function4<Any?, Any?, Any?, kotlin.coroutines.Continuation<Any?>, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: kotlin.coroutines.Continuation<Any?>): Any {
        return kotlin.Triple(p1, p2, p3)
    }
}
