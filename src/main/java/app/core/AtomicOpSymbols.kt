package app.core

/**
 * The consensus of an atomic operation before it is decided.
 */
@JvmField
val UNDECIDED = SemaphoreState("UNDECIDED", 2)
