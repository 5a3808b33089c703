/*
 * Routes each member merge of the visitor to compareItems, which subclasses implement.
 */
package app.core

internal abstract class PairComparatorBase : MemberVisitorBase() {
    override fun mergeMembers(first: CallableMember, second: CallableMember) = compareItems(first, second)

    abstract fun compareItems(first: CallableMember, second: CallableMember)
}
