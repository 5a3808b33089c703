package app.core

/** The pre-draw listener that resumes a size wait, under the name ViewDrawAwaiter uses. */
typealias AwaitDrawListener = ViewPreDrawListener
