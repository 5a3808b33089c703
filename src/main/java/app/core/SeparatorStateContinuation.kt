package app.core

/**
 * Wraps a separator generator as the suspend callback used for the separator state.
 */
private fun <T, R> separatorState(
    generator: suspend (T, T) -> R,
): suspend (T, T) -> R = { before, after -> generator(before, after) }
