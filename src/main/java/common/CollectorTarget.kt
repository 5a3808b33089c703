package common

/** An adapter that takes a strip's pages. */
typealias CollectorTarget = app.core.StripSource
