package app.core

/**
 * What a ResultListener receives: the task's value, or the Throwable it failed with.
 */
typealias MorphingResultArgs = Any
