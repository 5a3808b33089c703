package app.core

/** Builds the read-only lists handed along with a purchase. */
object BundleBuilder {
    fun <T> listOf(vararg items: T): List<T> = items.toList()
}
