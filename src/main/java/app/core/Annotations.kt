package app.core

/** The annotation sets handed to Moshi's adapter lookups. */
object Annotations {
    /** No qualifier annotations: the plain adapter for a type. */
    @JvmField
    val NONE: Set<Annotation> = emptySet()
}
