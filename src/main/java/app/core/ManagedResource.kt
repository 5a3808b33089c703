package app.core

/**
 * A resource with a lifetime of its own; named by its callers only as a supertype, it declares no members.
 */
interface ManagedResource
