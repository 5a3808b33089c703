package app.core

/**
 * Type named by its callers only as a supertype or property type; it declares no members of its own.
 */
interface ItemOwner
