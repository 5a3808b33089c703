package app.core

/**
 * Maps a data value of type [T] (such as a Uri) to the [V] a loader reads (such as a File), or to null
 * when the mapper does not apply to it.
 */
interface Mapper<T, V> {
    fun toFile(data: T, options: Options): V
}
