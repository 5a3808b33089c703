package app.core

/**
 * Constructor reference base, the same as [ConstructorReference].
 */
typealias ja = ConstructorReference
