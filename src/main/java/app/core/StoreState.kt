package app.core

/**
 * State of a data store: subclasses hold the current value (see ImmutableValueHolder).
 */
abstract class StoreState<T>
