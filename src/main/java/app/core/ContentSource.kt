/*
 * Pairs a list item with a provider source of an abstract base type.
 */
package app.core

interface ContentSource {
    val item: ListItem

    val providerSource: AbstractTypeBase
}
