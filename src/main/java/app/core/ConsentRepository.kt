/*
 * Keeps an auth remote source given at construction; the class declares no members.
 */
package app.core

class ConsentRepository(private val authRemoteSource: AuthRemoteSource)
