/*
 * True only when exactly one manager profile is a kids profile.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class HaveExactlyOneChildProfile(val manager: ProfileManager) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        manager.profiles.count { profile -> profile.isKids } == 1
}
