package app.core

/** Base of the user-visible-hint violation: a plain [FragmentArgumentException]. */
typealias FragmentHintException = FragmentArgumentException
