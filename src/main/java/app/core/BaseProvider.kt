package app.core

/**
 * Type named by its callers only as a supertype or return type; it declares no members of its own.
 */
interface BaseProvider
