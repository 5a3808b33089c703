/*
 * Maps a type node to its supertypes: AbstractTypeNode instances yield their additional neighbours
 * followed by their cached full supertype set, while any other node yields its own supertypes
 * directly.
 */
package app.core

internal class SupertypesFunction(private val owner: AbstractTypeNode) : Function1<TypeNode, Collection<TypeRef>> {

        override fun invoke(node: TypeNode): Collection<TypeRef> {
            val identifier = node as? AbstractTypeNode
            return if (identifier != null) {
                val allSupertypes = identifier.supertypesCache.invoke().allSupertypes
                identifier.additionalNeighbours() + allSupertypes
            } else {
                node.supertypes
            }
        }
    }
