package app.core

/**
 * Records a measured size under a name.
 */
interface BodySizeSink {
    fun record(size: Long, name: String)
}
