package app.core

/**
 * Base of the declaration types read by reflection; GenericTypeOwner extends it. No caller reads a
 * member of it directly.
 */
interface Declaration
