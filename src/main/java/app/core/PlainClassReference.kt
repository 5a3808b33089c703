package app.core

// Wraps a plain java.lang.Class when Kotlin reflection is not available.
class PlainClassReference(val jClass: Class<*>, name: String) {
    /**
     * Two references are equal exactly when they wrap the same Class.
     */
    override fun equals(other: Any?): Boolean = other is PlainClassReference && jClass == other.jClass
    override fun hashCode(): Int = jClass.hashCode()
    override fun toString(): String = "$jClass (Kotlin reflection is not available)"
}
