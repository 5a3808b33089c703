package app.core

import kotlinx.coroutines.flow.update

class ToggleItemSelectionAction(
    @JvmField val fragment: RatingDialogFragment,
    @JvmField val item: RatingOption
) : () -> Unit {

    // Flips the selection of the tapped option and publishes the updated list to the view model state.
    override fun invoke() {
        val viewModel = fragment.viewModel
        val itemId = item.id
        val state = viewModel.uiState
        // Every option whose id equals the tapped id flips its selection. All other options are
        // copied unchanged.
        val problems = state.value.problems.map { option ->
            if (option.id == itemId) option.copy(selected = !option.selected) else option
        }
        state.update { it.copy(problems = problems) }
    }
}
