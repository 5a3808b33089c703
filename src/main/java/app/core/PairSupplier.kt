/*
 * Supplier whose every invoke passes the results of source.a() and source.d() to yy6.l1.
 */
package app.core

internal class PairSupplier(private val source: MemberScopeSearch) : Function0<Any?> {
    override fun invoke(): Any? {
        return yy6.l1(source.a(), source.d())
    }
}
