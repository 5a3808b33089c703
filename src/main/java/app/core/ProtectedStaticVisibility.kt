/*
 * Singleton visibility for protected static members; it normalizes to plain protected and shows as
 * protected with a protected-static note.
 */
package app.core

object ProtectedStaticVisibility :
    VisibilityKind(
        "protected_static",
        true
    ) {
    override fun normalize(): VisibilityKind = VisibilityKinds.Protected
    override val displayName: String get() = "protected/*protected static*/"
}
