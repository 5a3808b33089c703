/*
 * A marker interface with no members, so implementing it adds nothing to a class.
 */
package app.core

interface ViewModelResolver
