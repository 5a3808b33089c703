package app.core

/**
 * A fully qualified name in the reflection model, its segments separated by dots ("kotlin.jvm.JvmInline");
 * the empty name is the root package.
 */
class ClassName(private val fqName: String) {

    fun asString(): String = fqName

    fun isRoot(): Boolean = fqName.isEmpty()

    /** The name without its last segment; the root has no parent. */
    fun parent(): ClassName {
        check(!isRoot()) { "root" }
        val dot = fqName.lastIndexOf('.')
        return if (dot < 0) ROOT else ClassName(fqName.substring(0, dot))
    }

    fun child(name: ItemTitle): ClassName =
        ClassName(if (isRoot()) name.asString() else fqName + "." + name.asString())

    /** The last segment. */
    fun shortName(): ItemTitle = ItemTitle.identifier(fqName.substring(fqName.lastIndexOf('.') + 1))

    fun pathSegments(): List<ItemTitle> =
        if (isRoot()) emptyList() else fqName.split('.').map { ItemTitle.identifier(it) }

    override fun toString(): String = if (isRoot()) "<root>" else fqName

    override fun equals(other: Any?): Boolean = this === other || other is ClassName && fqName == other.fqName

    override fun hashCode(): Int = fqName.hashCode()

    companion object {
        @JvmField
        val ROOT: ClassName = ClassName("")

        /** The top-level name made of one segment. */
        @JvmStatic
        fun fromName(shortName: ItemTitle): ClassName = ClassName(shortName.asString())
    }
}
