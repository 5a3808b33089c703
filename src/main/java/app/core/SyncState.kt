package app.core

/**
 * Ignores all three arguments and always returns null.
 */
@PublishedApi
internal val NoOpCombiner: Function3<Any?, Any?, Any?, Any?> = { _, _, _ -> null }

/**
 * Four of these markers are built through lj9, each with the same second argument.
 */
val STATE_REG = lj9("STATE_REG", 2)
val STATE_COMPLETED = lj9("STATE_COMPLETED", 2)
val STATE_CANCELLED = lj9("STATE_CANCELLED", 2)
val NO_RESULT = lj9("NO_RESULT", 2)
val PARAM_CLAUSE_0 = lj9("PARAM_CLAUSE_0", 2)
