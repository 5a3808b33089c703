/*
 * Describes an enum constant as a named item: the class id comes from the constant's enum type and
 * the item name from the constant's name.
 */
package app.core

internal class EnumSerializer(name: ItemTitle, val enumValue: Enum<*>) : NamedItem(name),
    ItemDescriptor {

    override fun classId(): ClassId {
        var c: Class<*> = enumValue.javaClass
        // A constant with its own body belongs to an anonymous subclass that is not itself an
        // enum, so its enclosing enum class is used instead.
        if (!c.isEnum) {
            c = c.enclosingClass
        }
        return classIdOf(c)
    }

    override fun itemName(): ItemTitle {
        return ItemTitle.identifier(enumValue.name)
    }
}
