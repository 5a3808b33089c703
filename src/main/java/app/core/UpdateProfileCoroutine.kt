package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Saves the edited profile, as the editing screen launches it (view model, no completion yet). */
class UpdateProfileCoroutine(private val viewModel: AbstractProfileViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateProfile()
}
