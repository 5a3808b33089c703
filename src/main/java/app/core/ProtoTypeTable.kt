/*
 * Holds a type table's list of types. When bit 0 of bits is set, it rebuilds every type at or
 * after firstNullable with nullable set to true.
 */
package app.core

internal class ProtoTypeTable(typeTable: TypeTable) {
    private val types: List<ProtoType>

    init {
        var types = typeTable.typeList

        // Example: with four types and firstNullable 2, indices 2 and 3 come back nullable while 0
        // and 1 are kept as they are.
        if ((typeTable.bits and 1) == 1) {
            val firstNullable = typeTable.firstNullable

            types = types.mapIndexed { i, type ->
                if (i >= firstNullable) type.toBuilder().setNullable(true).build() else type
            }
        }

        this.types = types
    }

    /**
     * An index outside the list throws IndexOutOfBoundsException.
     */
    fun getType(i: Int): ProtoType = types[i]
}
