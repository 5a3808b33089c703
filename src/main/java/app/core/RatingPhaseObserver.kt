/*
 * Collects rating UI states from a flow and redraws a rating dialog for each one. Every state
 * first sets whether the action button is enabled, then waits 300 ms, then picks a branch by phase
 * 1 to 4. Each branch sets the title, the subtitle, which sections are visible and the click
 * handlers, and any other phase leaves the dialog as it is. Most clicks do not change views
 * directly; they hand a target phase and a dialog event to the dialog's view model. The one
 * exception is phase 1's bottom action, which dismisses the dialog itself.
 */
package app.core

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every branch reads this dialog's binding, view model and strings, so the dialog must be attached
 * when a state arrives, because getString and requireContext throw otherwise.
 */
class RatingPhaseObserver(
    val dialog: RatingDialogFragment
) : FlowCollector<RatingUiState> {
    override suspend fun emit(value: RatingUiState) {
        renderState(value)
    }

    /**
     * The delay suspends the collecting coroutine, so the next state is not drawn until this one
     * finishes.
     */
    suspend fun renderState(value: RatingUiState) {
        // This runs before the delay, so the button reacts at once: a rating of 0 disables it and
        // any other value enables it.
        dialog.binding.actionButton.isEnabled = value.rating != 0
        delay(300)
        // The same views are reused in every phase, so each branch sets the visibility of rating,
        // problems and input again rather than relying on what an earlier phase left.
        when (value.ratingState.phase) {
            1 -> {
                dialog.setPhase(1)
                dialog.binding.title.text = dialog.getString(R.string.rating_phase_one_title)
                dialog.binding.subtitle.text = dialog.getString(R.string.rating_phase_one_subtitle)

                dialog.binding.rating.visibility = View.VISIBLE
                // The listener is replaced on each phase-1 render. Only changes made by the user
                // with a rating above 0 reach the view model, so programmatic changes and a
                // cleared bar are ignored.
                dialog.binding.rating.onRatingBarChangeListener =
                    RatingBar.OnRatingBarChangeListener { _, rating, fromUser ->
                        if (fromUser && rating > 0) {
                            dialog.vm.setRating(rating)
                        }
                    }
                dialog.binding.input.visibility = View.GONE
                dialog.binding.problems.visibility = View.GONE

                dialog.binding.bottomAction.visibility = View.VISIBLE
                dialog.binding.bottomAction.setOnClickListener {
                    // Calls updatePrefDates and then closes the dialog directly, with no phase
                    // change.
                    dialog.vm.updatePrefDates()
                    dialog.dismiss()
                }
                dialog.binding.actionButton.setOnClickListener {
                    // Moves to RatingPhaseOne and reports the PhaseOneShown event scope.
                    dialog.vm.setPhase(
                        RatingPhaseOne,
                        dialogEvents = RatingDialogEvents.PhaseOneShown.scope
                    )
                }
            }

            2 -> {
                dialog.setPhase(2)
                dialog.binding.title.text = dialog.getString(R.string.rating_phase_two_title)
                dialog.binding.subtitle.text = dialog.getString(R.string.rating_phase_two_subtitle)
                dialog.binding.actionButton.text =
                    dialog.getString(R.string.rating_ofcourse_btn)

                dialog.binding.rating.visibility = View.GONE
                dialog.binding.problems.visibility = View.GONE
                dialog.binding.input.visibility = View.GONE

                // Both buttons in this phase send the PhaseOneFinished scope. They differ only in
                // the target: the action button goes to RatingPhaseTwo and the bottom action to
                // RatingPhaseFour.
                dialog.binding.actionButton.setOnClickListener {
                    dialog.vm.setPhase(
                        RatingPhaseTwo,
                        dialogEvents = RatingDialogEvents.PhaseOneFinished.scope
                    )
                }

                dialog.binding.bottomAction.visibility = View.VISIBLE
                dialog.binding.bottomAction.setOnClickListener {
                    dialog.vm.setPhase(
                        RatingPhaseFour,
                        dialogEvents = RatingDialogEvents.PhaseOneFinished.scope
                    )
                }
            }

            3 -> {
                // A chip's color comes from its problem's selected flag at render time, so a
                // toggle shows only when a later state re-renders this phase.
                val problems = value.problems
                dialog.setPhase(3)

                dialog.binding.title.text = dialog.getString(R.string.rating_phase_three_title)
                dialog.binding.subtitle.text = dialog.getString(R.string.rating_phase_three_subtitle)
                dialog.binding.actionButton.text = dialog.getString(R.string.rating_send_btn)
                dialog.binding.bottomAction.text = dialog.getString(R.string.rating_close_btn)

                dialog.binding.rating.visibility = View.GONE
                dialog.binding.problems.visibility = View.VISIBLE
                dialog.binding.input.visibility = View.VISIBLE

                // Removes the old chips first; without this, each re-render of phase 3 would add
                // another full set.
                dialog.binding.problems.removeAllViews()
                problems.forEach { problem ->
                    val itemView = ChannelItemView(dialog.requireContext())
                    val title = dialog.getString(problem.nameRes)
                    val selected = problem.selected
                    itemView.onClick = ToggleItemSelectionAction(dialog, problem)
                    // Drops any children the new item view already holds, then builds its own
                    // container with a centered text view inside.
                    itemView.removeAllViews()
                    itemView.container = FrameLayout(itemView.context)
                    itemView.textView = TextView(itemView.context).apply { text = title }
                    itemView.textView?.setTextAppearance(R.style.TextAppearance_Prima_Regular_Caption_Primary)
                    itemView.textView?.gravity = Gravity.CENTER
                    itemView.textView?.setPadding(dpToPx(8), dpToPx(8), dpToPx(8), dpToPx(8))
                    itemView.container?.addView(itemView.textView)
                    // A selected chip gets ink_900 text on the selected background, and an
                    // unselected one gets white text on the nonselected background.
                    if (selected) {
                        itemView.textView?.setTextColor(ContextCompat.getColor(itemView.context, R.color.ink_900))
                        itemView.container?.setBackgroundResource(R.drawable.rating_background_selected)
                    } else {
                        itemView.textView?.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                        itemView.container?.setBackgroundResource(R.drawable.rating_background_nonselected)
                    }
                    itemView.addView(itemView.container)
                    dialog.binding.problems.addView(itemView)
                }

                // Send goes to RatingPhaseFive with the PhaseTwoFinished scope.
                dialog.binding.actionButton.setOnClickListener {
                    dialog.vm.setPhase(
                        RatingPhaseFive,
                        dialogEvents = RatingDialogEvents.PhaseTwoFinished.scope
                    )
                }

                dialog.binding.bottomAction.visibility = View.VISIBLE
                // Close goes straight to RatingComplete with the Close scope, skipping the later
                // phases.
                dialog.binding.bottomAction.setOnClickListener {
                    dialog.vm.setPhase(
                        RatingComplete,
                        dialogEvents = RatingDialogEvents.Close.scope
                    )
                }
            }

            4 -> {
                // Final phase: the bottom action is hidden, and the single action button completes
                // the flow with the Close scope.
                dialog.setPhase(4)

                dialog.binding.title.text = dialog.getString(R.string.rating_phase_four_title)
                dialog.binding.subtitle.text = dialog.getString(R.string.rating_phase_four_subtitle)
                dialog.binding.rating.visibility = View.GONE
                dialog.binding.problems.visibility = View.GONE
                dialog.binding.input.visibility = View.GONE
                dialog.binding.actionButton.text =
                    dialog.getString(R.string.rating_understand_btn)
                dialog.binding.actionButton.setOnClickListener {
                    dialog.vm.setPhase(RatingComplete, dialogEvents = RatingDialogEvents.Close.scope)
                }

                dialog.binding.bottomAction.visibility = View.GONE
            }

            else -> Unit
        }
    }
}
