package app.core

/**
 * Supertype of annotation argument nodes; declares no members.
 */
interface Face2
