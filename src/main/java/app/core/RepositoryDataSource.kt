/*
 * Declares an empty marker interface that gives implementers no members.
 */
package app.core

interface RepositoryDataSource
