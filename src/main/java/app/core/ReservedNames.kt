package app.core

/**
 * Special names the resolver reserves.
 */
object ReservedNames {
    /**
     * The name given to a declaration that has none, such as an anonymous object.
     */
    @JvmField
    val defaultName: ItemTitle = ItemTitle.special("<no name provided>")
}
