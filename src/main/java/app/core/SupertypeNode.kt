/*
 * Singly linked node that pairs a type with the next node, which is null at the end of the chain.
 */
package app.core

class SupertypeNode(
    val type: ReflectType,
    val next: SupertypeNode?
)
