/*
 * Builds the generated binding for the TV program bottom sheet layout from a view that is already
 * inflated. It looks up every required child by ID in a fixed order, nesting each later lookup
 * inside the null check of the one before. A missing view drops out of the nesting to the final
 * throw, which names the ID that failed. The appbar, header and toolbar lookups only check that
 * those views exist, and the binding itself holds fourteen views, starting with the root cast to
 * CoordinatorLayout.
 */
package cz.obvano.liveBroadcast.ui.tvProgramBottomSheet

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import cz.obvano.core.ui.PrimaProgressBar
import cz.obvano.liveBroadcast.R
import cz.obvano.liveBroadcast.databinding.BottomSheetTvProgramBinding

/**
 * As a function object it can be handed straight to the viewBinding delegate, which calls it with
 * the fragment's root view.
 */
object TvProgramBottomSheetBinder : (View) -> BottomSheetTvProgramBinding {

    override fun invoke(view: View): BottomSheetTvProgramBinding {
        // id always holds the ID of the lookup in progress, so when a check fails it still names
        // that view. For example, if content is absent, the throw reports R.id.content.
        var id = R.id.appbar
        if (ViewBindings.findChildViewById<AppBarLayout>(view, id) != null) {
            id = R.id.channel_rv
            val channelRv = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (channelRv != null) {
                // The root is cast only after appbar and channel_rv are found, so a root that is
                // not a CoordinatorLayout throws ClassCastException rather than the missing-view
                // error.
                val container = view as CoordinatorLayout
                id = R.id.content
                val content = ViewBindings.findChildViewById<LinearLayout>(view, id)
                if (content != null) {
                    id = R.id.divider
                    val divider = ViewBindings.findChildViewById<View>(view, id)
                    if (divider != null) {
                        id = R.id.header
                        // The header has to exist but is not stored in the binding.
                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                            id = R.id.program_not_found
                            val programNotFound = ViewBindings.findChildViewById<TextView>(view, id)
                            if (programNotFound != null) {
                                id = R.id.progress
                                val progress = ViewBindings.findChildViewById<PrimaProgressBar>(view, id)
                                if (progress != null) {
                                    id = R.id.rv_parent
                                    val rvParent = ViewBindings.findChildViewById<FrameLayout>(view, id)
                                    if (rvParent != null) {
                                        id = R.id.toolbar
                                        // The toolbar is checked for presence only and is not
                                        // stored either.
                                        if (ViewBindings.findChildViewById<MaterialToolbar>(view, id) != null) {
                                            id = R.id.tv_program_cancel
                                            val tvProgramCancel = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (tvProgramCancel != null) {
                                                id = R.id.tv_program_date
                                                val tvProgramDate = ViewBindings.findChildViewById<TextView>(view, id)
                                                if (tvProgramDate != null) {
                                                    id = R.id.tv_program_day_after
                                                    val tvProgramDayAfter = ViewBindings.findChildViewById<ImageView>(view, id)
                                                    if (tvProgramDayAfter != null) {
                                                        id = R.id.tv_program_day_before
                                                        val dayBefore = ViewBindings.findChildViewById<ImageView>(view, id)
                                                        if (dayBefore != null) {
                                                            id = R.id.tv_program_pick
                                                            val tvProgramPick = ViewBindings.findChildViewById<FrameLayout>(view, id)
                                                            if (tvProgramPick != null) {
                                                                id = R.id.tv_program_rv
                                                                val tvProgramRv = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                                                if (tvProgramRv != null) {
                                                                    id = R.id.tv_program_title
                                                                    val tvProgramTitle = ViewBindings.findChildViewById<TextView>(view, id)
                                                                    if (tvProgramTitle != null) {
                                                                        // Arguments are positional, so their order must
                                                                        // match the generated constructor: the root first,
                                                                        // then the children in ID order, with dayBefore
                                                                        // filling the day_before slot.
                                                                        return BottomSheetTvProgramBinding(
                                                                            container,
                                                                            channelRv,
                                                                            content,
                                                                            divider,
                                                                            programNotFound,
                                                                            progress,
                                                                            rvParent,
                                                                            tvProgramCancel,
                                                                            tvProgramDate,
                                                                            tvProgramDayAfter,
                                                                            dayBefore,
                                                                            tvProgramPick,
                                                                            tvProgramRv,
                                                                            tvProgramTitle
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package, type and entry name, and it throws
        // Resources.NotFoundException if the ID is unknown.
        val missingId = view.resources.getResourceName(id)
        // A NullPointerException is raised even though no null was dereferenced, so callers see
        // the same exception type for any missing view.
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
