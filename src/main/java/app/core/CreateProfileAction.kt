/*
 * Runs the kids-profile check on Dispatchers.Default, then calls exactly one of the two callbacks
 * on the caller's context.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CreateProfileAction(private val viewModel: ProfileManager, private val onSuccess: () -> Unit, private val onFailure: () -> Unit) {
    suspend operator fun invoke() {
        if (withContext(Dispatchers.Default) { app.core.HaveAnyKidsProfileCheck() }) onSuccess() else onFailure()
    }
}
