package app.core

/**
 * Ranks of the comparable visibilities: private ones lowest, public highest.
 */
object VisibilityOrder {
    val ranks: Map<Visibility, Int> = mapOf(
        StandardVisibilities.PrivateToThis to 0,
        StandardVisibilities.Private to 0,
        StandardVisibilities.Internal to 1,
        StandardVisibilities.Protected to 1,
        StandardVisibilities.Public to 2,
    )
}
