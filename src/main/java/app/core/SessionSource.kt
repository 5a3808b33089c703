/*
 * Keeps an AuthRemoteSource given at construction; the class body declares no members.
 */
package app.core

class SessionSource(private val authRemoteSource: AuthRemoteSource)
