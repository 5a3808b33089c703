/*
 * Translates the two flag enums into Visibilities values and CallableMember.Kind values, each case
 * mapped to the one of the same name.
 */
package app.core

/**
 * A null or unlisted flag falls back to PRIVATE rather than failing.
 */
fun VisibilityFlag?.toDescriptorVisibility() = when (this) {
    VisibilityFlag.INTERNAL -> Visibilities.INTERNAL
    VisibilityFlag.PRIVATE -> Visibilities.PRIVATE
    VisibilityFlag.PRIVATE_TO_THIS -> Visibilities.PRIVATE_TO_THIS
    VisibilityFlag.PROTECTED -> Visibilities.PROTECTED
    VisibilityFlag.PUBLIC -> Visibilities.PUBLIC
    VisibilityFlag.LOCAL -> Visibilities.LOCAL
    else -> Visibilities.PRIVATE
}

/**
 * A null or unlisted flag is treated as DECLARATION.
 */
fun MemberKindFlag?.toCallableKind() = when (this) {
    MemberKindFlag.DECLARATION -> CallableMember.Kind.DECLARATION
    MemberKindFlag.FAKE_OVERRIDE -> CallableMember.Kind.FAKE_OVERRIDE
    MemberKindFlag.DELEGATION -> CallableMember.Kind.DELEGATION
    MemberKindFlag.SYNTHESIZED -> CallableMember.Kind.SYNTHESIZED
    else -> CallableMember.Kind.DECLARATION
}
