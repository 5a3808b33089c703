package app.core

/**
 * Ignores all three arguments and always returns null.
 */
@PublishedApi
internal val NoOpCombiner: Function3<Any?, Any?, Any?, Any?> = { _, _, _ -> null }

/**
 * Four of these markers are built through SemaphoreState, each with the same second argument.
 */
val STATE_REG = SemaphoreState("STATE_REG", 2)
val STATE_COMPLETED = SemaphoreState("STATE_COMPLETED", 2)
val STATE_CANCELLED = SemaphoreState("STATE_CANCELLED", 2)
val NO_RESULT = SemaphoreState("NO_RESULT", 2)
val PARAM_CLAUSE_0 = SemaphoreState("PARAM_CLAUSE_0", 2)
