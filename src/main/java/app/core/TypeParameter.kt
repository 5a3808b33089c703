package app.core

/**
 * A type parameter of a declaration: its position and its name.
 */
interface TypeParameter {
    val index: Int
    val name: ItemTitle
}
