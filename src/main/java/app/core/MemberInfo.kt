package app.core

/**
 * Type named by its callers only as a parameter type; it declares no members of its own.
 */
interface MemberInfo
