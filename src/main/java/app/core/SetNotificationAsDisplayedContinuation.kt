/*
 * Suspends while the repository marks a notification as displayed, passing null as the argument.
 */
package app.core

class SetNotificationAsDisplayedContinuation(private val repository: StripRepositoryImpl) {
    suspend fun invokeSuspend() = repository.setNotificationAsDisplayed(null)
}
