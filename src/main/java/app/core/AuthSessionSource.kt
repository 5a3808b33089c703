/*
 * Holds an AuthRemoteSource given at construction and declares no members.
 */
package app.core

class AuthSessionSource(private val authRemoteSource: AuthRemoteSource)
