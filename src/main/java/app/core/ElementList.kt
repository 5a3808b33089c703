package app.core

/**
 * Combines CoroutineScopeOwner and SendTarget and adds no members of its own.
 */
public interface ElementList<in E> : CoroutineScopeOwner, SendTarget<E> {
}
