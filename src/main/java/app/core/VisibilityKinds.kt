package app.core

/**
 * The standard visibilities under this name, handing on to [StandardVisibilities].
 */
object VisibilityKinds {
    @JvmField
    val Protected: Visibility = StandardVisibilities.Protected
}
