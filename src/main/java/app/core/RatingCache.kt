/*
 * Declares a class that holds an AuthRemoteSource and defines no members.
 */
package app.core

class RatingCache(private val authRemoteSource: AuthRemoteSource)
