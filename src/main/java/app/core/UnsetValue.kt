package app.core

/** Marks a combiner slot that has received no value yet (null is a value). */
internal object UnsetValue
