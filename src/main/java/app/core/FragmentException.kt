package app.core

/** Base of the violations about the target fragment; the same class as [FragmentHelper]. */
typealias FragmentException = FragmentHelper
