package app.core

/**
 * Contains exceptional case.
 *
 * @property exception an exception that has occurred.
 */
class Failure<out T> internal constructor(val exception: Throwable) : GenericWrapper<T>()
