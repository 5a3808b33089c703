/*
 * Shows live TV program rows in a RecyclerView, built from LiveProgram items. onCreateViewHolder
 * inflates the row layout, looks up each child view and packs the views into an
 * ItemTvProgramBinding, throwing if a view is missing; onBindViewHolder fills that binding from
 * the item at the position, deriving text, visibility, colors and line limit from the item's
 * fields. The adapter stores no row state: item, show-more, reminder and play clicks go out
 * through the four callbacks, and a row's look changes only when a bind sees changed item data.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cz.obvano.liveBroadcast.ui.tvProgramBottomSheet.ItemExpandHandler
import cz.obvano.liveBroadcast.ui.tvProgramBottomSheet.NoOpItemHandler
import cz.obvano.liveBroadcast.ui.tvProgramBottomSheet.PlayClickHandler
import cz.obvano.liveBroadcast.ui.tvProgramBottomSheet.ShowMoreHandler
import java.time.format.DateTimeFormatter
import org.koin.core.component.KoinComponent

class TvProgramAdapter(
    onItemClick: ItemExpandHandler,
    onShowMoreClick: ShowMoreHandler,
    onNotificationClick: NoOpItemHandler,
    onActionClick: PlayClickHandler
) : ListAdapter<LiveProgram, RecyclerView.ViewHolder>(StripItemDiffCallback()), KoinComponent {

    /**
     * The handlers are stored as plain function types, so each handler class must be a subtype of
     * its function type; the click listeners set in onBindViewHolder call these properties.
     */
    val onItemClick: (LiveProgram) -> Unit = onItemClick
    val onShowMoreClick: (Boolean) -> Unit = onShowMoreClick
    val onNotificationClick: (LiveProgram) -> Unit = onNotificationClick
    val onActionClick: (String, Int?, String, String) -> Unit = onActionClick

    inner class ViewHolder(val binding: ItemTvProgramBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        /**
         * attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
         * layout parameters.
         */
        val view = LayoutInflater.from(parent.context).inflate(Layouts.item_tv_program, parent, false)

        // Looks up every child view; the id of the first missing one ends up in the exception message.
        var missingId = ViewIds.content_actions
        /**
         * A failed lookup leaves only this run block and falls through to the throw below, while
         * the return inside it exits onCreateViewHolder with a finished holder.
         */
        run {
            val contentActions = ViewFinder.findChildViewById(missingId, view) as LinearLayout? ?: return@run
            missingId = ViewIds.content_disability_ad
            val contentDisabilityAd = ViewFinder.findChildViewById(missingId, view) as ImageView? ?: return@run
            missingId = ViewIds.content_disability_parent
            val contentDisabilityParent = ViewFinder.findChildViewById(missingId, view) as LinearLayout? ?: return@run
            missingId = ViewIds.content_disability_pp
            val contentDisabilityPp = ViewFinder.findChildViewById(missingId, view) as ImageView? ?: return@run
            missingId = ViewIds.content_disability_st
            val contentDisabilitySt = ViewFinder.findChildViewById(missingId, view) as ImageView? ?: return@run
            missingId = ViewIds.content_notification
            val contentNotification = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = ViewIds4.content_play
            val contentPlay = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            // The root view itself is the program container and goes into the binding twice, once
            // as root; a root of another type fails with ClassCastException, not the missing-view
            // message.
            val programContainer = view as ConstraintLayout
            missingId = ViewIds4.tv_program_description
            val tvProgramDescription = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = ViewIds4.tv_program_show_more
            val tvProgramShowMore = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = ViewIds4.tv_program_subtitle
            val tvProgramSubtitle = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = ViewIds4.tv_program_time
            val tvProgramTime = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = ViewIds4.tv_program_title
            val tvProgramTitle = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run

            val binding = ItemTvProgramBinding(
                programContainer,
                contentActions,
                contentDisabilityAd,
                contentDisabilityParent,
                contentDisabilityPp,
                contentDisabilitySt,
                contentNotification,
                contentPlay,
                programContainer,
                tvProgramDescription,
                tvProgramShowMore,
                tvProgramSubtitle,
                tvProgramTime,
                tvProgramTitle
            )

            return ViewHolder(binding)
        }
        /**
         * Reached only after a lookup returned null; getResourceName turns the id of that lookup
         * into its full resource name.
         */
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder) {
            // onCreateViewHolder only creates ViewHolder, so this check passes for every holder
            // this adapter made.
            if (this is ViewHolder) {
                val item = getItem(position)

                with(binding) {
                    // The transition name is built from the item id, so an id of "abc" gives
                    // "tvProgramabc" and each row gets its own name.
                    root.transitionName = "tvProgram" + item.id

                    tvProgramTitle.text = item.title
                    // The pattern H:mm prints the hour without padding, e.g. 9:05 or 21:30; a null
                    // start time sets null text, leaving the field empty.
                    tvProgramTime.text = item.startTime?.format(DateTimeFormatter.ofPattern("H:mm"))

                    val episodeTitle = StripTextFormatter.formatEpisodeTitle(
                        root.context,
                        item.episodeNumber,
                        item.seasonNumber,
                        item.episodeTitle
                    )

                    // The subtitle is hidden whenever the formatted episode title is blank, though
                    // its text is still assigned.
                    tvProgramSubtitle.visibility =
                        if (episodeTitle.isNotBlank()) View.VISIBLE else View.GONE
                    tvProgramSubtitle.text = episodeTitle

                    tvProgramDescription.text = item.description
                    // The description text is always set but shown only for available items that
                    // have a non-empty description.
                    tvProgramDescription.visibility =
                        if (item.isAvailable && item.description.isNullOrEmpty().not()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                    // The threshold is 85 divided by the scaled density as a float: at density 2.0
                    // it is 42.5, so a 43-character description shows the toggle and a
                    // 40-character one does not; at density 1.0 it is 85. A null description
                    // counts as length 0.
                    val descriptionLength = item.description?.length ?: 0
                    val displayDensity = root.resources.displayMetrics.scaledDensity
                    val showInfoWidth = descriptionLength > 85 / displayDensity
                    tvProgramShowMore.visibility = if (item.isAvailable &&
                        item.description.isNullOrEmpty().not() && showInfoWidth
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    // Actions and the flag row appear only for available items; the flag row also
                    // needs at least one flag.
                    contentActions.visibility = if (item.isAvailable) View.VISIBLE else View.GONE
                    contentDisabilityParent.visibility =
                        if (item.isAvailable && item.flags.isNotEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                    // Each flag icon depends only on its key (1, 2 or 3) and is checked without
                    // regard to isAvailable; one item may show several icons.
                    contentDisabilityAd.visibility = if (item.flags.any { it.key == 1 }) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    contentDisabilitySt.visibility = if (item.flags.any { it.key == 2 }) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    contentDisabilityPp.visibility = if (item.flags.any { it.key == 3 }) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    contentPlay.isVisible = item.isPlayable
                    contentNotification.isVisible = false

                    // Only the bell icon follows hasReminder, filled when set and empty otherwise;
                    // both branches forward the item to onNotificationClick.
                    if (item.hasReminder) {
                        contentNotification.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, Drawables.ic_content_filled_bell_white_24, 0, 0
                        )
                        contentNotification.setOnClickListener {
                            onNotificationClick.invoke(item)
                        }
                    } else {
                        contentNotification.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, Drawables.ic_content_empty_bell_white_24, 0, 0
                        )
                        contentNotification.setOnClickListener {
                            onNotificationClick.invoke(item)
                        }
                    }

                    programContainer.setBackgroundColor(
                        ColorResolver.getColor(
                            root.context, when (item.isAvailable) {
                                true -> Colors.ink_700
                                false -> Colors.surface
                            }
                        )
                    )

                    // For highlighted items, title, time and subtitle use primary; the description
                    // keeps its own color.
                    val textColor = ColorResolver.getColor(
                        root.context, when (item.isHighlighted) {
                            true -> Colors.primary
                            false -> Colors.text_primary
                        }
                    )

                    tvProgramTitle.setTextColor(textColor)
                    tvProgramTime.setTextColor(textColor)
                    tvProgramSubtitle.setTextColor(textColor)

                    // Expansion comes from the item, not the view: isExpanded lifts the line limit
                    // and shows the show-less label; otherwise the description is capped at 2
                    // lines.
                    if (item.isExpanded) {
                        tvProgramDescription.maxLines = Int.MAX_VALUE
                        tvProgramShowMore.text = root.context.getString(Strings.content_detail_show_less)
                    } else {
                        tvProgramDescription.maxLines = 2
                        tvProgramShowMore.text = root.context.getString(Strings.content_detail_show_more)
                    }

                    // Listeners are replaced on every bind, so a recycled row always reports the
                    // item it now shows, not one it showed earlier.
                    programContainer.setOnClickListener {
                        onItemClick.invoke(item)
                    }

                    contentPlay.setOnClickListener {
                        // Forwards id, episode number, title and episode title in that order,
                        // matching the (String, Int?, String, String) callback.
                        onActionClick.invoke(item.id, item.episodeNumber, item.title, item.episodeTitle)
                    }

                    tvProgramShowMore.setOnClickListener {
                        // Passes true while the description is capped at 2 lines and false while
                        // its limit is Int.MAX_VALUE; this listener itself changes nothing on
                        // screen.
                        onShowMoreClick.invoke(tvProgramDescription.maxLines != Int.MAX_VALUE)
                    }
                }
            }
        }
    }
}
