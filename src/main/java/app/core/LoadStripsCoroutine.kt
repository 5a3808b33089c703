/*
 * Invoking this clears the view model's strips by setting an empty list.
 */
package app.core

class LoadStripsCoroutine(private val viewModel: MineViewModel) {

    suspend operator fun invoke() = run {
        viewModel.stripsLiveData.value = listOf()
    }
}
