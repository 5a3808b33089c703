/*
 * Four-argument constructor reference that builds a Triple from the first three arguments and
 * ignores the fourth.
 */
package app.core

object TripleFactory : ConstructorReference(Triple::class.java), Function4<Any?, Any?, Any?, Any?, Any?> {


    override operator fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? = this.run {
        Triple(first, second, third)
    }
}
