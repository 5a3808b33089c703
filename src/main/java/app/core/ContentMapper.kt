/*
 * Lets toContentDetail be passed wherever a CallableMember-to-ContentDetail function is expected.
 */
package app.core

object ContentMapper : (CallableMember) -> ContentDetail {
    override fun invoke(member: CallableMember): ContentDetail {
        return toContentDetail(member)
    }
}
