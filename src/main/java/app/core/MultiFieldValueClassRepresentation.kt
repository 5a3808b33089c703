/*
 * Represents a type made of several named underlying properties, kept both as an ordered list of
 * name-type pairs and as a name-to-type map built once at construction.
 */
package app.core

import java.util.ArrayList

public class MultiFieldValueClassRepresentation<out Type : TypeSource>(
        underlyingProperties: ArrayList<Pair2<ItemTitle, Type>>
) : TypeMapping<Type>() {
    public val underlyingProperties: List<Pair2<ItemTitle, Type>> = underlyingProperties

    public val propertiesByName: Map<ItemTitle, Type>

    init {
        val map = MapBuilder.toMap(underlyingProperties)

        // A map with fewer entries than the list means some pairs collapsed under one name, and
        // require then throws IllegalArgumentException; for example, three pairs with two named
        // alike give a map of size 2.
        require(map.size == underlyingProperties.size) {
            "Some properties have the same names"
        }

        propertiesByName = map
    }

    override fun underlyingPropertyList(): List<Pair2<ItemTitle, Type>> = underlyingProperties

    override fun toString(): String =
            "MultiFieldValueClassRepresentation(underlyingPropertyNamesToTypes=$underlyingProperties)"
}
