/*
 * A selector that returns the member it is given, unchanged.
 */
package app.core

object MostSpecificSelector : (OverridableMember) -> OverridableMember {

    override fun invoke(member: OverridableMember): OverridableMember {
        return member
    }
}
