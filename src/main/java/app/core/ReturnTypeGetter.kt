/*
 * Maps a callable member to its return type, throwing NullPointerException when that type is null.
 */
package app.core

internal object ReturnTypeGetter : Function1<CallableMember, AbstractTypeBase> {
    override fun invoke(member: CallableMember): AbstractTypeBase {
        return member.returnType!!
    }
}
