package app.core

/**
 * A type of the type system; here it only marks the type.
 */
interface TypeModel
