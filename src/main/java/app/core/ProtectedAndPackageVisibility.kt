/*
 * Visibility singleton combining protected and package access. compareVisibility gives 0 for
 * itself, 1 against Private or PrivateToThis, null against Internal and -1 for any other, and
 * normalize maps it to Protected.
 */
package app.core

/**
 * Visibility that combines protected and package access.
 */
object ProtectedAndPackageVisibility : Visibility(/* name = */ "protected_and_package", /* isPublicAPI = */ true) {
    override val displayName: String
        get() = "protected/*protected and package*/"

    override fun compareVisibility(visibility: Visibility): Int? = when {
        // This uses ==, so any Visibility equal by equals also gives 0, while the later branches
        // need the exact instance.
        this == visibility -> 0
        visibility === StandardVisibilities.Internal -> null
        visibility === StandardVisibilities.Private || visibility === StandardVisibilities.PrivateToThis -> 1
        else -> -1
    }

    override fun normalize(): Visibility = StandardVisibilities.Protected
}
