package app.core

/**
 * The outcome of creating a content transition; callers only pass it on.
 */
interface TransitionResult
