/*
 * Declares an empty repository interface with no members of its own.
 */
package app.core

interface ServiceRepository
