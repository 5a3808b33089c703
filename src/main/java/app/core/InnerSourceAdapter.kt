/*
 * Function form of MemberScopeSearch.lookup with owner fixed, taking only an ItemTitle.
 */
package app.core

class InnerSourceAdapter(private val owner: MemberScopeSearch) : Function1<ItemTitle, Any?> {
    override fun invoke(p1: ItemTitle): Any? {
        return MemberScopeSearch.lookup(owner, p1)
    }
}
