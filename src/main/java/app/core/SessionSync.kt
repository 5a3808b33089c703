/*
 * Keeps an AuthRemoteSource and an AnalyticsTracker2 given at construction, nothing more.
 */
package app.core

class SessionSync(private val authRemoteSource: AuthRemoteSource, private val analytics: AnalyticsTracker2)
