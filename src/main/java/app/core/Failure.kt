package app.core

/**
 * Contains exceptional case.
 *
 * @property exception an exception that has occurred.
 */
class Failure<out T : Any> internal constructor(val exception: Throwable) : GenericWrapper<T>()
