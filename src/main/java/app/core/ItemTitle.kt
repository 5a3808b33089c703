package app.core

/**
 * A name in the reflection model (of a class, member, parameter or annotation argument). A special
 * name is written in angle brackets, like "<init>", and is no identifier.
 */
class ItemTitle private constructor(private val name: String, val isSpecial: Boolean) : Comparable<ItemTitle> {

    fun asString(): String = name

    /** The identifier; a special name has none. */
    fun getIdentifier(): String {
        check(!isSpecial) { "not identifier: $this" }
        return name
    }

    override fun compareTo(other: ItemTitle): Int = name.compareTo(other.name)

    override fun toString(): String = name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemTitle) return false
        return isSpecial == other.isSpecial && name == other.name
    }

    override fun hashCode(): Int = 31 * name.hashCode() + if (isSpecial) 1 else 0

    companion object {
        @JvmStatic
        fun identifier(name: String): ItemTitle = ItemTitle(name, false)

        @JvmStatic
        fun of(name: String): ItemTitle = identifier(name)

        @JvmStatic
        fun special(name: String): ItemTitle {
            require(name.startsWith("<")) { "special name must start with '<': $name" }
            return ItemTitle(name, true)
        }

        /** The arguments of a deprecation annotation and of its ReplaceWith. */
        @JvmField
        val message: ItemTitle = identifier("message")

        @JvmField
        val replaceWith: ItemTitle = identifier("replaceWith")

        @JvmField
        val level: ItemTitle = identifier("level")

        @JvmField
        val expression: ItemTitle = identifier("expression")

        @JvmField
        val imports: ItemTitle = identifier("imports")
    }
}
