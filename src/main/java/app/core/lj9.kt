package app.core

/**
 * The select state markers, the same marker class as [SemaphoreState].
 */
typealias lj9 = SemaphoreState
