package common

/** An adapter that takes a strip's pages through setCollector. */
typealias StripCollector = app.core.StripSource
