package app.core

/**
 * A declaration visibility, the same as [Visibility].
 */
typealias VisibilityKind = Visibility
