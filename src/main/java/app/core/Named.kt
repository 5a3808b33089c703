package app.core

/**
 * Something that has a name.
 */
interface Named {
    val name: ItemTitle
}
