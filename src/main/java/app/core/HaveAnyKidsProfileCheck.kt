/*
 * Returns true when any of the manager's profiles is a kids profile; an empty list gives false.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class HaveAnyKidsProfileCheck(
    private val profileManager: ProfileManager
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope) = profileManager.profiles
        .any { profileOnly ->
            profileOnly.isKids()
        }
}
