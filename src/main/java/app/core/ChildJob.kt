package app.core

/**
 * A job that can be attached to a parent CoroutineJob with attachChild.
 */
interface ChildJob : CoroutineJob
