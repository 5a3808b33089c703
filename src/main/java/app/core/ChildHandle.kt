package app.core

/**
 * The handle of a child attachment; disposing it detaches the child.
 */
interface ChildHandle : DisposableHandle
