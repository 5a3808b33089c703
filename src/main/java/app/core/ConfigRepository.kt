package app.core

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The coroutine dispatchers the screens and stores run on. An implementation gives three: the main
 * thread ([getTypography]), background computation ([getColors]) and io ([getShapes]); the other
 * members are the names callers reach them by.
 */
interface ConfigRepository {
    fun getTypography(): CoroutineDispatcher

    fun getColors(): CoroutineDispatcher

    fun getShapes(): CoroutineDispatcher

    fun main(): CoroutineDispatcher = getTypography()

    fun mainDispatcher(): CoroutineDispatcher = getTypography()

    fun io(): CoroutineDispatcher = getShapes()

    val io: CoroutineDispatcher get() = getShapes()

    fun ioDispatcher(): CoroutineDispatcher = getShapes()

    val ioDispatcher: CoroutineDispatcher get() = getShapes()

    val default: CoroutineDispatcher get() = getColors()

    fun background(): CoroutineDispatcher = getColors()

    fun computation(): CoroutineDispatcher = getColors()

    fun backgroundDispatcher(): CoroutineDispatcher = getColors()

    fun dispatcher(): CoroutineDispatcher = getColors()

    fun coroutineDispatcher(): CoroutineDispatcher = getColors()

    fun flowDispatcher(): CoroutineDispatcher = getColors()

    fun launchDispatcher(): CoroutineDispatcher = getColors()
}
